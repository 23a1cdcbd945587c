/*
 * Keeps an editable copy of a device's address, port, user name and password next to the values it
 * started with, and exposes observable flags for data binding. Position -1 starts an empty new
 * device with the product's default port and user admin; any other position loads that repository
 * device. Every setter normalises its input and recomputes hasChanges against the originals.
 * saveDeviceInfo writes the edits into the model, then either updates the existing device or
 * inserts a new one, and on success finishes the host Activity with result 1.
 */
package com.dallatia.camviewplus.deviceedit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.SingleLiveEvent;
import com.dallatia.camviewplus.base.ViewEvent;
import com.dallatia.camviewplus.model.DeviceModel;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.serverlist.stationdevice.StationDeviceActivity;
import com.dallatia.camviewplus.utils.IpUtils;
import com.dallatia.camviewplus.utils.settings.ProductSelector;

public class DeviceEditViewModel {

    /**
     * Event type that the observer in DeviceAddActivity matches to open the internal-IP notice.
     */
    public static final String INTERNAL_IP_ALARM_EVENT = "event show alarm internal ip";
    private static int MIN_PASSWORD_LENGTH = 3;
    private static int MAX_PASSWORD_LENGTH = 16;

    private SingleLiveEvent<ViewEvent> viewEvent;

    private DeviceRepostiory deviceRepository = DeviceRepostiory.INSTANCE;

    private ObservableField<DeviceModel> deviceModel = new ObservableField<>();
    public final ObservableBoolean hasChanges = new ObservableBoolean(false);
    public final ObservableBoolean isConnected = new ObservableBoolean(false);
    public final ObservableBoolean isDisconnected = new ObservableBoolean(false);
    public final ObservableBoolean isInternalIp = new ObservableBoolean(false);

    private Context context;
    private RSDevice rsDevice;
    private int position;
    private boolean isEditingExisting;

    /**
     * Edit and original values start equal, so hasChanges stays false until a setter moves one of
     * them.
     */
    private int editPort = ProductSelector.productConfig.getDefaultPort();
    private String editAddress = "", editPassword = "", editUserName = "admin";
    private int originalPort = ProductSelector.productConfig.getDefaultPort();
    private String originalAddress = "", originalPassword = "", originalUserName = "admin";

    public DeviceEditViewModel(Context context, int position) {
        this.context = context;
        this.position = position;
        // In edit mode every original and edit value comes from the repository device, exactly one
        // of isConnected and isDisconnected is set from its connection state, and isInternalIp
        // reflects the stored address.
        if (position != -1) {
            rsDevice = deviceRepository.getList().get(position);
            deviceModel.set(rsDevice.getModel());
            isEditingExisting = true;
            originalPort = editPort = rsDevice.getModel().getPort();
            originalAddress = editAddress = rsDevice.getModel().getAddress();
            originalPassword = editPassword = rsDevice.getPassword();
            originalUserName = editUserName = rsDevice.getModel().getUserName();
            (rsDevice.isConnected.get() ? isConnected : isDisconnected).set(true);
            isInternalIp.set(IpUtils.validateInternalIpV4(editAddress));
        } else {
            deviceModel.set(new DeviceModel());
            isEditingExisting = false;
        }
    }

    public RSDevice getRsDevice(){
        return rsDevice;
    }

    /**
     * True only when all four edit values match their originals; example: with original port 80,
     * setPort(8080) then setPort(80) returns hasChanges to false.
     */
    private boolean checkNoChanged() {
        return originalPassword.equals(editPassword)
            && originalAddress.equals(editAddress)
            && originalUserName.equals(editUserName)
            && originalPort == editPort;
    }

    private void sendEvent(String type) {
        ViewEvent event = new ViewEvent<>(type);
        getViewEvent().setValue(event);
    }

    /**
     * Returning false stops saveDeviceInfo before any model field is written.
     */
    private boolean verifyPassword() {
        int passLength = editPassword.length();
        // product-specific password length rule
        if ("com.example.guardapp".equals("com.example.viewerapp") && (passLength < MIN_PASSWORD_LENGTH || passLength > MAX_PASSWORD_LENGTH)) {
            ToastUtils.showShort(Utils.getApp().getString(R.string.SERVERLIST_DEVICE_PWD_LIMIT_3_16));
            return false;
        }
        return true;
    }

    public String getAddress() {
        return editAddress;
    }

    public String getPassword() {
        return editPassword;
    }

    public Integer getPort() {
        return editPort;
    }

    public String getUserName() {
        return editUserName;
    }

    /**
     * Created on first use, so every caller gets the same instance.
     */
    public SingleLiveEvent<ViewEvent> getViewEvent() {
        if (viewEvent == null) {
            viewEvent = new SingleLiveEvent<>();
        }
        return viewEvent;
    }

