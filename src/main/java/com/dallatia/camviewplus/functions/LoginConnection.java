/*
 * Holds the SDK session handle of one login. startLogin builds the JSON login parameters and
 * stores the handle, the other methods pass it to the SDK, and startLogout releases it and resets
 * it to 0.
 */
package com.dallatia.camviewplus.functions;

import com.dallatia.camviewplus.model.DeviceModel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.sdkwrapper.DeviceSdk;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One login of a device to its recorder through the SDK; the SDK answers the device's
 * DeviceCallback.
 */
public class LoginConnection {
    /**
     * 0 means not logged in: the handle is 0 before startLogin and after startLogout, and it is
     * what getSession hands to the other SDK calls.
     */
    private long session;

    public RSDefine.RSErrorCode startLogin(RSDevice device) throws JSONException {
        DeviceModel model = device.getModel();
        JSONObject param = new JSONObject()
                .put("ip", model.getAddress())
                .put("port", model.getPort())
                .put("user", model.getUserName())
                .put("password", device.getPassword());
        // The device itself is passed to the SDK as the callback target; a zero handle means the
        // login was refused.
        session = DeviceSdk.login(param.toString(), device);
        return session != 0 ? RSDefine.RSErrorCode.rs_success : RSDefine.RSErrorCode.rs_fail;
    }

    public String getLoginRsp() {
        return DeviceSdk.getLoginRsp(session);
    }

    /** The SDK session of this login. */
    public long getSession() {
        return session;
    }

    public RSDefine.RSErrorCode startLogout() {
        DeviceSdk.logout(session);
        // Reset so later calls pass 0 instead of the released handle. The result is always
        // rs_success, whatever the SDK did.
        session = 0;
        return RSDefine.RSErrorCode.rs_success;
    }
}
