/*
 * A device row of the filter tree, typed 0, holding its ChannelItem rows for the expandable
 * adapter. The adapter's expansion state is the plain mExpanded flag, separate from the observable
 * expanded that views bind to; neither updates the other here. Once registerPropertyCallback has
 * run, any change of the device's isConnected tells the status callback with this row. setRsDevice
 * must come first, because register and unregister read the device.
 */
package com.dallatia.camviewplus.notification;

import android.databinding.Observable;
import android.databinding.ObservableBoolean;

import com.chad.library.adapter.base.entity.IExpandable;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.live.DeviceChannelListener;
import com.dallatia.camviewplus.model.data.DeviceStatusCallback;
import com.dallatia.camviewplus.model.data.RSDevice;

import java.util.ArrayList;
import java.util.List;

/** A device row of the device/channel filter tree; its channels are the sub items. */
public class DeviceItem implements MultiItemEntity, IExpandable<ChannelItem> {
    public static final int TYPE = 0;

    public final ObservableBoolean expanded = new ObservableBoolean(false);
    /**
     * The state the adapter reads and writes through isExpanded and setExpanded.
     */
    private boolean mExpanded;
    private final List<ChannelItem> subItems = new ArrayList<>();
    private RSDevice rsDevice;
    private DeviceChannelListener deviceItemInterface;
    private DeviceStatusCallback<DeviceItem> deviceStatusCallback;
    private final Observable.OnPropertyChangedCallback connectionCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // Runs on every change, whether the device connects or disconnects.
            if (deviceStatusCallback != null) deviceStatusCallback.onDeviceStatus(rsDevice, DeviceItem.this);
        }
    };

    @Override
    public int getItemType() {
        return TYPE;
    }

    @Override
    public boolean isExpanded() {
        return mExpanded;
    }

    @Override
    public void setExpanded(boolean expanded) {
        mExpanded = expanded;
    }

    @Override
    public List<ChannelItem> getSubItems() {
        return subItems;
    }

    /**
     * There is no duplicate check, and rows appear in the order they are added.
     */
    public void addSubItem(ChannelItem item) {
        subItems.add(item);
    }

    public RSDevice getRsDevice() {
        return rsDevice;
    }

    public void setRsDevice(RSDevice rsDevice) {
        this.rsDevice = rsDevice;
    }

    public void setDeviceItemInterface(DeviceChannelListener deviceItemInterface) {
        this.deviceItemInterface = deviceItemInterface;
    }

    public void setDeviceStatusCallback(DeviceStatusCallback<DeviceItem> deviceStatusCallback) {
        this.deviceStatusCallback = deviceStatusCallback;
    }

    /** A click on the row (not its arrow). */
    public void onClick() {
        // Unlike ChannelItem.onClick, this changes no selection state.
        if (deviceItemInterface != null) deviceItemInterface.deviceItemClick(rsDevice);
    }

    /** Starts telling the status callback about connection changes of the device. */
    public void registerPropertyCallback() {
        rsDevice.isConnected.addOnPropertyChangedCallback(connectionCallback);
    }

    public void unRegisterPropertyCallback() {
        // Must be called on the same device as at registration time, or the callback stays on the
        // old device.
        rsDevice.isConnected.removeOnPropertyChangedCallback(connectionCallback);
    }
}
