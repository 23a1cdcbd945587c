/*
 * Immutable: progress already includes the bar's minimum, so it is the value shown.
 */
package com.dallatia.camviewplus.customwidget.seekbar;

/**
 * A value of an IndicatorSeekBar (within its min and max) and whether the user set it.
 */
public class SeekParams {
    public final int progress;

    SeekParams(int progress) {
        this.progress = progress;
    }
}
