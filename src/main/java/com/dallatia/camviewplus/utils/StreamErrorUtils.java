package com.dallatia.camviewplus.utils;

import android.content.Context;

import com.dallatia.camviewplus.R;

/**
 * The message a stream status that ends the stream is shown with; "" for any other status.
 */
public class StreamErrorUtils {
    public static String checkStreamError(String status, Context context) {
        switch (status) {
            case "channel offline":
                return context.getString(R.string.LIVE_PLAY_CHANNEL_OFFLINE);
            case "user no right":
                return context.getString(R.string.LIVE_PTZ_NO_PERMISSION);
            default:
                return "";
        }
    }
}
