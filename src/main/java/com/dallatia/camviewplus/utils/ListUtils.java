package com.dallatia.camviewplus.utils;

import java.util.List;

public class ListUtils {
    /** True when index is not a position of list (or list is null). */
    public static boolean indexOutOfBound(List<?> list, int index) {
        return list == null || index < 0 || index >= list.size();
    }
}
