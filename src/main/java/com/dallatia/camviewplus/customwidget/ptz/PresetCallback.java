/*
 * All three calls take the same preset index, so one index names one preset.
 */
package com.dallatia.camviewplus.customwidget.ptz;

/**
 * A preset row of the PTZ panel (point: the row's 0-based index): go to, save or clear it.
 */
public interface PresetCallback {
    void callPoint(int point);

    void setPoint(int point);

    void clearPoint(int point);
}
