/*
 * Drives the repeats with one Runnable that calls the listener and reposts itself on the view's
 * queue. Release or cancel removes the pending post and sends the final release call.
 */
package com.dallatia.camviewplus.customwidget.ptz;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * An image button that repeats while held: its RepeatListener hears onRepeat(view, false) on the
 * press and again every REPEAT_INTERVAL ms while the finger stays down, then onRepeat(view, true)
 * once on release.
 */
public class RepeatImageView extends ImageView {
    private static final long REPEAT_INTERVAL = 500;
    private RepeatListener mListener;
    private final Runnable mRepeat = new Runnable() {
        @Override
        public void run() {
            if (mListener != null) {
                mListener.onRepeat(RepeatImageView.this, false);
            }
            postDelayed(this, REPEAT_INTERVAL);
        }
    };

    public interface RepeatListener {
        void onRepeat(ImageView view, boolean isReleased);
    }

    public RepeatImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRepeatListener(RepeatListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            setPressed(true);
            // Run directly, so the first call comes with the press itself: a 1.2 s hold gives
            // calls at 0, 500 and 1000 ms, then the release call.
            mRepeat.run();
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && isPressed()) {
            setPressed(false);
            removeCallbacks(mRepeat);
            if (mListener != null) {
                mListener.onRepeat(this, true);
            }
        }
        // Consuming every event keeps later moves, ups and cancels coming to this view.
        return true;
    }
}
