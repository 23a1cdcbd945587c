/*
 * Rebuilds the whole grid from the month Calendar and the selection and mark fields each time any
 * of them changes. The Calendar is always kept on day 1, so its DAY_OF_WEEK gives the leading
 * blanks and adding months never lands on a missing day. The arrows go through changeMonth, which
 * clears marks and reports the month. A day click goes through pick, which stores the selection
 * and reports the day.
 */
package com.dallatia.camviewplus.customwidget.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallatia.camviewplus.R;

import java.util.Calendar;

/**
 * One month of days (weeks in rows of seven) under a row with the previous/next month buttons. A
 * click on a day picks it and shows it selected; marked days (those with recordings) stand out.
 * Months are zero-based, as in Calendar.
 */
public class CalendarView extends LinearLayout {
    public interface OnCalendarListener {
        /** clickCurrentDay: the day is today. */
        void onDayClick(int year, int month, int day, boolean clickCurrentDay);

        void onMonthChanged(int year, int month);
    }

    private final Calendar month = Calendar.getInstance();
    private final GridLayout days;
    private OnCalendarListener listener;
    /**
     * selectedYear starts at -1, which no shown year matches, so nothing shows selected until a
     * day is picked or set.
     */
    private int selectedYear = -1, selectedMonth, selectedDay;
    /**
     * The bits apply to the shown month only, hence the resets on each month change; an int's 32
     * bits cover 31 days.
     */
    private int markedDays;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout header = new LinearLayout(context);
        header.addView(cell("<"), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        header.addView(cell(">"), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        header.getChildAt(0).setOnClickListener(v -> changeMonth(-1));
        header.getChildAt(1).setOnClickListener(v -> changeMonth(1));
        addView(header);
        days = new GridLayout(context);
        days.setColumnCount(7);
        addView(days);
        month.set(Calendar.DAY_OF_MONTH, 1);
        showMonth();
    }

    public void setOnCalendarListener(OnCalendarListener listener) {
        this.listener = listener;
    }

    private TextView cell(String text) {
        TextView cell = new TextView(getContext());
        cell.setText(text);
        cell.setGravity(Gravity.CENTER);
        cell.setMinHeight((int) (36 * getResources().getDisplayMetrics().density));
        cell.setBackgroundResource(R.drawable.bg_calendar_day);
        return cell;
    }

    /** Marks the shown month's days: bit d-1 for day d. */
    public void setMarkedDays(int days) {
        markedDays = days;
        showMonth();
    }

    /** Shows the month of the day and the day selected, without telling the listener. */
    public void setSelectedDay(int year, int m, int day) {
        if (month.get(Calendar.YEAR) != year || month.get(Calendar.MONTH) != m) markedDays = 0;
        month.set(year, m, 1);
        selectedYear = year;
        selectedMonth = m;
        selectedDay = day;
        showMonth();
    }

    private void changeMonth(int step) {
        month.add(Calendar.MONTH, step);
        markedDays = 0;
        showMonth();
        if (listener != null) listener.onMonthChanged(month.get(Calendar.YEAR), month.get(Calendar.MONTH));
    }

    private void showMonth() {
        days.removeAllViews();
        int year = month.get(Calendar.YEAR), m = month.get(Calendar.MONTH);
        // Blank cells before the 1st: a month starting on Wednesday (4), with Sunday (1) as first
        // weekday, gives (4-1+7)%7 = 3.
        int blanks = (month.get(Calendar.DAY_OF_WEEK) - month.getFirstDayOfWeek() + 7) % 7;
        int count = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Starting at 1-blanks leaves the first blanks cells empty and puts day 1 under its
        // weekday column.
        for (int i = 1 - blanks; i <= count; i++) {
            // Copied into a per-iteration local so each click lambda keeps its own day.
            int day = i;
            TextView cell = cell(day < 1 ? "" : String.valueOf(day));
            if (day >= 1) {
                cell.setSelected(year == selectedYear && m == selectedMonth && day == selectedDay);
                cell.setActivated((markedDays >> (day - 1) & 1) == 1);
                cell.setOnClickListener(v -> pick(year, m, day));
            }
            GridLayout.LayoutParams params = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED),
                    GridLayout.spec(GridLayout.UNDEFINED, 1f));
            // Width 0 with column weight 1 shares each row evenly among the seven columns.
            params.width = 0;
            days.addView(cell, params);
        }
    }

    private void pick(int year, int m, int day) {
        selectedYear = year;
        selectedMonth = m;
        selectedDay = day;
        // Redrawn before the listener is told, so the selection already shows when the listener
        // reacts.
        showMonth();
        Calendar today = Calendar.getInstance();
        boolean isToday = year == today.get(Calendar.YEAR) && m == today.get(Calendar.MONTH)
                && day == today.get(Calendar.DAY_OF_MONTH);
        if (listener != null) listener.onDayClick(year, m, day, isToday);
    }
}
