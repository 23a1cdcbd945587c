/*
 * Draws a dimming overlay holding one TextView and walks a list of HelpStep hints through it. show
 * attaches the overlay at full size to a parent and shows the first step. Each tap on the overlay
 * calls next, which shows the following step until the list runs out and then detaches the
 * overlay. Step positions and widths are scaled from the 720-pixel design width to the real screen
 * width.
 */
package com.dallatia.camviewplus.customwidget.tutorialview;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dallatia.camviewplus.help.HelpStep;

import java.util.List;

/**
 * The help overlay shown over an activity: one hint at a time, a tap shows the next, the last tap
 * hides it.
 */
public class TutorialView extends FrameLayout {
    /** HelpStep positions and widths are pixels of a screen this wide. */
    private static final int DESIGN_WIDTH = 720;
    /**
     * The single hint view; each step replaces its text, layout params and gravity.
     */
    private final TextView mHint;
    private List<HelpStep> mSteps;
    private int mIndex;

    public TutorialView(Context context) {
        super(context);
        // A translucent black (alpha 0xB3) dims the activity beneath the hint.
        setBackgroundColor(0xB3000000);
        mHint = new TextView(context);
        mHint.setTextColor(Color.WHITE);
        addView(mHint);
        setOnClickListener(v -> next());
    }

    /**
     * steps must hold at least one entry, since the first is shown at once.
     */
    public void show(ViewGroup parent, List<HelpStep> steps) {
        mSteps = steps;
        mIndex = 0;
        parent.addView(this, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        showStep();
    }

    private void next() {
        // Pre-increment: with three steps the taps move to 1, then 2, and the third tap reaches 3
        // and hides the overlay.
        if (++mIndex < mSteps.size()) {
            showStep();
        } else {
            hide();
        }
    }

    private void showStep() {
        HelpStep step = mSteps.get(mIndex);
        // On a 1080-pixel-wide screen scale is 1.5, so a 300-wide step gets a 450-pixel hint, and
        // x 600 is clamped to 420, a 630-pixel left margin.
        float scale = getResources().getDisplayMetrics().widthPixels / (float) DESIGN_WIDTH;
        LayoutParams params = new LayoutParams(Math.round(step.width * scale), LayoutParams.WRAP_CONTENT);
        // A hint near the right edge is moved left so that its whole width stays on the screen.
        params.leftMargin = Math.round(Math.min(step.x, DESIGN_WIDTH - step.width) * scale);
        params.topMargin = Math.round(step.y * scale);
        mHint.setLayoutParams(params);
        mHint.setText(step.textId);
        switch (step.alignment) {
            case ALIGN_CENTER:
                mHint.setGravity(Gravity.CENTER_HORIZONTAL);
                break;
            case ALIGN_OPPOSITE:
                mHint.setGravity(Gravity.END);
                break;
            default:
                mHint.setGravity(Gravity.START);
        }
    }

    public void hide() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
