/*
 * Maps SeekBar's 0-based progress to min..max by adding mMin, and adapts SeekBar's listener to
 * OnSeekChangeListener with that offset applied. A press first jumps the progress to the touch
 * point, then normal SeekBar handling runs. Tick texts are drawn after the normal drawing.
 */
package com.dallatia.camviewplus.customwidget.seekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

/**
 * A seek bar over min..max (one step a tick) with texts under its ticks, evenly spread from the
 * first tick to the last. Its values reach an OnSeekChangeListener. The thumb goes where a finger
 * lands, so a tap sets the value as a drag does.
 */
public class IndicatorSeekBar extends SeekBar {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String[] mTickTexts = new String[0];
    private int mMin;

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setColor(0xFF424242);
    }

    public void setRange(int min, int max) {
        mMin = min;
        // setRange(1, 8) gives progress 0..7, and progress 3 reports 4.
        setMax(max - min);
    }

    public void customTickTexts(String[] tickTexts) {
        mTickTexts = tickTexts;
        invalidate();
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        // Replaces any SeekBar listener set before; the listener is called without a null check.
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Fires for changes set from code too, since fromUser is not checked.
                listener.onSeeking(new SeekParams(mMin + progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                listener.onStartTrackingTouch(IndicatorSeekBar.this);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                listener.onStopTrackingTouch(IndicatorSeekBar.this);
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN && isEnabled()) {
            float width = getWidth() - getPaddingLeft() - getPaddingRight();
            // Padding 20, width 200 and x 120 give fraction 0.5, so with max 7 progress rounds to
            // 4.
            setProgress(Math.round(Math.max(0, Math.min(1, (event.getX() - getPaddingLeft()) / width)) * getMax()));
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        for (int i = 0; i < mTickTexts.length; i++) {
            // Five texts over 200 px sit at 0, 50, 100, 150 and 200 past the padding; a single
            // text sits at the left edge.
            float x = getPaddingLeft() + (mTickTexts.length > 1 ? width * i / (mTickTexts.length - 1) : 0);
            canvas.drawText(mTickTexts[i], x, getHeight() - mPaint.descent(), mPaint);
        }
    }
}
