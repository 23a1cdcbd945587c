package com.dallatia.camviewplus.utils;

public class ObjectUtils {
    public static boolean isNotNull(Object object) {
        return object != null;
    }
}
