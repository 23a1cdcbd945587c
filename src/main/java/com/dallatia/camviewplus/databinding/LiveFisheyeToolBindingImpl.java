/*
 * Drives the fisheye panel from a FishEyeViewModel. setViewModel registers nineteen observables,
 * sixteen ObservableBooleans from its ViewStatus plus three icon sources, and a change from any of
 * them marks the binding dirty. executeBindings then redraws every icon and visibility. All
 * buttons share one click listener that finds the tapped view's slot in the binding array and
 * calls the matching view-model method. The slot numbers, the SLOTS and ICONS tables and the order
 * returned by observed must agree with one another.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.Observable;
import android.databinding.ObservableBoolean;
import android.view.View;

import com.dallatia.camviewplus.BR;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.fisheye.FishEyeViewModel;

import java.util.Arrays;

/**
 * The fisheye panel's bindings: the mount and view tabs (1, 2: their icons), auto cruise (3) and
 * close (4); the mount row (5: desk, ceiling, wall, tilt, 6-9) and the view row (10: original,
 * cylinder, flat, 2-way, 4-way, 11-15), each button's icon on while it is chosen.
 */
public class LiveFisheyeToolBindingImpl extends LiveFisheyeToolBinding {
    /**
     * Mount buttons 6 to 9 and view buttons 11 to 15; entry i of SLOTS, ICONS and observed(...)
     * for i up to 8 describe the same button.
     */
    private static final int[] SLOTS = {6, 7, 8, 9, 11, 12, 13, 14, 15};
    /**
     * Each pair is off then on; the chosen flag picks the index.
     */
    private static final int[][] ICONS = {{R.drawable.ic_desktop, R.drawable.ic_desktop_on}, {R.drawable.ic_ceil, R.drawable.ic_ceil_on},
            {R.drawable.ic_wall, R.drawable.ic_wall_on}, {R.drawable.ic_tilt, R.drawable.ic_tilt_on},
            {R.drawable.ic_initial, R.drawable.ic_initial_on}, {R.drawable.ic_cylinder, R.drawable.ic_cylinder_on},
            {R.drawable.ic_flattened, R.drawable.ic_flattened_on}, {R.drawable.ic_2way, R.drawable.ic_2way_on},
            {R.drawable.ic_split, R.drawable.ic_split_on}};
    private final Object[] mBindings;
    private boolean mDirty = true;

    public LiveFisheyeToolBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, null));
    }

    private LiveFisheyeToolBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 19);
        mBindings = bindings;
        View.OnClickListener clicks = v -> {
            FishEyeViewModel vm = mViewModel;
            if (vm == null) {
                return;
            }
            // Looks up the tapped view's slot in mBindings; the default branch serves slot 15, the
            // 4-way button.
            switch (Arrays.asList(mBindings).indexOf(v)) {
                case 1: vm.onFish(); break;
                case 2: vm.onInital(); break;
                case 3: vm.onAutoCruise(); break;
                case 4: vm.onClose(); break;
                case 6: vm.onDeskTop(); break;
                case 7: vm.onCeil(); break;
                case 8: vm.onWall(); break;
                case 9: vm.onTilt(); break;
                case 11: vm.onInitFish(); break;
                case 12: vm.onCylinder(); break;
                case 13: vm.onFlat(); break;
                case 14: vm.on2Way(); break;
                default: vm.on4Way();
            }
        };
        // Slots 0, 5 and 10 get no listener; every other slot is a button.
        for (int i = 0; i < bindings.length; i++) {
            view(i).setTag(null);
            if (i != 0 && i != 5 && i != 10) {
                view(i).setOnClickListener(clicks);
            }
        }
        setRootTag(root);
        invalidateAll();
    }

    private View view(int slot) {
        return (View) mBindings[slot];
    }

    /** Chosen (0-8, in SLOTS order), shown (9-13: the view row's), isShowFish (14), auto cruise (15). */
    private static ObservableBoolean[] observed(FishEyeViewModel vm) {
        FishEyeViewModel.ViewStatus s = vm.viewStatus;
        return new ObservableBoolean[]{s.isCheckDesktop, s.isCheckCeil, s.isCheckWall, s.isCheckTilt, s.isCheckInitFish,
                s.isCheckCylinder, s.isCheckFlat, s.isCheck2Way, s.isCheck4Way, s.isShowInitFish, s.isShowCylinder,
                s.isShowFlat, s.isShow2Way, s.isShow4Way, s.isShowFish, s.isCheckAutoCruise};
    }

    @Override
    public void setViewModel(FishEyeViewModel viewModel) {
        mViewModel = viewModel;
        // copyOf pads the sixteen booleans with three nulls up to nineteen, the local field count,
        // and the three sources then fill those slots; a null model registers nineteen nulls and
        // so drops the old model's observables.
        Observable[] observed = viewModel == null ? new Observable[19] : Arrays.copyOf(observed(viewModel), 19, Observable[].class);
        if (viewModel != null) {
            observed[16] = viewModel.fishSrc;
            observed[17] = viewModel.initSrc;
            observed[18] = viewModel.autoCruiseSrc;
        }
        // Registration happens here, not in executeBindings, so the observables are taken from the
        // view model as it is when set.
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
        setViewModel((FishEyeViewModel) value);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any registered change rebinds the whole panel.
        synchronized (this) {
            mDirty = true;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirty = false;
        }
        FishEyeViewModel vm = mViewModel;
        if (vm == null) {
            return;
        }
        ObservableBoolean[] o = observed(vm);
        // Example: i 5 is slot 12, cylinder; its icon is ic_cylinder_on while isCheckCylinder is
        // set, and its visibility follows o[10], isShowCylinder. The mount buttons, i 0 to 3, keep
        // their visibility.
        for (int i = 0; i < SLOTS.length; i++) {
            view(SLOTS[i]).setBackgroundResource(ICONS[i][o[i].get() ? 1 : 0]);
            if (i >= 4) {
                view(SLOTS[i]).setVisibility(o[i + 5].get() ? View.VISIBLE : View.GONE);
            }
        }
        view(1).setBackgroundResource(vm.fishSrc.get());
        view(2).setBackgroundResource(vm.initSrc.get());
        // While auto cruise is on, its button shows live_tool_on; otherwise it shows the view
        // model's autoCruiseSrc.
        view(3).setBackgroundResource(o[15].get() ? R.drawable.live_tool_on : vm.autoCruiseSrc.get());
        // Exactly one of the two rows shows: the mount row while isShowFish is set, and the view
        // row otherwise.
        view(5).setVisibility(o[14].get() ? View.VISIBLE : View.GONE);
        view(10).setVisibility(o[14].get() ? View.GONE : View.VISIBLE);
    }
}
