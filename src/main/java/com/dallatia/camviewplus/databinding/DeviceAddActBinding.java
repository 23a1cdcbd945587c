/*
 * Declares the typed binding for the add or edit device screen: the DeviceEditViewModel it shows
 * and the abstract setter that the implementation overrides.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.view.View;

import com.dallatia.camviewplus.deviceedit.DeviceEditViewModel;

/** Binding of layout device_add_act (adding or editing a device), as the data-binding compiler would generate it. */
public abstract class DeviceAddActBinding extends ViewDataBinding {
    /**
     * Read by executeBindings; null leaves the views unbound.
     */
    protected DeviceEditViewModel mViewmodel;

    protected DeviceAddActBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewmodel(@Nullable DeviceEditViewModel viewmodel);
}
