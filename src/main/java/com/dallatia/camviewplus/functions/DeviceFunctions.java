/*
 * Sends a rename to a device's recorder through its logged-in SDK session and maps the outcome to
 * an RSErrorCode.
 */
package com.dallatia.camviewplus.functions;

import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.sdkwrapper.DeviceSdk;

/**
 * Device settings sent to a recorder.
 */
public class DeviceFunctions {

    /** Renames the recorder; base64Name is the new name in Base64 (AppFileUtils.Base64Encode). */
    public static RSDefine.RSErrorCode changeDeviceName(RSDevice device, String base64Name) {
        LoginConnection connection = device.getmConnection();
        // Short-circuit: with no connection the SDK is never called, and any nonzero SDK result
        // counts as failure.
        if (connection == null || DeviceSdk.setDeviceName(connection.getSession(), base64Name) != 0) {
            return RSDefine.RSErrorCode.rs_fail;
        }
        return RSDefine.RSErrorCode.rs_success;
    }
}
