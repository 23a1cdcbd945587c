/*
 * onSeeking gets the offset value in SeekParams; the touch calls get the IndicatorSeekBar itself.
 */
package com.dallatia.camviewplus.customwidget.seekbar;

/**
 * Hears an IndicatorSeekBar: each change of its value, and the start and end of a drag.
 */
public interface OnSeekChangeListener {
    void onSeeking(SeekParams seekParams);

    void onStartTrackingTouch(IndicatorSeekBar seekBar);

    void onStopTrackingTouch(IndicatorSeekBar seekBar);
}
