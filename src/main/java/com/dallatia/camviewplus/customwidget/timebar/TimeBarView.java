/*
 * Holds the played position as a second of the day, -1 for none, and scales 86400 seconds to the
 * view width. setCurrentTime moves the line from playback times except while a finger is down.
 * Touches set the second directly, and only release reports it, formatted back with the day.
 */
package com.dallatia.camviewplus.customwidget.timebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A day's 24 hours as a bar: the recorded pieces filled in (alarm recordings red, others green)
 * and a line at the time played. Dragging moves the line; on release the listener gets the time.
 */
public class TimeBarView extends View {
    public interface OnTimeChangedListener {
        /** time: "yyyy-MM-dd HH:mm:ss". */
        void onTimeChanged(String time);
    }

    private final Paint paint = new Paint();
    private List<VideoHourOfDayInfo> hours = new ArrayList<>();
    private String day = "";
    private int second = -1;
    private boolean dragging;
    private OnTimeChangedListener listener;

    public TimeBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTimeChangedListener(OnTimeChangedListener listener) {
        this.listener = listener;
    }

    /** The day shown ("yyyy-MM-dd") and its recorded pieces. */
    public void setHours(String day, List<VideoHourOfDayInfo> hours) {
        if (!this.day.equals(day)) {
            // Only a new day clears the line; refreshing the same day keeps it.
            second = -1;
        }
        this.day = day;
        this.hours = hours;
        invalidate();
    }

    public void setCurrentTime(String time) {
        // Times of another day or shorter than 19 characters are ignored. A time ending 13:05:09
        // gives 13*3600+5*60+9 = 47109.
        if (!dragging && time.startsWith(day) && time.length() >= 19) {
            second = Integer.parseInt(time.substring(11, 13)) * 3600 + Integer.parseInt(time.substring(14, 16)) * 60
                    + Integer.parseInt(time.substring(17, 19));
            invalidate();
        }
    }

    public String getCurrentTime() {
        // 47109 formats back to 13:05:09; the result is null while no position is set.
        return second < 0 ? null : String.format(Locale.US, "%s %02d:%02d:%02d", day, second / 3600, second / 60 % 60, second % 60);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float scale = getWidth() / 86400f;
        paint.setColor(0xFF37474F);
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        for (VideoHourOfDayInfo info : hours) {
            paint.setColor(info.getRecordType() == 2 ? 0xFFC62828 : 0xFF2E7D32);
            int start = info.getHour() * 3600;
            // Width 864 gives 0.01 px a second, so hour 2 from second 600 to 1800 fills x 78 to
            // 90.
            canvas.drawRect((start + info.getBeginSecond()) * scale, 0, (start + info.getEndSecond()) * scale, getHeight(), paint);
        }
        if (second >= 0) {
            paint.setColor(0xFFFFA000);
            canvas.drawRect(second * scale - 2, 0, second * scale + 2, getHeight(), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (day.isEmpty() || getWidth() == 0) {
            // Returns false before a day or a width exists, so the touch passes on and no division
            // by zero happens.
            return false;
        }
        second = (int) Math.max(0, Math.min(86399, event.getX() * 86400 / getWidth()));
        // Up and cancel end the drag and let setCurrentTime move the line again. A cancelled drag
        // is not reported but leaves the line where it stopped.
        dragging = event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE;
        invalidate();
        if (event.getAction() == MotionEvent.ACTION_UP && listener != null) {
            // second was just set within 0..86399, so the time passed is never null.
            listener.onTimeChanged(getCurrentTime());
        }
        return true;
    }
}
