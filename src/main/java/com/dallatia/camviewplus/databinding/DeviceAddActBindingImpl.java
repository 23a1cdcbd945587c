/*
 * Binds the device edit screen with a two-bit dirty mask. Setting a view model sets both bits,
 * while a change of hasChanges, isConnected or isInternalIp sets only 0x1. executeBindings always
 * refreshes the save button and the two flag-driven views, but it writes field texts, text
 * watchers, the WiFi reset visibility and click listeners only when 0x2 is set. A flag change,
 * such as hasChanges turning on while the user types, therefore leaves the edit fields and their
 * watchers alone.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dallatia.camviewplus.BR;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.deviceedit.DeviceEditViewModel;
import com.dallatia.camviewplus.model.data.RSDevice;

/**
 * device_add_act bound to DeviceEditViewModel: address, port, user name and password both ways;
 * save enabled by hasChanges, the password change shown by isConnected, the internal-IP tip by
 * isInternalIp, the WiFi reset for a station device; the four actions' clicks. Dirty bits: 0x1 a
 * flag changed, 0x2 a new view model (everything).
 */
public class DeviceAddActBindingImpl extends DeviceAddActBinding {
    private final TextView address, port, userName, password;
    private final View save, modifyPassword, alarmTip, resetWifi;
    /**
     * Read and cleared together under the lock in executeBindings; hasPendingBindings is true
     * while any bit is set.
     */
    private long mDirtyFlags;

    public DeviceAddActBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 3);
        address = root.findViewById(R.id.et_address);
        port = root.findViewById(R.id.et_port);
        userName = root.findViewById(R.id.et_user);
        password = root.findViewById(R.id.dev_password);
        save = root.findViewById(R.id.tv_save_device);
        modifyPassword = root.findViewById(R.id.btn_modify_psw);
        alarmTip = root.findViewById(R.id.iv_alarm_tip);
        resetWifi = root.findViewById(R.id.btn_reset_wifi);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Both bits are set, so the next pass rebinds everything.
            mDirtyFlags = 0x3L;
        }
        requestRebind();
    }

    @Override
    public synchronized boolean hasPendingBindings() {
        return mDirtyFlags != 0;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 22 is the variable id of viewmodel.
        if (variableId != 22) return false;
        setViewmodel((DeviceEditViewModel) variable);
        return true;
    }

    @Override
    public void setViewmodel(@Nullable DeviceEditViewModel viewmodel) {
        mViewmodel = viewmodel;
        notifyPropertyChanged(22);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-object notifications count; a change reported for a single property id is
        // ignored and schedules nothing.
        if (fieldId != BR._all) return false;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DeviceEditViewModel viewmodel = mViewmodel;
        // Slots 0 to 2 match the three local fields given to super; a null model unregisters all
        // three.
        updateRegistration(0, viewmodel == null ? null : viewmodel.hasChanges);
        updateRegistration(1, viewmodel == null ? null : viewmodel.isConnected);
        updateRegistration(2, viewmodel == null ? null : viewmodel.isInternalIp);
        if (viewmodel == null) return;
        save.setEnabled(viewmodel.hasChanges.get());
        modifyPassword.setVisibility(viewmodel.isConnected.get() ? View.VISIBLE : View.GONE);
        alarmTip.setVisibility(viewmodel.isInternalIp.get() ? View.VISIBLE : View.GONE);
        // Example: with mask 0x1 the pass stops here after the three flag views; with 0x3 it goes
        // on.
        if ((dirtyFlags & 0x2L) == 0) return;
        RSDevice device = viewmodel.getRsDevice();
        // Shown only after a view-model change, so it reflects the device held at that moment.
        resetWifi.setVisibility(device != null && device.isStationDevice() ? View.VISIBLE : View.GONE);
        TextViewBindingAdapter.setText(address, viewmodel.getAddress());
        TextViewBindingAdapter.setText(port, String.valueOf(viewmodel.getPort()));
        TextViewBindingAdapter.setText(userName, viewmodel.getUserName());
        TextViewBindingAdapter.setText(password, viewmodel.getPassword());
        // Watchers are attached after this pass has set the texts, and they stay until the next
        // view-model change.
        TextViewBindingAdapter.setTextWatcher(address, null, null, null, () -> viewmodel.setAddress(address.getText().toString()));
        // An empty port is -1: saving keeps the original port.
        TextViewBindingAdapter.setTextWatcher(port, null, null, null, () -> viewmodel.setPort(
                TextUtils.isEmpty(port.getText()) ? -1 : Integer.valueOf(port.getText().toString())));
        TextViewBindingAdapter.setTextWatcher(userName, null, null, null, () -> viewmodel.setUserName(userName.getText().toString()));
        TextViewBindingAdapter.setTextWatcher(password, null, null, null, () -> viewmodel.setPassword(password.getText().toString()));
        // The listeners capture this viewmodel; a later setViewmodel replaces them on its 0x2
        // pass.
        save.setOnClickListener(v -> viewmodel.saveDeviceInfo());
        modifyPassword.setOnClickListener(v -> viewmodel.modifyDevicePsw());
        alarmTip.setOnClickListener(v -> viewmodel.onClickAlarmTip());
        resetWifi.setOnClickListener(v -> viewmodel.resetWIFI());
    }
}
