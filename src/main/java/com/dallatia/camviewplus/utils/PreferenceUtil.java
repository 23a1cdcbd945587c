package com.dallatia.camviewplus.utils;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Reads the app's settings from its default shared preferences.
 */
public class PreferenceUtil {
    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, defValue);
    }
}
