package com.dallatia.camviewplus.utils;

import android.util.Log;

/**
 * Log with String.format-style messages.
 */
public class AppLog2 {
    public static void d(String tag, String format, Object... args) {
        Log.d(tag, String.format(format, args));
    }

    public static void i(String tag, String format, Object... args) {
        Log.i(tag, String.format(format, args));
    }

    public static void e(String tag, String format, Object... args) {
        Log.e(tag, String.format(format, args));
    }
}
