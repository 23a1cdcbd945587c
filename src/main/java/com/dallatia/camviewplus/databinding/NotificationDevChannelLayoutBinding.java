/*
 * Declares the device/channel filter panel binding: it exposes the list for the screen to fill and
 * leaves wiring the viewModel variable to a subclass.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dallatia.camviewplus.notification.NotificationViewModel;

/** Binding of layout notification_dev_channel_layout (the device/channel filter panel). */
public abstract class NotificationDevChannelLayoutBinding extends ViewDataBinding {
    public final RecyclerView recycler;
    protected NotificationViewModel mViewModel;

    /**
     * localFieldCount is the number of observables the subclass may register; the list arrives
     * already found in the inflated layout.
     */
    protected NotificationDevChannelLayoutBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, RecyclerView recycler) {
        super(bindingComponent, root, localFieldCount);
        this.recycler = recycler;
    }

    public abstract void setViewModel(@Nullable NotificationViewModel viewModel);
}
