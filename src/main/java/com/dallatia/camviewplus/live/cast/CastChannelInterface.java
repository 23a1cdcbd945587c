/*
 * Single method the live screen calls with a channel and a mode to start or stop casting it.
 */
package com.dallatia.camviewplus.live.cast;

import com.dallatia.camviewplus.model.data.RSChannel;

/**
 * Casts a live channel to a TV (mode 0 stops the cast, 1 starts it). Not set while cast is off
 * (BaseProductConfig.isEnableCast).
 */
public interface CastChannelInterface {
    void onCastChannel(RSChannel channel, int mode);
}
