/*
 * Shows one device's push setting as a row and feeds the row's clicks and switch events back to
 * the DevicePushSetting. The listeners are wired once in the constructor and read mItem when an
 * event arrives. setItem just swaps the item and schedules a rebind. Each executeBindings pass
 * subscribes to the device name, the device's connection flag and the item's push flag, then
 * copies them to the label and the switch.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.dallatia.camviewplus.BR;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.notification.DevicePushSetting;

/**
 * Binds a push row: the device name, the alarm-type button (item::alarmTypeSetting) and the switch
 * (checked = item.pushSwitch, enabled = device.isConnected, item::onSwitchTouch,
 * item::onSwitchChange).
 */
public class NotificationPushSettingItemBindingImpl extends NotificationPushSettingItemBinding {
    private final TextView mboundView1;
    private final Switch mboundView3;
    private boolean mDirty;

    public NotificationPushSettingItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private NotificationPushSettingItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3);
        mboundView1 = (TextView) bindings[1];
        // The alarm-type button needs only its listener, so it is not kept as a field.
        View mboundView2 = (View) bindings[2];
        mboundView3 = (Switch) bindings[3];
        root.setTag(null);
        mboundView1.setTag(null);
        mboundView2.setTag(null);
        mboundView3.setTag(null);
        mboundView2.setOnClickListener(v -> {
            if (mItem != null) mItem.alarmTypeSetting(v);
        });
        // With no item, the touch is reported as not consumed, so the switch handles it as usual.
        mboundView3.setOnTouchListener((v, event) -> mItem != null && mItem.onSwitchTouch(v, event));
        mboundView3.setOnCheckedChangeListener((button, checked) -> {
            if (mItem != null) mItem.onSwitchChange(button, checked);
        });
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        mDirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return mDirty;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId != BR.item) return false;
        setItem((DevicePushSetting) variable);
        return true;
    }

    @Override
    public void setItem(@Nullable DevicePushSetting item) {
        mItem = item;
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != BR._all) return false;
        mDirty = true;
        return true;
    }

    @Override
    protected void executeBindings() {
        mDirty = false;
        RSDevice device = mItem == null ? null : mItem.device;
        ObservableField<String> name = device == null ? null : device.deviceNameObservable;
        ObservableBoolean connected = device == null ? null : device.isConnected;
        ObservableBoolean pushSwitch = mItem == null ? null : mItem.pushSwitch;
        // Slots 0-2 follow the name, the connection flag and the push flag. A null device or item
        // registers null, which drops the old listener.
        updateRegistration(0, name);
        updateRegistration(1, connected);
        updateRegistration(2, pushSwitch);
        mboundView1.setText(name == null ? null : name.get());
        // A missing device counts as not connected, which disables the switch.
        mboundView3.setEnabled(connected != null && connected.get());
        boolean checked = pushSwitch != null && pushSwitch.get();
        // When the state really changes, setChecked still fires the change listener, so
        // item.onSwitchChange also sees changes made by the model, not only taps. The guard skips
        // the call when the state already matches.
        if (mboundView3.isChecked() != checked) mboundView3.setChecked(checked);
    }
}
