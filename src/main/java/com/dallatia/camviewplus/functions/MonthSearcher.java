/*
 * Starts a month search on the channel's recorder through the device's logged-in session, and
 * keeps the search id so stopSearch can end that search.
 */
package com.dallatia.camviewplus.functions;

import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.sdkwrapper.DeviceSdk;
import com.dallatia.sdkwrapper.callback.PlaybackCallback;

/**
 * Searches which days of a month hold recordings of a channel: the recorder answers the callback's
 * month_callback with each day, then null. A stopped search answers no more.
 */
public class MonthSearcher {
    private long searchId;

    /** beginDate: a time of the month, "yyyy-MM-dd HH:mm:ss". */
    public void startSearch(RSChannel channel, String beginDate, RSDefine.StreamType streamType, int recordType, PlaybackCallback callback) {
        LoginConnection connection = channel.getmDevice().getmConnection();
        // Without a connection the id becomes 0 and no search starts. The stream type is sent as
        // its enum ordinal, so reordering StreamType changes what the recorder receives.
        searchId = connection == null ? 0 : DeviceSdk.searchMonth(connection.getSession(), channel.getModel().getChannelNO(),
                beginDate, streamType.ordinal(), recordType, callback);
    }

    public void stopSearch() {
        DeviceSdk.stopSearch(searchId);
    }
}
