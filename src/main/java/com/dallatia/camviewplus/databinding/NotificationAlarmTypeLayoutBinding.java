/*
 * Declares the alarm-type filter panel binding: it exposes the type list for the screen to fill
 * and leaves wiring the viewModel variable to a subclass.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dallatia.camviewplus.notification.NotificationViewModel;

/** Binding of layout notification_alarm_type_layout (the alarm-type filter panel). */
public abstract class NotificationAlarmTypeLayoutBinding extends ViewDataBinding {
    public final RecyclerView alarmTypeList;
    protected NotificationViewModel mViewModel;

    /**
     * localFieldCount is the number of observables the subclass may register; the list arrives
     * already found in the inflated layout.
     */
    protected NotificationAlarmTypeLayoutBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, RecyclerView alarmTypeList) {
        super(bindingComponent, root, localFieldCount);
        this.alarmTypeList = alarmTypeList;
    }

    public abstract void setViewModel(@Nullable NotificationViewModel viewModel);
}
