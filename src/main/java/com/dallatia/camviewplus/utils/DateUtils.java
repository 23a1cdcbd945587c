package com.dallatia.camviewplus.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as text.
 */
public class DateUtils {
    /** Today as yyyy-MM-dd. */
    public static String getNowDay() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    /** This month as "yyyy-M" (e.g. "2024-9"), the form the notification calendar's label takes. */
    public static String getNowYearMonth() {
        Calendar now = Calendar.getInstance();
        return now.get(Calendar.YEAR) + "-" + (now.get(Calendar.MONTH) + 1);
    }
}
