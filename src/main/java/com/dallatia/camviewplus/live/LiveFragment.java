package com.dallatia.camviewplus.live;

import android.Manifest;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.BaseFragment;
import com.dallatia.camviewplus.base.callback.FragmentCallback;
import com.dallatia.camviewplus.customwidget.ProgressDialog;
import com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview.LoadInterface;
import com.dallatia.camviewplus.customwidget.fisheye.FishEyeViewModel;
import com.dallatia.camviewplus.customwidget.fisheye.LiveFishEyeViewModelEvent;
import com.dallatia.camviewplus.customwidget.ptz.LivePtzViewEvent;
import com.dallatia.camviewplus.customwidget.ptz.PtzToolView;
import com.dallatia.camviewplus.customwidget.ptz.PtzToolViewModel;
import com.dallatia.camviewplus.customwidget.talk.TalkViewModel;
import com.dallatia.camviewplus.databinding.LiveFisheyeToolBinding;
import com.dallatia.camviewplus.databinding.LiveFragBinding;
import com.dallatia.camviewplus.model.data.ActionEvent;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDeviceEvent;
import com.dallatia.camviewplus.utils.settings.ProductSelector;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The live screen ("Live"): the grid of live videos, the device panel and the tools, driven by a
 * LiveViewModel. A talk asks for the microphone first; the playback button opens
 * "remote_playback" with the selected channel's keys. A cell's PTZ and Fisheye buttons open those
 * panels for the selected cell; the PTZ panel follows the selection.
 */
