/*
 * Drives the live-view PTZ panel from a PtzToolViewModel. setViewModel subscribes to eleven
 * ObservableBoolean flags of the model's viewStatus, and any change to them marks the binding
 * dirty. The next executeBindings pass then redraws the tabs, sections and auto scan box from the
 * current flag values. One click listener, built in the constructor, finds which slot was tapped
 * and calls the matching model action. mDirty is shared by the observer callbacks and the rebind
 * pass, and is only touched under the object's lock.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallatia.camviewplus.BR;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.ptz.PtzToolViewModel;
import com.dallatia.camviewplus.customwidget.ptz.RepeatImageView;
import com.dallatia.camviewplus.customwidget.seekbar.IndicatorSeekBar;

import java.util.Arrays;

/**
 * The PTZ panel's bindings: the tabs (1-5, shown by the view status, on while their section shows)
 * and close (6), the sections (7 direction, 9 cruise, 10 presets, 11 adjust, 12 speed), the auto
 * scan box (8), the speed bar's range (13) and the repeat listener of the 20 buttons (14-33).
 */
public class LivePtzToolBindingImpl extends LivePtzToolBinding {
    /**
     * Places the two views that have ids but no bound expression in slots 34 and 35 of the array
     * that mapBindings fills.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Section slot for each tab, in tab order: tab i + 1 pairs with SECTIONS[i]. Slot 8 is skipped
     * because it holds the auto scan box.
     */
    private static final int[] SECTIONS = {7, 9, 10, 11, 12};

    static {
        sViewsWithIds.put(R.id.ll_pzt_tool, 34);
        sViewsWithIds.put(R.id.tv_speedup, 35);
    }

    private final Object[] mBindings;
    private boolean mDirty = true;

    public LivePtzToolBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, null, sViewsWithIds));
    }

    private LivePtzToolBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 11, (RecyclerView) bindings[10], (RecyclerView) bindings[9], (TextView) bindings[35],
                (IndicatorSeekBar) bindings[13], (LinearLayout) bindings[34]);
        mBindings = bindings;
        View.OnClickListener clicks = v -> {
            PtzToolViewModel vm = mViewModel;
            if (vm == null) {
                return;
            }
            // indexOf compares with equals, which for views is identity, so the tapped view's slot
            // picks the action. Slot 8 is the only other slot given this listener, so it falls to
            // onCheckBoxClick.
            switch (Arrays.asList(mBindings).indexOf(v)) {
                case 1: vm.onDirect(); break;
                case 2: vm.onCruise(); break;
                case 3: vm.onPreset(); break;
                case 4: vm.onAdjust(); break;
                case 5: vm.onSpeedup(); break;
                case 6: vm.onClose(); break;
                default: vm.onCheckBoxClick(v);
            }
        };
        for (int i = 0; i <= 33; i++) {
            view(i).setTag(null);
            // Slots 1-6 and 8 get the shared listener; slot 7, the direction section, does not.
            if (i >= 1 && i <= 8 && i != 7) {
                view(i).setOnClickListener(clicks);
            }
        }
        setRootTag(root);
        invalidateAll();
    }

    private View view(int slot) {
        return (View) mBindings[slot];
    }

    /** Shown sections (0-4), shown tabs (5-9), auto scan (10). */
    private static ObservableBoolean[] observed(PtzToolViewModel vm) {
        // This order is shared with setViewModel's registration slots and with the o[i], o[i + 5]
        // and o[10] indexes in executeBindings. Reordering it shifts every flag.
        PtzToolViewModel.ViewStatus s = vm.viewStatus;
        return new ObservableBoolean[]{s.showPtzControl, s.showCruise, s.showPresetRecycler, s.showAdjust, s.showSpeedup,
                s.showPtzControlIv, s.showCruiseIv, s.showPresetRecyclerIv, s.showAdjustIv, s.showSpeedupIv, s.autoCruise};
    }

    @Override
    public void setViewModel(PtzToolViewModel viewModel) {
        mViewModel = viewModel;
        // With no model, eleven nulls are registered, which drops the listeners on the previous
        // model's flags.
        ObservableBoolean[] observed = viewModel == null ? new ObservableBoolean[11] : observed(viewModel);
        for (int i = 0; i < observed.length; i++) {
            updateRegistration(i, observed[i]);
        }
        notifyPropertyChanged(BR.viewModel);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirty = true;
        }
        requestRebind();
    }

    @Override
    public synchronized boolean hasPendingBindings() {
        return mDirty;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId != BR.viewModel) {
            return false;
        }
        setViewModel((PtzToolViewModel) value);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // Returning true makes the base class schedule a rebind, so a change to any of the
            // eleven flags leads to a full pass.
            mDirty = true;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flag is cleared before the model is read, so a flag change that arrives during
            // this pass marks the binding dirty again.
            mDirty = false;
        }
        PtzToolViewModel vm = mViewModel;
        if (vm == null) {
            return;
        }
        ObservableBoolean[] o = observed(vm);
        for (int i = 0; i < 5; i++) {
            // Example for i = 1: tab slot 2 is shown while showCruiseIv is true, and its
            // background is on while showCruise is true. Section slot 9 follows the same
            // showCruise flag.
            view(i + 1).setVisibility(o[i + 5].get() ? View.VISIBLE : View.GONE);
            view(i + 1).setBackgroundResource(o[i].get() ? R.drawable.live_tool_on : R.drawable.live_tool_off);
            view(SECTIONS[i]).setVisibility(o[i].get() ? View.VISIBLE : View.GONE);
        }
        ((CheckBox) view(8)).setChecked(o[10].get());
        ((IndicatorSeekBar) view(13)).setRange(vm.getSpeedMin(), vm.getSpeedMax());
        // Listeners are reattached on every pass, so the twenty repeat buttons use the current
        // model's repeatListener.
        for (int i = 14; i <= 33; i++) {
            PtzToolViewModel.setRepeatListener((RepeatImageView) view(i), vm.repeatListener);
        }
    }
}
