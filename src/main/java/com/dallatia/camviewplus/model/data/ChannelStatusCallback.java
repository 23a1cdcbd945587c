/*
 * A generic callback that passes the channel together with the row item it belongs to.
 */
package com.dallatia.camviewplus.model.data;

/** Told when the channel behind item becomes the selected one. */
public interface ChannelStatusCallback<T> {
    void onChannelStatus(RSChannel channel, T item);
}
