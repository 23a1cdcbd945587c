/*
 * Holds only the resolved RSChannel of a group entry, which can be null, so every caller must
 * check it.
 */
package com.dallatia.camviewplus.model.data;

import com.dallatia.camviewplus.model.GroupChannelModel;

/**
 * A channel of an RSGroup; its RSChannel is null once the channel is gone.
 */
public class RSGroupChannel {
    private final RSChannel rsChannel;

    public RSGroupChannel(GroupChannelModel model, RSChannel rsChannel) {
        this.rsChannel = rsChannel;
    }

    public RSChannel getRsChannel() {
        return rsChannel;
    }
}
