package com.dallatia.camviewplus.customwidget.seekbar;

/**
 * A value of an IndicatorSeekBar (within its min and max) and whether the user set it.
 */
public class SeekParams {
    public final int progress;
    public final boolean fromUser;

    SeekParams(int progress, boolean fromUser) {
        this.progress = progress;
        this.fromUser = fromUser;
    }
}
