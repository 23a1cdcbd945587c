/*
 * Declares the typed binding for an alarm row: the RSAlarmInfo shown and the abstract setter that
 * the implementation overrides.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.view.View;

import com.dallatia.camviewplus.model.data.RSAlarmInfo;

/** Binding of layout layout_alarm (a stored alarm's row). */
public abstract class LayoutAlarmBinding extends ViewDataBinding {
    /**
     * The row's alarm; the implementation reads its AlarmInfoModel and treats null as an empty
     * row.
     */
    protected RSAlarmInfo mItem;

    protected LayoutAlarmBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setItem(@Nullable RSAlarmInfo item);
}
