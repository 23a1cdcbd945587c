/*
 * Holds one hint's position, width and text resource, all fixed at creation, plus an alignment
 * that defaults to ALIGN_NORMAL and can be changed afterwards.
 */
package com.dallatia.camviewplus.help;

import android.text.Layout;

/**
 * One help hint: where it stands and how wide it is, in pixels of a 720-wide design, and its text.
 */
public class HelpStep {
    public final int x;
    public final int y;
    public final int textId;
    public final int width;
    public Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;

    public HelpStep(int x, int y, int textId, int width) {
        this.x = x;
        this.y = y;
        this.textId = textId;
        this.width = width;
    }
}
