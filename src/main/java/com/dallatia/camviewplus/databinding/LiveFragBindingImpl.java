/*
 * Keeps the live screen in step with a LiveViewModel. setViewModel registers the title and eight
 * ViewStatus observables in local slots 0 to 8, and a change from any of them marks the binding
 * dirty. executeBindings then rewrites the title, the device panel's visibility, the tool icons
 * and the landscape bars. One shared click listener maps the tapped view's id to a view-model
 * action, and five views found by id are mapped into slots 11 to 15 for the base class's public
 * fields.
 */
package com.dallatia.camviewplus.databinding;

import android.content.res.Configuration;
import android.databinding.DataBindingComponent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.dallatia.camviewplus.BR;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.live.LiveViewModel;

/**
 * The live screen's bindings: the page title, the device panel's visibility, the tool icons (as
 * button backgrounds), the buttons' clicks and, in landscape, the top and bottom bars' visibility.
 * Any change of a bound value rebinds them all.
 */
public class LiveFragBindingImpl extends LiveFragBinding {
    /**
     * Views found by id rather than by a binding tag, each with the slot it lands in; mapBindings
     * fills those slots, and the constructor hands them to the base class.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.vp_live, 11);
        sViewsWithIds.put(R.id.rv_device, 12);
        sViewsWithIds.put(R.id.ll_talk, 13);
        sViewsWithIds.put(R.id.tv_talk_stop, 14);
        sViewsWithIds.put(R.id.ll_bottom_toolbar, 15);
    }

    private final Object[] mBindings;
    private boolean mDirty = true;

    public LiveFragBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seventeen slots: 0 to 10 are tagged views, 11 to 15 the id views, and 16 the view whose
        // visibility follows landTopBarVisible.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }

    private LiveFragBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 9, (ViewPager) bindings[11], (RecyclerView) bindings[12], (View) bindings[13],
                (View) bindings[14], (View) bindings[15]);
        mBindings = bindings;
        // Dispatch by view id, so the listener works whatever slot a button lies in; an unlisted
        // id does nothing.
        View.OnClickListener clicks = v -> {
            LiveViewModel vm = mViewModel;
            if (vm == null) {
                return;
            }
            switch (v.getId()) {
                case R.id.tv_live_devices: vm.onDevice(); break;
                case R.id.tv_device_close: vm.onClickClose(); break;
                case R.id.tv_sound: vm.onSound(); break;
                case R.id.tv_capture: vm.onCapture(); break;
                case R.id.tv_record: vm.onRecord(); break;
                case R.id.tv_talk: vm.onTalk(); break;
                case R.id.tv_split: vm.onSplit(); break;
                case R.id.tv_playback: vm.intent2RemotePlayBack(); break;
                default:
            }
        };
        view(16).setTag(null);
        // Slots 0, 2 and 3 get no listener; executeBindings uses 2 for the title and 3 for the
        // device panel.
        for (int i = 0; i <= 10; i++) {
            view(i).setTag(null);
            if (i != 0 && i != 2 && i != 3) {
                view(i).setOnClickListener(clicks);
            }
        }
        setRootTag(root);
        invalidateAll();
    }

    private View view(int slot) {
        return (View) mBindings[slot];
    }

    @Override
    public void setViewModel(LiveViewModel viewModel) {
        mViewModel = viewModel;
        LiveViewModel.ViewStatus status = viewModel == null ? null : viewModel.viewStatus;
        // Slot numbers here must stay within the nine local fields given to super; a null model
        // registers nulls and drops the old model's observables.
        updateRegistration(0, viewModel == null ? null : viewModel.mLiveTitleText);
        updateRegistration(1, status == null ? null : status.deviceToolVisible);
        updateRegistration(2, status == null ? null : status.soundIconRes);
        updateRegistration(3, status == null ? null : status.recordStatus);
        updateRegistration(4, status == null ? null : status.talkIconRes);
        updateRegistration(5, status == null ? null : status.splitIconRes);
        updateRegistration(6, status == null ? null : status.landToolsVisible);
        updateRegistration(7, status == null ? null : status.landTopBarVisible);
        updateRegistration(8, status == null ? null : status.landBottomBarVisible);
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
        setViewModel((LiveViewModel) value);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
        LiveViewModel vm = mViewModel;
        if (vm == null) {
            return;
        }
        ((TextView) view(2)).setText(vm.mLiveTitleText.get());
        view(3).setVisibility(vm.viewStatus.deviceToolVisible.get() ? View.VISIBLE : View.GONE);
        // Sound, talk and split backgrounds come straight from resource ids held in the status,
        // while the record button switches between live_tool_on and live_tool_off.
        view(5).setBackgroundResource(vm.viewStatus.soundIconRes.get());
        view(7).setBackgroundResource(vm.viewStatus.recordStatus.get() ? R.drawable.live_tool_on : R.drawable.live_tool_off);
        view(8).setBackgroundResource(vm.viewStatus.talkIconRes.get());
        view(9).setBackgroundResource(vm.viewStatus.splitIconRes.get());
        // Orientation is read on each rebind from the root's resources.
        boolean portrait = getRoot().getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
        boolean tools = vm.viewStatus.landToolsVisible.get();
        // && binds tighter than ||: in portrait the bar is always shown, and in landscape it needs
        // both landToolsVisible and landTopBarVisible, so tools true with top bar false gives
        // GONE.
        view(16).setVisibility(portrait || tools && vm.viewStatus.landTopBarVisible.get() ? View.VISIBLE : View.GONE);
        llBottomToolbar.setVisibility(portrait || tools && vm.viewStatus.landBottomBarVisible.get() ? View.VISIBLE : View.GONE);
    }
}
