package com.dallatia.camviewplus.utils;

import com.dallatia.camviewplus.model.data.RSChannel;

import java.util.ArrayList;
import java.util.List;

public class ChannelUtils {
    /** The channels without the zero channel. */
    public static List<RSChannel> getChannelListNoZero(List<RSChannel> channels) {
        List<RSChannel> list = new ArrayList<>();
        for (RSChannel channel : channels) {
            if (!channel.isZeroChannel.get()) list.add(channel);
        }
        return list;
    }
}
