/*
 * Validates a three-field password change for one repository device and, when it passes, pushes
 * the new password to the device through RSRemoteSetting. Inputs arrive through the setters, and
 * modifyDevicePassword checks them in order; the first failure shows a toast and stops. Only a
 * success code from the device finishes the host Activity with result 2 and the new password in
 * the data_return extra, which DeviceAddActivity.onActivityResult reads.
 */
package com.dallatia.camviewplus.deviceedit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.functions.RSRemoteSetting;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;

public class DevicePasswordModifier {

    private Context context;
    private RSDevice device;
    /**
     * Password the repository holds for the device; the original password the user types must
     * equal it.
     */
    private String storedPassword = "";
    private String originalPassword = "";
    private String newPassword = "";
    private String verifyPassword = "";

    DevicePasswordModifier(Context context, int position) {
        this.context = context;
        // With position -1, device stays null and storedPassword stays empty. Since the original
        // password must be non-empty to get past checkIsNull, the storedPassword comparison in
        // modifyDevicePassword then always fails.
        if (position != -1) {
            device = DeviceRepostiory.INSTANCE.getList().get(position);
            storedPassword = device.getPassword();
        }
    }

    public String getNewPassword() {
        return newPassword;
    }

    public String getOriginalPassword() {
        return originalPassword;
    }

    public String getVerifyPassword() {
        return verifyPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public void setOriginalPassword(String originalPassword) {
        this.originalPassword = originalPassword;
    }

    public void setVerifyPassword(String confirmPassword) {
        this.verifyPassword = confirmPassword;
    }

    /**
     * Shows a toast only for the first empty field but fails if any is empty; example: original
     * abc with new and verify empty shows the new-password tip and returns false.
     */
    private boolean checkIsNull() {
        if (TextUtils.isEmpty(originalPassword)) {
            ToastUtils.showShort(R.string.SERVERLIST_MODIFY_DEVICE_ORIGINAL_PSW_NULL_TIP);
        } else if (TextUtils.isEmpty(newPassword)) {
            ToastUtils.showShort(R.string.SERVERLIST_MODIFY_DEVICE_NEW_PSW_NULL_TIP);
        } else if (TextUtils.isEmpty(verifyPassword)) {
            ToastUtils.showShort(R.string.SERVERLIST_MODIFY_DEVICE_VERIFY_PSW_NULL_TIP);
        }
        return !TextUtils.isEmpty(originalPassword) && !TextUtils.isEmpty(newPassword) && !TextUtils.isEmpty(verifyPassword);
    }

    public void modifyDevicePassword(){
        if (checkIsNull()) {
            // product-specific password length rule
            if ("com.example.viewerapp".equals("com.example.guardapp")) {
                if (newPassword.length() < 3 || newPassword.length() > 16 || originalPassword.length() < 3 || originalPassword.length() > 16) {
                    ToastUtils.showShort(Utils.getApp().getString(R.string.SERVERLIST_DEVICE_PWD_LIMIT_3_16));
                    return;
                }
            }
            // The checks run in a fixed order: the original password, then the confirmation, then
            // whether the new password differs from the stored one. Example: stored 1234, original
            // 1234, new and verify 5678 reach the success path, while a new password of 1234 hits
            // the same-password tip.
            if (!storedPassword.equals(originalPassword)) {
                ToastUtils.showLong(R.string.SERVERLIST_MODIFY_DEVICE_VERIFY_ORIGINAL_PASSWORD_ERROR_TIP);
            } else if (!newPassword.equals(verifyPassword)) {
                ToastUtils.showShort(R.string.SERVERLIST_MODIFY_DEVICE_VERIFY_NEW_PASSWORD_ERROR_TIP);
            } else if (newPassword.equals(storedPassword)) {
                ToastUtils.showShort(R.string.SERVERLIST_MODIFY_DEVICE_VERIFY_NEW_PASSWORD_SAME_TIP);
            } else {
                modifyPasswordSuccess(device, newPassword);
            }
        }
    }
    private void modifyPasswordSuccess( RSDevice device, String newPassword) {
        // Any code other than rs_success keeps the screen open with a failure toast, so the
        // caller's password field is left unchanged.
        RSDefine.RSErrorCode code = RSRemoteSetting.setParameter(device, 505, 800, newPassword);
        if (code == RSDefine.RSErrorCode.rs_success) {
            Intent intent = new Intent();
            intent.putExtra("data_return", newPassword);
            ((Activity) context).setResult(2, intent);
            ((Activity) context).finish();
        } else {
            ToastUtils.showShort(R.string.SERVERLIST_Modify_DEVICE_INFO_FAILED);
        }
    }
}
