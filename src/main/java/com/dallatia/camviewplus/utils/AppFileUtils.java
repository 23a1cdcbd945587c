package com.dallatia.camviewplus.utils;

import java.util.Locale;

public class AppFileUtils {
    /**
     * The language code of the current locale, such as "en", "de" or "zh".
     */
    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    /** A size in bytes as text, e.g. 512B, 1.50KB, 2.00MB, 1.25GB. */
    public static String byteToString(long size) {
        if (size < 1024) return size + "B";
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = size / 1024.0;
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.2f%s", value, units[unit]);
    }
}
