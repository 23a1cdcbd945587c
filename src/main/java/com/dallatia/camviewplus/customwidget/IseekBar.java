/*
 * A single callback that receives the final int value.
 */
package com.dallatia.camviewplus.customwidget;

/**
 * Told the value a seek bar was left at (the PTZ panel's speed, already multiplied).
 */
public interface IseekBar {
    void onValueChanged(int value);
}
