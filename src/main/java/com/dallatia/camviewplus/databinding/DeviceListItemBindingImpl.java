/*
 * Binds one device row of a list to an RSDevice, a DeviceModel and a ServerListViewModel using the
 * Android data binding library. Setters and observable-change callbacks record what changed as
 * bits in mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits and
 * updates only the views whose inputs changed. Three text views write user edits back into the
 * device's observables or the DeviceModel through inverse binding listeners. Each clickable view
 * carries a numbered listener that routes into _internalCallbackOnClick, which forwards the click
 * and the current device to the view model when one is set.
 */
package com.dallatia.camviewplus.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.generated.callback.OnClickListener;

/**
 * The variables mDevice, mDeviceModel and mViewModel read throughout are superclass fields. View
 * updates happen only inside executeBindings, while click handlers read those fields at the moment
 * of the click.
 */
public class DeviceListItemBindingImpl extends DeviceListItemBinding implements com.dallatia.camviewplus.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // tv_dev_connection_text is mapped by id to slot 12 of the array that mapBindings fills,
        // which the constructor then passes on to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_dev_connection_text, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback217;
    @Nullable
    private final android.view.View.OnClickListener mCallback221;
    @Nullable
    private final android.view.View.OnClickListener mCallback218;
    @Nullable
    private final android.view.View.OnClickListener mCallback215;
    @Nullable
    private final android.view.View.OnClickListener mCallback216;
    @Nullable
    private final android.view.View.OnClickListener mCallback220;
    @Nullable
    private final android.view.View.OnClickListener mCallback214;
    @Nullable
    private final android.view.View.OnClickListener mCallback219;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener tvDevConnectionStatusandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs when tvDevConnectionStatus text changes and copies the new text into
        // device.mConnectionState. It does nothing when device or that field is null. Because that
        // field is registered as local id 3, the set comes back through
        // onChangeDeviceMConnectionState and schedules another rebind of the label.
        @Override
        public void onChange() {
            // Inverse of device.mConnectionState.get()
            //         is device.mConnectionState.set((java.lang.String) callbackArg)
            String tvDevConnectionStatusAndroidTextGet = android.databinding.adapters.TextViewBindingAdapter.getTextString(tvDevConnectionStatus);
            // localize variables for thread safety
            // device != null
            boolean deviceJavaLangObjectNull = false;
            // device.mConnectionState
            android.databinding.ObservableField<java.lang.String> deviceMConnectionState = null;
            // device
            com.dallatia.camviewplus.model.data.RSDevice device = mDevice;
            // device.mConnectionState != null
            boolean deviceMConnectionStateJavaLangObjectNull = false;



            deviceJavaLangObjectNull = (device) != (null);
            if (deviceJavaLangObjectNull) {


                deviceMConnectionState = device.mConnectionState;

                deviceMConnectionStateJavaLangObjectNull = (deviceMConnectionState) != (null);
                if (deviceMConnectionStateJavaLangObjectNull) {




                    deviceMConnectionState.set(((java.lang.String) (tvDevConnectionStatusAndroidTextGet)));
                }
            }
        }
    };
    private android.databinding.InverseBindingListener tvDevIpIdandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Copies tvDevIpId's text into the model through setAddress when a DeviceModel is set.
        // DeviceModel is never passed to updateRegistration here, so this write does not by itself
        // schedule a rebind.
        @Override
        public void onChange() {
            // Inverse of deviceModel.address
            //         is deviceModel.setAddress((java.lang.String) callbackArg)
            String tvDevIpIdAndroidTextGet = android.databinding.adapters.TextViewBindingAdapter.getTextString(tvDevIpId);
            // localize variables for thread safety
            // deviceModel
            com.dallatia.camviewplus.model.DeviceModel deviceModel = mDeviceModel;
            // deviceModel != null
            boolean deviceModelJavaLangObjectNull = false;



            deviceModelJavaLangObjectNull = (deviceModel) != (null);
            if (deviceModelJavaLangObjectNull) {




                deviceModel.setAddress(((java.lang.String) (tvDevIpIdAndroidTextGet)));
            }
        }
    };
    private android.databinding.InverseBindingListener tvDevNameandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Mirrors the connection-state listener for tvDevName, writing into
        // device.deviceNameObservable. That field is registered as local id 0, so the write marks
        // bit 0x1 and triggers a rebind of the name.
        @Override
        public void onChange() {
            // Inverse of device.deviceNameObservable.get()
            //         is device.deviceNameObservable.set((java.lang.String) callbackArg)
            String tvDevNameAndroidTextGet = android.databinding.adapters.TextViewBindingAdapter.getTextString(tvDevName);
            // localize variables for thread safety
            // device != null
            boolean deviceJavaLangObjectNull = false;
            // device.deviceNameObservable
            android.databinding.ObservableField<java.lang.String> deviceDeviceNameObservable = null;
            // device
            com.dallatia.camviewplus.model.data.RSDevice device = mDevice;
            // device.deviceNameObservable != null
            boolean deviceDeviceNameObservableJavaLangObjectNull = false;



            deviceJavaLangObjectNull = (device) != (null);
            if (deviceJavaLangObjectNull) {


                deviceDeviceNameObservable = device.deviceNameObservable;

                deviceDeviceNameObservableJavaLangObjectNull = (deviceDeviceNameObservable) != (null);
                if (deviceDeviceNameObservableJavaLangObjectNull) {




                    deviceDeviceNameObservable.set(((java.lang.String) (tvDevNameAndroidTextGet)));
                }
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root and collects 13 views into an array, using sViewsWithIds for the
     * one view found by id. sIncludes is null, so no included layouts are mapped.
     */
    public DeviceListItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DeviceListItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 matches the local observable ids 0 to 3 that updateRegistration and onFieldChange
        // use in this class. bindings[0] is the root LinearLayout, which is kept here as
        // mboundView0.
        super(bindingComponent, root, 4
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags that mapBindings used to locate each view, so they no longer hold those
        // markers.
        this.flGhome.setTag(null);
        this.ivAlarmTip.setTag(null);
        this.ivDelete.setTag(null);
        this.ivDeviceQrCode.setTag(null);
        this.ivEdit.setTag(null);
        this.ivGoogleHome.setTag(null);
        this.ivPreview.setTag(null);
        this.ivSticky.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDevConnectionStatus.setTag(null);
        this.tvDevIpId.setTag(null);
        this.tvDevName.setTag(null);
        // Links the root view to this binding object so the binding can later be looked up from
        // the view.
        setRootTag(root);
        // listeners
        mCallback217 = new OnClickListener(this, 4);
        // The second argument is the source id that _internalCallbackOnClick switches on. Ids 1 to
        // 8 end up on tvDevName, ivAlarmTip, ivDeviceQrCode, ivDelete, ivEdit, ivSticky, ivPreview
        // and ivGoogleHome, as wired in executeBindings.
        mCallback221 = new OnClickListener(this, 8);
        mCallback218 = new OnClickListener(this, 5);
        mCallback215 = new OnClickListener(this, 2);
        mCallback216 = new OnClickListener(this, 3);
        mCallback220 = new OnClickListener(this, 7);
        mCallback214 = new OnClickListener(this, 1);
        mCallback219 = new OnClickListener(this, 6);
        // Comes last so that the first executeBindings finds all eight listeners already created,
        // since they are attached only under the full-refresh bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing because bit 0x40 is part of every mask that
                // executeBindings tests. That bit alone forces a full refresh, including the
                // static product config, the click listeners and the text watchers, which are set
                // only under it.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while any bit is set. Bits are cleared only when
            // executeBindings takes its snapshot.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches on the BR id to the typed setter. An unknown id returns false so the caller
        // can tell that the variable does not belong to this layout. A value of the wrong type
        // fails at the cast.
        if (com.dallatia.camviewplus.BR.device == variableId) {
            setDevice((com.dallatia.camviewplus.model.data.RSDevice) variable);
        }
        else if (com.dallatia.camviewplus.BR.deviceModel == variableId) {
            setDeviceModel((com.dallatia.camviewplus.model.DeviceModel) variable);
        }
        else if (com.dallatia.camviewplus.BR.viewModel == variableId) {
            setViewModel((com.dallatia.camviewplus.serverlist.ServerListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDevice(@Nullable com.dallatia.camviewplus.model.data.RSDevice Device) {
        // Registers the device under local id 1, so its own change notifications arrive as
        // onFieldChange case 1.
        updateRegistration(1, Device);
        this.mDevice = Device;
        synchronized(this) {
            // Bit 0x2 is part of masks 0x43, 0x46, 0x42 and 0x4a. A new device therefore refreshes
            // the name, the connection colour and icons, the alarm-tip visibility and the
            // connection text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.dallatia.camviewplus.BR.device);
        super.requestRebind();
    }
    @Override
    public void setDeviceModel(@Nullable com.dallatia.camviewplus.model.DeviceModel DeviceModel) {
        // Not registered as an observable, so only this setter or invalidateAll refreshes the
        // model's views. Bit 0x10 falls only in mask 0x50, which covers the sticky icon and the
        // address.
        this.mDeviceModel = DeviceModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(com.dallatia.camviewplus.BR.deviceModel);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.dallatia.camviewplus.serverlist.ServerListViewModel ViewModel) {
        // Bit 0x20 appears in no mask in executeBindings, so a new view model changes no view. The
        // click handlers read mViewModel when a click happens, so the new model takes effect from
        // the next click.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(com.dallatia.camviewplus.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids map as 0 to the name field, 1 to the device, 2 to isConnected and 3 to
        // mConnectionState. Any other id returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeDeviceDeviceNameObservable((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDevice((com.dallatia.camviewplus.model.data.RSDevice) object, fieldId);
            case 2 :
                return onChangeDeviceIsConnected((android.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeDeviceMConnectionState((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDeviceDeviceNameObservable(android.databinding.ObservableField<java.lang.String> DeviceDeviceNameObservable, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1, and ObservableField.set notifies
        // with that id. A new name therefore reaches tvDevName on the next pass. Any other fieldId
        // returns false.
        if (fieldId == com.dallatia.camviewplus.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDevice(com.dallatia.camviewplus.model.data.RSDevice Device, int fieldId) {
        // Per-property notifications from the device are ignored here. Only a whole-object
        // notification marks 0x2 and re-reads every device-derived value.
        if (fieldId == com.dallatia.camviewplus.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDeviceIsConnected(android.databinding.ObservableBoolean DeviceIsConnected, int fieldId) {
        // Bit 0x4 falls only in mask 0x46, which refreshes the connection colour, the preview icon
        // and the smart-home button state.
        if (fieldId == com.dallatia.camviewplus.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDeviceMConnectionState(android.databinding.ObservableField<java.lang.String> DeviceMConnectionState, int fieldId) {
        // Bit 0x8 falls only in mask 0x4a, which rewrites the connection-state text.
        if (fieldId == com.dallatia.camviewplus.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock. Changes made while this pass runs, such as an
        // inverse-listener write, then land in mDirtyFlags for the next pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // device
        com.dallatia.camviewplus.model.data.RSDevice device = mDevice;
        // deviceModel
        com.dallatia.camviewplus.model.DeviceModel deviceModel = mDeviceModel;
        // viewModel
        com.dallatia.camviewplus.serverlist.ServerListViewModel viewModel = mViewModel;
        // ProductSelector.productConfig
        com.dallatia.camviewplus.utils.settings.BaseProductConfig productSelectorProductConfig = null;
        // ProductSelector.productConfig.isEnableSmartHome()
        boolean baseProductConfigIsEnableSmartHome = false;
        // ProductSelector.productConfig.isEnableSmartHome() ? View.VISIBLE : View.GONE
        int enableSmartHomeViewVISIBLEViewGONE = 0;
        // device.deviceNameObservable
        android.databinding.ObservableField<java.lang.String> deviceDeviceNameObservable = null;
        // device.deviceNameObservable.get()
        java.lang.String deviceName = null;
        // device.isConnected
        android.databinding.ObservableBoolean deviceIsConnected = null;
        // device.isConnected.get()
        boolean deviceIsConnectedGet = false;
        // device.isConnected.get() ? @color/textConnectOnline : @color/textConnectOffline
        int deviceIsConnectedGetTextConnectOnlineTextConnectOffline = 0;
        // device.isConnected.get() ? @drawable/ic_preview : @drawable/ic_preview_offline
        android.graphics.drawable.Drawable booleanIsConnectedIvPreviewAndroidDrawableIcPreviewIvPreviewAndroidDrawableIcPreviewOffline = null;
        // device.isInternalIPV4()
        boolean deviceIsInternalIPV4 = false;
        // device.isInternalIPV4() ? View.VISIBLE : View.GONE
        int deviceIsInternalIPV4ViewVISIBLEViewGONE = 0;
        // device.mConnectionState
        android.databinding.ObservableField<java.lang.String> deviceMConnectionState = null;
        // device.mConnectionState.get()
        java.lang.String deviceMConnectionStateGet = null;
        // deviceModel.address
        java.lang.String deviceModelAddress = null;
        // deviceModel.top
        boolean top = false;
        // deviceModel.top ? @drawable/ic_sticky_on : @drawable/ic_sticky
        android.graphics.drawable.Drawable booleanTopIvStickyAndroidDrawableIcStickyOnIvStickyAndroidDrawableIcSticky = null;
        // device.isSupportSmartHome()
        boolean deviceIsSupportSmartHome = false;
        // device.isConnected.get() ? device.isSupportSmartHome() : false
        boolean deviceIsSupport = false;
        // deviceIsSupport ? @drawable/ic_googlehome_on : @drawable/ic_googlehome
        android.graphics.drawable.Drawable deviceIsSupportIvGoogleHomeAndroidDrawableIcGooglehomeOnIvGoogleHomeAndroidDrawableIcGooglehome = null;

        // The static product config is read only on a full refresh, so later changes to it show
        // only after invalidateAll. A null config leaves the flag false, which makes flGhome GONE.
        if ((dirtyFlags & 0x40L) != 0) {

                // read ProductSelector.productConfig
                productSelectorProductConfig = com.dallatia.camviewplus.utils.settings.ProductSelector.productConfig;
                if (productSelectorProductConfig != null) {
                    // read ProductSelector.productConfig.isEnableSmartHome()
                    baseProductConfigIsEnableSmartHome = productSelectorProductConfig.isEnableSmartHome();
                }
            if ((dirtyFlags & 0x40L) != 0) {
                if(baseProductConfigIsEnableSmartHome) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read ProductSelector.productConfig.isEnableSmartHome() ? View.VISIBLE : View.GONE
                enableSmartHomeViewVISIBLEViewGONE = ((baseProductConfigIsEnableSmartHome) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Outer guard for all values derived from the device. 0x4f is 0x40 plus the four
        // observable bits 0x1, 0x2, 0x4 and 0x8.
        if ((dirtyFlags & 0x4fL) != 0) {


            // Mask 0x43 fires on a full refresh, a new device or a name change.
            if ((dirtyFlags & 0x43L) != 0) {

                    if (device != null) {
                        // read device.deviceNameObservable
                        deviceDeviceNameObservable = device.deviceNameObservable;
                    }
                    // Points local id 0's listener at the current device's name field. With a null
                    // device the field and the name both stay null.
                    updateRegistration(0, deviceDeviceNameObservable);


                    if (deviceDeviceNameObservable != null) {
                        // read device.deviceNameObservable.get()
                        deviceName = deviceDeviceNameObservable.get();
                    }
            }
            // Mask 0x46 fires on a full refresh, a new device or an isConnected change. A null
            // device or null field leaves deviceIsConnectedGet false, which yields the offline
            // colour and drawable.
            if ((dirtyFlags & 0x46L) != 0) {

                    if (device != null) {
                        // read device.isConnected
                        deviceIsConnected = device.isConnected;
                    }
                    // Points local id 2's listener at the current device's isConnected field.
                    updateRegistration(2, deviceIsConnected);


                    if (deviceIsConnected != null) {
                        // read device.isConnected.get()
                        deviceIsConnectedGet = deviceIsConnected.get();
                    }
                if((dirtyFlags & 0x46L) != 0) {
                    if(deviceIsConnectedGet) {
                            // Bit 0x40000 is set only here, when the device is connected. It gates
                            // the isSupportSmartHome read below, so that method is never called
                            // for an offline or null-connection device.
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x80000L;
                    }
                }


                    // read device.isConnected.get() ? @color/textConnectOnline : @color/textConnectOffline
                    deviceIsConnectedGetTextConnectOnlineTextConnectOffline = ((deviceIsConnectedGet) ? (getColorFromResource(tvDevConnectionStatus, R.color.textConnectOnline)) : (getColorFromResource(tvDevConnectionStatus, R.color.textConnectOffline)));
                    // read device.isConnected.get() ? @drawable/ic_preview : @drawable/ic_preview_offline
                    booleanIsConnectedIvPreviewAndroidDrawableIcPreviewIvPreviewAndroidDrawableIcPreviewOffline = ((deviceIsConnectedGet) ? (getDrawableFromResource(ivPreview, R.drawable.ic_preview)) : (getDrawableFromResource(ivPreview, R.drawable.ic_preview_offline)));
            }
            // isInternalIPV4 is a plain method, not an observable. It is re-read only for a new
            // device or a full refresh, and ivAlarmTip is VISIBLE only when it returns true.
            if ((dirtyFlags & 0x42L) != 0) {

                    if (device != null) {
                        // read device.isInternalIPV4()
                        deviceIsInternalIPV4 = device.isInternalIPV4();
                    }
                if((dirtyFlags & 0x42L) != 0) {
                    if(deviceIsInternalIPV4) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read device.isInternalIPV4() ? View.VISIBLE : View.GONE
                    deviceIsInternalIPV4ViewVISIBLEViewGONE = ((deviceIsInternalIPV4) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0x4a fires on a full refresh, a new device or a connection-state change.
            // Registering id 3 lets later text sets on that field trigger a rebind.
            if ((dirtyFlags & 0x4aL) != 0) {

                    if (device != null) {
                        // read device.mConnectionState
                        deviceMConnectionState = device.mConnectionState;
                    }
                    // Points local id 3's listener at the current device's connection-state field.
                    updateRegistration(3, deviceMConnectionState);


                    if (deviceMConnectionState != null) {
                        // read device.mConnectionState.get()
                        deviceMConnectionStateGet = deviceMConnectionState.get();
                    }
            }
        }
        // Mask 0x50 fires on a full refresh or a new DeviceModel. A null model gives a null
        // address and the plain ic_sticky icon, because top stays false.
        if ((dirtyFlags & 0x50L) != 0) {

                if (deviceModel != null) {
                    // read deviceModel.address
                    deviceModelAddress = deviceModel.getAddress();
                    // read deviceModel.top
                    top = deviceModel.getTop();
                }
            if((dirtyFlags & 0x50L) != 0) {
                if(top) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read deviceModel.top ? @drawable/ic_sticky_on : @drawable/ic_sticky
                booleanTopIvStickyAndroidDrawableIcStickyOnIvStickyAndroidDrawableIcSticky = ((top) ? (getDrawableFromResource(ivSticky, R.drawable.ic_sticky_on)) : (getDrawableFromResource(ivSticky, R.drawable.ic_sticky)));
        }

        // For example, a connected device sets 0x40000 above and its smart-home support is read
        // here. A disconnected one skips the call and leaves deviceIsSupportSmartHome false.
        if ((dirtyFlags & 0x40000L) != 0 && device != null) {
            // read device.isSupportSmartHome()
            deviceIsSupportSmartHome = device.isSupportSmartHome();
        }

        // Uses the same mask as the isConnected block, so deviceIsConnectedGet is current here.
        // Connected with support gives true and the _on drawable. Offline always gives false and
        // the plain drawable.
        if ((dirtyFlags & 0x46L) != 0) {

                // read device.isConnected.get() ? device.isSupportSmartHome() : false
                deviceIsSupport = ((deviceIsConnectedGet) ? (deviceIsSupportSmartHome) : (false));
            if((dirtyFlags & 0x46L) != 0) {
                if(deviceIsSupport) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }


                // read deviceIsSupport ? @drawable/ic_googlehome_on : @drawable/ic_googlehome
                deviceIsSupportIvGoogleHomeAndroidDrawableIcGooglehomeOnIvGoogleHomeAndroidDrawableIcGooglehome = ((deviceIsSupport) ? (getDrawableFromResource(ivGoogleHome, R.drawable.ic_googlehome_on)) : (getDrawableFromResource(ivGoogleHome, R.drawable.ic_googlehome)));
        }
        // batch finished
        if ((dirtyFlags & 0x40L) != 0) {

            // These listeners and watchers are fixed objects, so they are attached once per full
            // refresh rather than on every change.
            this.flGhome.setVisibility(enableSmartHomeViewVISIBLEViewGONE);
            this.ivAlarmTip.setOnClickListener(mCallback215);
            this.ivDelete.setOnClickListener(mCallback217);
            this.ivDeviceQrCode.setOnClickListener(mCallback216);
            this.ivEdit.setOnClickListener(mCallback218);
            this.ivGoogleHome.setOnClickListener(mCallback221);
            this.ivPreview.setOnClickListener(mCallback220);
            this.ivSticky.setOnClickListener(mCallback219);
            // Only the after-change slot carries a listener. Each text change on these three views
            // calls the matching InverseBindingListener declared above.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvDevConnectionStatus, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvDevConnectionStatusandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvDevIpId, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvDevIpIdandroidTextAttrChanged);
            this.tvDevName.setOnClickListener(mCallback214);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvDevName, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvDevNameandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            // Uses the VISIBLE or GONE value computed from isInternalIPV4.
            this.ivAlarmTip.setVisibility(deviceIsInternalIPV4ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x46L) != 0) {

            // Disabling the view also stops its click listener from firing, so gotoSmartHomeOption
            // is reachable only while the device is connected and supports smart home.
            this.ivGoogleHome.setEnabled(deviceIsSupport);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivGoogleHome, deviceIsSupportIvGoogleHomeAndroidDrawableIcGooglehomeOnIvGoogleHomeAndroidDrawableIcGooglehome);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivPreview, booleanIsConnectedIvPreviewAndroidDrawableIcPreviewIvPreviewAndroidDrawableIcPreviewOffline);
            // Passes the resolved colour int, online or offline, to the project's adapter for the
            // status label.
            com.dallatia.camviewplus.base.binding.ImageBindingAdapter.setTextColor(this.tvDevConnectionStatus, deviceIsConnectedGetTextConnectOnlineTextConnectOffline);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivSticky, booleanTopIvStickyAndroidDrawableIcStickyOnIvStickyAndroidDrawableIcSticky);
            // Shows the model's address. This same view's inverse listener writes edits back
            // through setAddress.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDevIpId, deviceModelAddress);
        }
        if ((dirtyFlags & 0x4aL) != 0) {

            // Writing this text also fires the inverse listener. That listener sets the same value
            // back into mConnectionState.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDevConnectionStatus, deviceMConnectionStateGet);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            // Writing the name also fires tvDevName's inverse listener, which stores the same text
            // back into deviceNameObservable.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDevName, deviceName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg) {
        // Each case reads mViewModel and mDevice at click time. A null view model drops the click.
        // The device is passed through as is, even when null.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.dallatia.camviewplus.serverlist.ServerListViewModel viewModel = mViewModel;
                // device
                com.dallatia.camviewplus.model.data.RSDevice device = mDevice;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.editDevName(callbackArg, device);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.dallatia.camviewplus.serverlist.ServerListViewModel viewModel = mViewModel;
                // device
                com.dallatia.camviewplus.model.data.RSDevice device = mDevice;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClickAlarmTip(callbackArg, device);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.dallatia.camviewplus.serverlist.ServerListViewModel viewModel = mViewModel;
                // device
                com.dallatia.camviewplus.model.data.RSDevice device = mDevice;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.qrCodeClicked(callbackArg, device);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.dallatia.camviewplus.serverlist.ServerListViewModel viewModel = mViewModel;
                // device
                com.dallatia.camviewplus.model.data.RSDevice device = mDevice;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.deleteDevice(callbackArg, device);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel
                com.dallatia.camviewplus.serverlist.ServerListViewModel viewModel = mViewModel;
                // device
                com.dallatia.camviewplus.model.data.RSDevice device = mDevice;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.editDevice(callbackArg, device);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewModel
                com.dallatia.camviewplus.serverlist.ServerListViewModel viewModel = mViewModel;
                // device
                com.dallatia.camviewplus.model.data.RSDevice device = mDevice;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.stickyDevice(callbackArg, device);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // viewModel
                com.dallatia.camviewplus.serverlist.ServerListViewModel viewModel = mViewModel;
                // device
                com.dallatia.camviewplus.model.data.RSDevice device = mDevice;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.playVideoDevice(callbackArg, device);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.dallatia.camviewplus.serverlist.ServerListViewModel viewModel = mViewModel;
                // device
                com.dallatia.camviewplus.model.data.RSDevice device = mDevice;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Unlike the other cases, this passes only the device and not the clicked
                    // view.
                    viewModel.gotoSmartHomeOption(device);
                }
                break;
            }
        }
    }
}
