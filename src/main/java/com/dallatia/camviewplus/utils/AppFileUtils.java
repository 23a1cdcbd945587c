package com.dallatia.camviewplus.utils;

import java.util.Locale;

public class AppFileUtils {
    /**
     * The language code of the current locale, such as "en", "de" or "zh".
     */
    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }
}
