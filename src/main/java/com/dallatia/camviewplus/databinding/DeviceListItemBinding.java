/*
 * Declares the typed binding for one device-list row. It holds the row's views as public final
 * fields and three variables, an RSDevice, a DeviceModel and a ServerListViewModel, each set
 * through an abstract setter. The subclass finds the views and passes them to the constructor,
 * which only stores them.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallatia.camviewplus.model.DeviceModel;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.serverlist.ServerListViewModel;

/** Binding of layout device_list_item (one row of the device list), as the data-binding compiler would generate it. */
public abstract class DeviceListItemBinding extends ViewDataBinding {
    /**
     * Views reachable from code through the binding rather than by findViewById.
     */
    public final FrameLayout flGhome;
    public final ImageView ivAlarmTip, ivDelete, ivDeviceQrCode, ivEdit, ivGoogleHome, ivPreview, ivSticky;
    public final TextView tvDevConnectionStatus, tvDevConnectionText, tvDevIpId, tvDevName;
    /**
     * The row's three bound variables, protected so the subclass implementing the setters can use
     * them.
     */
    protected RSDevice mDevice;
    protected DeviceModel mDeviceModel;
    protected ServerListViewModel mViewModel;

    protected DeviceListItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                    FrameLayout flGhome, ImageView ivAlarmTip, ImageView ivDelete, ImageView ivDeviceQrCode,
                                    ImageView ivEdit, ImageView ivGoogleHome, ImageView ivPreview, ImageView ivSticky,
                                    TextView tvDevConnectionStatus, TextView tvDevConnectionText, TextView tvDevIpId, TextView tvDevName) {
        // The super call gets the count of local fields the subclass observes; the view fields are
        // set once here and never replaced.
        super(bindingComponent, root, localFieldCount);
        this.flGhome = flGhome;
        this.ivAlarmTip = ivAlarmTip;
        this.ivDelete = ivDelete;
        this.ivDeviceQrCode = ivDeviceQrCode;
        this.ivEdit = ivEdit;
        this.ivGoogleHome = ivGoogleHome;
        this.ivPreview = ivPreview;
        this.ivSticky = ivSticky;
        this.tvDevConnectionStatus = tvDevConnectionStatus;
        this.tvDevConnectionText = tvDevConnectionText;
        this.tvDevIpId = tvDevIpId;
        this.tvDevName = tvDevName;
    }

    public abstract void setDevice(@Nullable RSDevice device);

    public abstract void setDeviceModel(@Nullable DeviceModel deviceModel);

    public abstract void setViewModel(@Nullable ServerListViewModel viewModel);
}
