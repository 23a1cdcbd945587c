/*
 * Two calls with no arguments: one starts the cruise, the other stops it.
 */
package com.dallatia.camviewplus.customwidget.ptz;

/**
 * The cruise row of the PTZ panel: start or stop the cruise.
 */
public interface CruiseCallback {
    void startCruise();

    void stopCruise();
}
