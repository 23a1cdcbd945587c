/*
 * Declares the push-row binding for one DevicePushSetting, which is kept in mItem, and leaves
 * setItem to a subclass.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.view.View;

import com.dallatia.camviewplus.notification.DevicePushSetting;

/** Binding of layout notification_push_setting_item (one device's push row). */
public abstract class NotificationPushSettingItemBinding extends ViewDataBinding {
    protected DevicePushSetting mItem;

    /**
     * No view is exposed as a field, so only the subclass reaches the row's views.
     */
    protected NotificationPushSettingItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setItem(@Nullable DevicePushSetting item);
}
