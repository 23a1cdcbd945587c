package com.dallatia.camviewplus.customwidget.tutorialview;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The help overlay shown over an activity.
 */
public class TutorialView extends FrameLayout {
    public TutorialView(Context context) {
        super(context);
    }

    public void hide() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
