/*
 * Looks up strings through the application instance, so callers need no Context, and strips white
 * space from text for one-line logs.
 */
package com.dallatia.camviewplus.utils;

import com.dallatia.camviewplus.DallaTiaApplication;

public class AppUtils {
    public static String getStringByResId(int resId) {
        return DallaTiaApplication.getInstance().getString(resId);
    }

    /** The text without any white space, for one-line logs. */
    public static String replaceAllBlank(String text) {
        return text == null ? "" : text.replaceAll("\\s", "");
    }
}