public class LiveFragment extends BaseFragment implements LoadInterface {
    private static final int REQUEST_RECORD_AUDIO = 1;
    @Inject
    LiveViewModel mViewModel;
    @Inject
    PtzToolViewModel mPtzToolViewModel;
    @Inject
    FishEyeViewModel mFishEyeViewModel;
    private PtzToolView mPtzToolView;
    private View mFishEyeTool;
    private LiveFragBinding mBinding;
    private LiveGridAdapter mGridAdapter;
    private LiveDeviceAdapter mDeviceAdapter;
    private TalkViewModel mTalkViewModel;
    private ProgressDialog mProgressDialog;
    private final Observable.OnPropertyChangedCallback mTalkPermission = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            if (!"apply permission".equals(mViewModel.talkPermissionObservable.get())) {
                return;
            }
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                startTalk();
            } else {
                requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, REQUEST_RECORD_AUDIO);
            }
        }
    };
    private final Observable.OnPropertyChangedCallback mPanels = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            mBinding.llTalk.setVisibility(mTalkViewModel.isTalking.get() ? View.VISIBLE : View.GONE);
            if (sender == mViewModel.viewStatus.deviceToolVisible && mViewModel.viewStatus.deviceToolVisible.get()) {
                mDeviceAdapter.refresh();
            }
        }
    };

    @Override
    public String getLogTAG() {
        return "LiveFragment";
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DaggerLiveComponent.builder().liveModule(new LiveModule(getActivity())).build().inject(this);
        mBinding = DataBindingUtil.inflate(inflater, R.layout.live_frag, container, false);
        mBinding.setViewModel(mViewModel);
        mGridAdapter = new LiveGridAdapter(mBinding.vpLive, mViewModel);
        mViewModel.setLiveGridAdapter(mGridAdapter);
        mViewModel.setLoadInterface(this);
        mTalkViewModel = new TalkViewModel(mViewModel);
        mViewModel.setTalkViewModel(mTalkViewModel);
        mDeviceAdapter = new LiveDeviceAdapter(mViewModel, mViewModel, ProductSelector.productConfig.isUseFavoriteGroup());
        mBinding.rvDevice.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.rvDevice.setAdapter(mDeviceAdapter);
        mDeviceAdapter.refresh();
        ViewGroup panels = mBinding.getRoot().findViewById(R.id.ll_live_panels);
        mPtzToolViewModel.initPtzControl();
        mPtzToolView = new PtzToolView(getContext(), mPtzToolViewModel);
        mPtzToolView.setVisibility(View.GONE);
        panels.addView(mPtzToolView);
        LiveFisheyeToolBinding fishEye = DataBindingUtil.inflate(inflater, R.layout.live_fisheye_tool, panels, true);
        fishEye.setViewModel(mFishEyeViewModel);
        mFishEyeTool = fishEye.getRoot();
        mFishEyeTool.setVisibility(View.GONE);
        mViewModel.setFishEyeViewModel(mFishEyeViewModel);
        mViewModel.addILiveVideoInterface(cell -> {
            if (cell.getRsChannel() == null) {
                mPtzToolView.setVisibility(View.GONE);
            } else {
                mPtzToolViewModel.setRSChannel(cell.getRsChannel());
            }
        });
        mViewModel.selectedView(mGridAdapter.getCell(0));
        mBinding.llBottomToolbar.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> {
            int[] location = new int[2];
            v.getLocationInWindow(location);
            mViewModel.setBottomToolbarTop(location[1]);
        });
        mBinding.tvTalkStop.setOnClickListener(v -> mViewModel.tryCloseTalking());
        mViewModel.talkPermissionObservable.addOnPropertyChangedCallback(mTalkPermission);
        mTalkViewModel.isTalking.addOnPropertyChangedCallback(mPanels);
        mViewModel.viewStatus.deviceToolVisible.addOnPropertyChangedCallback(mPanels);
        mViewModel.registerEvent();
        EventBus.getDefault().register(this);
        return mBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        mViewModel.unRegisterEvent();
        mViewModel.tryCloseTalking();
        mViewModel.closeAllChannel();
        mViewModel.talkPermissionObservable.removeOnPropertyChangedCallback(mTalkPermission);
        mViewModel.viewStatus.deviceToolVisible.removeOnPropertyChangedCallback(mPanels);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_RECORD_AUDIO && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startTalk();
        } else {
            mViewModel.talkPermissionObservable.set("");
        }
    }

    /** With the microphone allowed: a device talk with the selected channel's device. */
    private void startTalk() {
        boolean canTalk = mViewModel.viewStatus.talkIconRes.get() == R.drawable.ic_twowaytalk;
        mViewModel.doTalk();
        VideoViewModel selected = mViewModel.mVideoViewModel.get();
        RSChannel channel = selected == null ? null : selected.getRsChannel();
        if (canTalk && channel != null && channel.getmDevice().isConnected.get()) {
            mTalkViewModel.startTalk(channel, channel.getmDevice().isSupportDeviceTalk());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveEvent(LiveVideoViewViewModelEvent event) {
        VideoViewModel selected = mViewModel.mVideoViewModel.get();
        if (event.getEventType() == 8 && Boolean.TRUE.equals(event.getData()) && selected != null) {
            mViewModel.onSplitChanged(!selected.isMaxSize(), false);
        } else if (event.getEventType() == 11 && getActivity() instanceof FragmentCallback) {
            Bundle bundle = null;
            RSChannel channel = selected == null ? null : selected.getRsChannel();
            if (channel != null) {
                bundle = new Bundle();
                bundle.putLong("devprimaryKey", channel.getmDevice().getModel().getPrimaryKey());
                bundle.putLong("chnprimaryKey", channel.getModel().getPrimaryKey());
            }
            ((FragmentCallback) getActivity()).changeFragmentCallback("remote_playback", bundle);
        } else if (event.getEventType() == 9 && selected != null && selected.getRsChannel() != null) {
            mPtzToolViewModel.setRSChannel(selected.getRsChannel());
            mPtzToolView.setVisibility(View.VISIBLE);
        } else if (event.getEventType() == 10 && selected != null && selected.getRsChannel() != null) {
            mFishEyeViewModel.openFish();
            mFishEyeTool.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPtzEvent(LivePtzViewEvent event) {
        if (event.getEventType() == 1) {
            mPtzToolView.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFishEyeEvent(LiveFishEyeViewModelEvent event) {
        if (event.getEventType() == 1) {
            mFishEyeTool.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActionEvent(ActionEvent event) {
        if (event.getType() == RSDefine.ActionEventType.NotifyDataSetChanged) {
            mDeviceAdapter.refresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceEvent(RSDeviceEvent event) {
        mDeviceAdapter.refresh();
    }

    @Override
    public void showLoading() {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(getActivity());
        }
        mProgressDialog.show();
    }

    @Override
    public void dismissLoading() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }
}
