/*
 * Declares the typed binding for the live screen: the five views the implementation maps by id,
 * exposed as public final fields, and the LiveViewModel, set through an abstract setter.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dallatia.camviewplus.live.LiveViewModel;

/**
 * Binding of layout live_frag (the live screen) to a LiveViewModel.
 */
public abstract class LiveFragBinding extends ViewDataBinding {
    /**
     * Filled by the subclass from binding slots 11 to 15, in this order.
     */
    public final ViewPager vpLive;
    public final RecyclerView rvDevice;
    public final View llTalk;
    public final View tvTalkStop;
    public final View llBottomToolbar;
    /**
     * Read by the click listener and executeBindings; null makes them do nothing.
     */
    protected LiveViewModel mViewModel;

    protected LiveFragBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ViewPager vpLive,
                              RecyclerView rvDevice, View llTalk, View tvTalkStop, View llBottomToolbar) {
        super(bindingComponent, root, localFieldCount);
        this.vpLive = vpLive;
        this.rvDevice = rvDevice;
        this.llTalk = llTalk;
        this.tvTalkStop = tvTalkStop;
        this.llBottomToolbar = llBottomToolbar;
    }

    public abstract void setViewModel(LiveViewModel viewModel);
}
