/*
 * Declares the typed binding for the fisheye panel: the FishEyeViewModel it shows and the abstract
 * setter that registers its observables and rebinds.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.dallatia.camviewplus.customwidget.fisheye.FishEyeViewModel;

/**
 * Binding of layout live_fisheye_tool (the fisheye panel) to a FishEyeViewModel.
 */
public abstract class LiveFisheyeToolBinding extends ViewDataBinding {
    /**
     * Read by the click listener and executeBindings; null makes both do nothing.
     */
    protected FishEyeViewModel mViewModel;

    protected LiveFisheyeToolBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(FishEyeViewModel viewModel);
}
