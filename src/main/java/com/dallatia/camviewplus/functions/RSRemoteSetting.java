/*
 * Writes one recorder parameter, addressed by a main and a sub command, over the device's SDK
 * session.
 */
package com.dallatia.camviewplus.functions;

import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.sdkwrapper.DeviceSdk;

/**
 * Sets parameters of a logged-in device's recorder.
 */
public class RSRemoteSetting {

    /** Sets the value of parameter (mainCmd, subCmd); fails when the device is not logged in or the recorder refuses it. */
    public static RSDefine.RSErrorCode setParameter(RSDevice device, int mainCmd, int subCmd, String value) {
        LoginConnection connection = device.getmConnection();
        // The null check short-circuits, so no SDK call is made without a connection; only an SDK
        // result of 0 gives rs_success.
        return connection != null && DeviceSdk.setParameter(connection.getSession(), mainCmd, subCmd, value) == 0
                ? RSDefine.RSErrorCode.rs_success : RSDefine.RSErrorCode.rs_fail;
    }
}
