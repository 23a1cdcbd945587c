/*
 * Reads the recorder's FtpUpgradeCheck parameter as JSON and passes its Status field to the
 * callback. Nothing is reported when the device has no connection, when the SDK returns null, or
 * when the reply is not valid JSON.
 */
package com.dallatia.camviewplus.functions;

import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.sdkwrapper.DeviceSdk;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks a logged-in recorder whether its FTP server holds newer firmware; the answer goes to the
 * callback: status 1 a new version, 0 none.
 */
public class FtpUpgradeChecker {
    public interface FtpCallback {
        void ftpProgressCallback(int channel, int process);

        void ftpStatusCallback(int status);
    }

    private final RSDevice device;
    private final FtpCallback callback;

    public FtpUpgradeChecker(RSDevice device, FtpCallback callback) {
        this.device = device;
        this.callback = callback;
    }

    /**
     * Runs synchronously on the caller's thread and calls ftpStatusCallback at most once.
     */
    public void checkDeviceFtpNewVersion() {
        LoginConnection connection = device.getmConnection();
        if (connection == null) return;
        String reply = DeviceSdk.getParam(connection.getSession(), "FtpUpgradeCheck");
        if (reply == null) return;
        try {
            // getInt throws JSONException when Status is missing or not a number; that exception
            // is printed and swallowed, so the callback then hears nothing.
            callback.ftpStatusCallback(new JSONObject(reply).getInt("Status"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