    /**
     * Passes the current password and the device's list index; indexOf gives -1 when rsDevice is
     * null or no longer in the list, and the password screen treats -1 as no device. Request code
     * 1 is matched in DeviceAddActivity.onActivityResult.
     */
    public void modifyDevicePsw(){
        Intent intent = new Intent(context, DeviceModifyPswActivity.class);
        intent.putExtra("devicePsw", editPassword);
        intent.putExtra("position", deviceRepository.getList().indexOf(rsDevice));
        ActivityUtils.startActivityForResult((Activity) context, intent, 1);
    }

    public void onClickAlarmTip() {
        sendEvent(INTERNAL_IP_ALARM_EVENT);
    }

    /**
     * Uses the address stored on the device model rather than the unsaved edit, and needs
     * rsDevice, so it applies only in edit mode.
     */
    public void resetWIFI(){
        Intent intent = new Intent(context, StationDeviceActivity.class);
        intent.putExtra("deviceId", rsDevice.getModel().getAddress());
        ActivityUtils.startActivity(intent);
    }

    public void saveDeviceInfo() {
        if (deviceModel.get() == null) {
            return;
        }

        if (!verifyPassword()) {
            return;
        }

        // The model's current password is kept so a failed update can put it back.
        String plainPassword = deviceModel.get().getPassword();
        // Empty edits and a port of -1 fall back to the originals; example: clearing the user name
        // of a device saved as admin stores admin again.
        deviceModel.get().setPassword(!"".equals(editPassword) ? editPassword : originalPassword);
        deviceModel.get().setUserName(!"".equals(editUserName) ? editUserName : originalUserName);
        deviceModel.get().setPort(editPort == -1 ? originalPort : editPort);
        deviceModel.get().setAddress(!"".equals(editAddress) ? editAddress : originalAddress);

        // Only a new device gets a fresh index; an existing one keeps its own.
        if (!isEditingExisting) {
            deviceModel.get().setDeviceIndex(DeviceRepostiory.INSTANCE.getNextDeviceIndex());
        }

        if (isEditingExisting) {
            if (!deviceRepository.updateDevice(rsDevice)) {
                ToastUtils.showShort(R.string.SERVERLIST_ALERTOR_CONTENT_DEVICE_EXIST);
                // A failed update restores every edited value of the device's model.
                rsDevice.getModel().setAddress(originalAddress);
                rsDevice.getModel().setPort(originalPort);
                rsDevice.getModel().setUserName(originalUserName);
                rsDevice.getModel().setPassword(plainPassword);
                return;
            }
        } else {
            // New devices are capped at 100 in the repository, checked before any insert is tried.
            if (DeviceRepostiory.INSTANCE.getList().size() >= 100) {
                ToastUtils.showShort(String.format(context.getString(R.string.SERVERLIST_MAX_DEVICE_NUMBER_LIMIT), 100));
                return;
            }
            RSDevice tempRsDevice = new RSDevice(deviceModel.get());
            boolean result = false;
            // An exception from insertDevice is reported as a failed save, while a false result
            // gets the device-exists message.
            try {
                result = deviceRepository.insertDevice(tempRsDevice);
            } catch (Exception e) {
                System.out.println(e.getMessage());
                ToastUtils.showShort(R.string.SERVERLIST_Modify_DEVICE_INFO_FAILED);
                return;
            }
            if (!result) {
                ToastUtils.showShort(R.string.SERVERLIST_ALERTOR_CONTENT_DEVICE_EXIST);
                return;
            }
        }

        ((Activity) context).setResult(1);
        ((Activity) context).finish();
    }

    /**
     * Trims before the change check, so surrounding spaces alone never count as a change; the
     * argument must not be null.
     */
    public void setAddress(String address) {
        editAddress = address.trim();
        isInternalIp.set(IpUtils.validateInternalIpV4(editAddress));
        hasChanges.set(!checkNoChanged());

    }

    public void setPassword(String password) {
        editPassword = password;
        hasChanges.set(!checkNoChanged());
    }

    /**
     * Clamps values above 65535, so 70000 becomes 65535; smaller values, negatives included, are
     * kept, and -1 makes saveDeviceInfo use the original port. The argument must not be null,
     * since it is unboxed for the comparison.
     */
    public void setPort(Integer port) {
        if (port > 65535) {
            editPort = 65535;
        } else {
            editPort = port;
        }
        hasChanges.set(!checkNoChanged());
    }

    /**
     * Trims like setAddress, and the argument must not be null.
     */
    public void setUserName(String userName) {
        editUserName = userName.trim();
        hasChanges.set(!checkNoChanged());
    }
}
