package com.dallatia.camviewplus.functions;

import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.sdkwrapper.DeviceSdk;

/**
 * Requests to a logged-in device's recorder.
 */
public class DeviceFunctions {

    /** Renames the recorder; encodedName is the new name in Base64. Fails when the device is not logged in. */
    public static RSDefine.RSErrorCode changeDeviceName(RSDevice device, String encodedName) {
        LoginConnection connection = device.getmConnection();
        return connection != null && DeviceSdk.setDeviceName(connection.getSession(), encodedName)
                ? RSDefine.RSErrorCode.rs_success : RSDefine.RSErrorCode.rs_fail;
    }
}
