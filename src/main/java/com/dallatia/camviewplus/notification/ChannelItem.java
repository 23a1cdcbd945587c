/*
 * A channel row of the expandable filter tree, typed 1 so the adapter can tell it from device
 * rows. A click sets the observable selected flag and then reports the device and channel to the
 * listener. Separately, once registerPropertyCallback has run, every change of selected that
 * leaves it true tells the status callback. Device and channel must be set before use, and the
 * callback should be unregistered when the row is dropped, since the flag holds a reference to it.
 */
package com.dallatia.camviewplus.notification;

import android.databinding.Observable;
import android.databinding.ObservableBoolean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.live.DeviceChannelListener;
import com.dallatia.camviewplus.model.data.ChannelStatusCallback;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDevice;

/** A channel row of the device/channel filter tree. */
public class ChannelItem implements MultiItemEntity {
    /**
     * Must differ from DeviceItem.TYPE (0).
     */
    public static final int TYPE = 1;

    public final ObservableBoolean selected = new ObservableBoolean(false);
    private RSChannel channel;
    private RSDevice device;
    private DeviceChannelListener channelItemInterface;
    private ChannelStatusCallback<ChannelItem> channelStatusCallback;
    private final Observable.OnPropertyChangedCallback selectedCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // Fires only when the flag becomes true; clearing it tells nobody.
            if (selected.get() && channelStatusCallback != null) channelStatusCallback.onChannelStatus(channel, ChannelItem.this);
        }
    };

    @Override
    public int getItemType() {
        return TYPE;
    }

    public RSChannel getChannel() {
        return channel;
    }

    public void setChannel(RSChannel channel) {
        this.channel = channel;
    }

    public void setDevice(RSDevice device) {
        this.device = device;
    }

    public void setChannelItemInterface(DeviceChannelListener channelItemInterface) {
        this.channelItemInterface = channelItemInterface;
    }

    public void setChannelStatusCallback(ChannelStatusCallback<ChannelItem> channelStatusCallback) {
        this.channelStatusCallback = channelStatusCallback;
    }

    /** A click on the row selects the channel and filters the alarms by it. */
    public void onClick() {
        // If selected was already true, ObservableBoolean does not notify, so the status callback
        // hears only the first click while the listener hears every click.
        selected.set(true);
        if (channelItemInterface != null) channelItemInterface.channelItemClick(device, channel);
    }

    /** Starts telling the status callback when this channel becomes selected. */
    public void registerPropertyCallback() {
        selected.addOnPropertyChangedCallback(selectedCallback);
    }

    /**
     * Should pair with registerPropertyCallback, or the flag keeps this row's callback alive.
     */
    public void unRegisterPropertyCallback() {
        selected.removeOnPropertyChangedCallback(selectedCallback);
    }
}
