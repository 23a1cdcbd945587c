/*
 * Two calls that bracket a device request: showLoading before it, dismissLoading after.
 */
package com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview;

/**
 * Shows and hides a loading dialog while a request to a device runs.
 */
public interface LoadInterface {
    void showLoading();

    void dismissLoading();
}
