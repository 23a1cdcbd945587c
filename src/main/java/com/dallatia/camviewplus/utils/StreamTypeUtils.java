package com.dallatia.camviewplus.utils;

import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;

/**
 * The stream a channel's recordings are played back in: the sub stream where the recorder records
 * both streams, else the main stream.
 */
public class StreamTypeUtils {
    public static RSDefine.StreamType getStreamType(RSChannel channel) {
        return channel.getmDevice().isSupportDoubleStreamPlayback() ? RSDefine.StreamType.SubStream : RSDefine.StreamType.MainStream;
    }
}
