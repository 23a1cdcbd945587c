package com.dallatia.camviewplus.utils;

import java.util.Calendar;

public class DateUtils {
    /** This month as "yyyy-M" (e.g. "2024-9"), the form the notification calendar's label takes. */
    public static String getNowYearMonth() {
        Calendar now = Calendar.getInstance();
        return now.get(Calendar.YEAR) + "-" + (now.get(Calendar.MONTH) + 1);
    }
}
