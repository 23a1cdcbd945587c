package com.dallatia.camviewplus.utils;

import android.text.TextUtils;

import com.dallatia.camviewplus.functions.LoginConnection;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.sdkwrapper.DeviceSdk;

import java.util.Arrays;

/**
 * Builds the PTZ commands of one channel (JSON text) and sends them to its recorder: a move
 * {"action", "speed", "state": "start" | "stop"}, a preset {"action": "preset", "op", "point"}
 * (numbered from 1, as the rows show them), a cruise over presets ("set cruise", then "call
 * cruise"). An empty command sends nothing.
 */
public class PtzControlUtil {
    private RSChannel mRSChannel;

    public interface PtzCommandCallback {
        void onSuccess();

        void onFail();
    }

    public void setRSChannel(RSChannel channel) {
        mRSChannel = channel;
    }

    public String ptzNormal(String action, int speed, String state) {
        return "{\"action\":\"" + action + "\",\"speed\":" + speed + ",\"state\":\"" + state + "\"}";
    }

    public String ptzPreset(String op, int point) {
        return "{\"action\":\"preset\",\"op\":\"" + op + "\",\"point\":" + (point + 1) + "}";
    }

    public String ptzSetCruise(Integer[] points, int speed) {
        return "{\"action\":\"set cruise\",\"points\":" + Arrays.toString(points) + ",\"speed\":" + speed + "}";
    }

    public String ptzCallParamCruise() {
        return "{\"action\":\"call cruise\"}";
    }

    public void handlePtzControl(String cmd) {
        handlePtzControl(cmd, false, null);
    }

    /** zoomFocus: the command moves the lens (zoom or focus), not the head. */
    public void handlePtzControl(String cmd, boolean zoomFocus) {
        handlePtzControl(cmd, zoomFocus, null);
    }

    public void handlePtzControl(String cmd, PtzCommandCallback callback) {
        handlePtzControl(cmd, false, callback);
    }

    private void handlePtzControl(String cmd, boolean zoomFocus, PtzCommandCallback callback) {
        if (TextUtils.isEmpty(cmd) || mRSChannel == null) {
            return;
        }
        LoginConnection connection = mRSChannel.getmDevice().getmConnection();
        boolean done = connection != null
                && DeviceSdk.ptzControl(connection.getSession(), mRSChannel.getModel().getChannelNO(), cmd, zoomFocus) == 0;
        if (callback != null) {
            if (done) {
                callback.onSuccess();
            } else {
                callback.onFail();
            }
        }
    }
}
