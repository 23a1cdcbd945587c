/*
 * Thin wrappers that pass the tag and message straight to Android's Log, with no file output.
 */
package com.dallatia.camviewplus.utils;

import android.util.Log;

/**
 * The app's log, written to logcat.
 */
public class AppLog {
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
