package com.dallatia.camviewplus.utils;

import com.dallatia.camviewplus.functions.LoginConnection;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.sdkwrapper.DeviceSdk;

/**
 * The flood light and siren of a flood-light camera.
 */
public class FloodLightUtil {

    /**
     * operate true switches the channel's flood light over, false its siren; the other keeps its
     * state. The recorder reports the new states back (RSChannel.isFloodLightOn / isFloodAlertOn).
     */
    public static RSDefine.RSErrorCode startFloodLight(RSChannel channel, boolean operate) {
        LoginConnection connection = channel == null ? null : channel.getmDevice().getmConnection();
        if (connection == null) {
            return RSDefine.RSErrorCode.rs_fail;
        }
        boolean light = channel.isFloodLightOn.get() != operate;
        boolean siren = channel.isFloodAlertOn.get() == operate;
        int result = DeviceSdk.setFloodLight(connection.getSession(), channel.getModel().getChannelNO(), light, siren);
        return result == 0 ? RSDefine.RSErrorCode.rs_success : RSDefine.RSErrorCode.rs_fail;
    }
}
