/*
 * Receives the events of a device tree. The three abstract methods must be implemented; the other
 * four default to doing nothing, so a listener overrides only what it handles.
 */
package com.dallatia.camviewplus.live;

import android.view.View;
import android.widget.CompoundButton;

import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDevice;

/**
 * Clicks and state changes of a device tree (devices with their channels). The device panel of the
 * live screen takes every one; the notification filter only the first three.
 */
public interface DeviceChannelListener {
    void deviceItemClick(RSDevice rsDevice);

    void channelItemClick(RSDevice rsDevice, RSChannel rsChannel);

    /**
     * LiveDeviceAdapter calls this on the main thread when a listed device's connection or talking
     * state changes.
     */
    void deviceStatusChanged(RSDevice device);

    default void channelPairClick(RSDevice rsDevice, RSChannel rsChannel, boolean isStationDevice) {
    }

    default void deviceManualAlarm(RSDevice rsDevice) {
    }

    default void deviceAlarmSwitch(RSDevice rsDevice, CompoundButton compoundButton, boolean isChecked) {
    }

    default void deviceItemLongClick(View view, RSDevice rsDevice) {
    }
}
