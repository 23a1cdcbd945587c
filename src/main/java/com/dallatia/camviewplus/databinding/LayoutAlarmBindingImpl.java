/*
 * Shows one RSAlarmInfo in four views. setItem stores the alarm and requests a rebind, and
 * executeBindings takes the alarm's AlarmInfoModel and writes the texts and the mark's visibility.
 * Nothing is observed, so a later change inside the alarm reaches the row only through another
 * setItem or invalidateAll.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.dallatia.camviewplus.BR;
import com.dallatia.camviewplus.model.AlarmInfoModel;
import com.dallatia.camviewplus.model.data.RSAlarmInfo;

/** Binds an alarm row: "device-channel", the alarm text, its time and an unread mark. */
public class LayoutAlarmBindingImpl extends LayoutAlarmBinding {
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final View mboundView4;
    private boolean mDirty;

    public LayoutAlarmBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots are mapped from the layout's binding tags; slots 1 to 4 hold the bound views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private LayoutAlarmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since the row observes nothing.
        super(bindingComponent, root, 0);
        mboundView1 = (TextView) bindings[1];
        mboundView2 = (TextView) bindings[2];
        mboundView3 = (TextView) bindings[3];
        mboundView4 = (View) bindings[4];
        // The binding tags were only needed by mapBindings, so they are cleared here.
        root.setTag(null);
        mboundView1.setTag(null);
        mboundView2.setTag(null);
        mboundView3.setTag(null);
        mboundView4.setTag(null);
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
        setItem((RSAlarmInfo) variable);
        return true;
    }

    @Override
    public void setItem(@Nullable RSAlarmInfo item) {
        mItem = item;
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        mDirty = false;
        AlarmInfoModel model = mItem == null ? null : mItem.getAlarmInfoModel();
        // A null alarm or model blanks all three texts; otherwise device Cam and channel CH1 show
        // as Cam-CH1.
        mboundView1.setText(model == null ? null : model.getDeviceName() + "-" + model.getChannelName());
        mboundView2.setText(model == null ? null : model.getAlarmTypeContent());
        mboundView3.setText(model == null ? null : model.getAlarmTimeFormat());
        // Visible only for a model that is not selected; INVISIBLE rather than GONE keeps the
        // mark's space in the row.
        mboundView4.setVisibility(model != null && !model.getSelected() ? View.VISIBLE : View.INVISIBLE);
    }
}
