package com.dallatia.camviewplus.model.data;

import com.dallatia.camviewplus.model.GroupChannelModel;

/**
 * A channel of an RSGroup; its RSChannel is null once the channel is gone.
 */
public class RSGroupChannel {
    private final GroupChannelModel model;
    private final RSChannel rsChannel;

    public RSGroupChannel(GroupChannelModel model, RSChannel rsChannel) {
        this.model = model;
        this.rsChannel = rsChannel;
    }

    public GroupChannelModel getModel() {
        return model;
    }

    public RSChannel getRsChannel() {
        return rsChannel;
    }
}
