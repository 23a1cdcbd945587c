/*
 * Declares the typed binding for the PTZ panel: five views exposed as public final fields, the
 * PtzToolViewModel and its abstract setter. The constructor only stores the views it is handed and
 * passes the local field count to the base class.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallatia.camviewplus.customwidget.ptz.PtzToolViewModel;
import com.dallatia.camviewplus.customwidget.seekbar.IndicatorSeekBar;

/**
 * Binding of layout live_ptz_tool (the PTZ panel) to a PtzToolViewModel.
 */
public abstract class LivePtzToolBinding extends ViewDataBinding {
    /**
     * Set once in the constructor and never replaced.
     */
    public final RecyclerView recyclerPreset;
    public final RecyclerView recyclerCurise;
    public final TextView tvSpeedup;
    public final IndicatorSeekBar isbSpeedup;
    public final LinearLayout llPztTool;
    protected PtzToolViewModel mViewModel;

    protected LivePtzToolBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, RecyclerView recyclerPreset,
                                 RecyclerView recyclerCurise, TextView tvSpeedup, IndicatorSeekBar isbSpeedup, LinearLayout llPztTool) {
        // localFieldCount is the number of observables the subclass may register.
        super(bindingComponent, root, localFieldCount);
        this.recyclerPreset = recyclerPreset;
        this.recyclerCurise = recyclerCurise;
        this.tvSpeedup = tvSpeedup;
        this.isbSpeedup = isbSpeedup;
        this.llPztTool = llPztTool;
    }

    public abstract void setViewModel(PtzToolViewModel viewModel);
}
