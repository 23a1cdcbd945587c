/*
 * A generic callback that passes the device together with the row item it belongs to.
 */
package com.dallatia.camviewplus.model.data;

/** Told when the connection of the device behind item changes. */
public interface DeviceStatusCallback<T> {
    void onDeviceStatus(RSDevice device, T item);
}
