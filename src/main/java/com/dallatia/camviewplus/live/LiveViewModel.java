/*
 * Drives the live preview screen through data-binding observables: it tracks the selected video
 * cell in mVideoViewModel and reflects that cell's channel and device in the ViewStatus icons and
 * visibility flags. Several icon resource IDs double as state: an "_invalid" talk, sound or split
 * icon makes the matching button handler do nothing. Device, group and channel clicks build
 * channel lists and hand them to the LiveGridAdapter, which must be set before any play or stop
 * call. Talk callbacks flip the isDeviceTalking and isChannelTalking flags and lock or restore the
 * toolbar. Renames, alarm switches and flood-light commands run on RxJava background threads and
 * report back on the main thread, while EventBus delivery needs registerEvent before and
 * unRegisterEvent after use.
 */
package com.dallatia.camviewplus.live;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.databinding.BaseObservable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.widget.CompoundButton;

import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.StreamTypeViewModel;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialog;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialogAction;
import com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview.FaceIntelligenceViewModelEvent;
import com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview.LoadInterface;
import com.dallatia.camviewplus.customwidget.fisheye.FishEyeViewModel;
import com.dallatia.camviewplus.customwidget.talk.OnTalkStatusCallback;
import com.dallatia.camviewplus.customwidget.talk.TalkViewModel;
import com.dallatia.camviewplus.functions.AlarmFunctions;
import com.dallatia.camviewplus.functions.DeviceFunctions;
import com.dallatia.camviewplus.live.cast.CastChannelInterface;
import com.dallatia.camviewplus.live.group.GroupItemClickListener;
import com.dallatia.camviewplus.live.pair.PairActivity;
import com.dallatia.camviewplus.live.pair.PairStationDeviceActivity;
import com.dallatia.camviewplus.model.data.ActionEvent;
import com.dallatia.camviewplus.model.data.AlarmInfoRepostiory;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.model.data.RSDeviceEvent;
import com.dallatia.camviewplus.model.data.RSGroup;
import com.dallatia.camviewplus.model.data.RSGroupChannel;
import com.dallatia.camviewplus.utils.AudioUtil;
import com.dallatia.camviewplus.utils.SnapShotUtil;
import com.dallatia.camviewplus.utils.AppFileUtils;
import com.dallatia.camviewplus.utils.AppLog2;
import com.dallatia.camviewplus.utils.FloodLightUtil;
import com.dallatia.camviewplus.utils.settings.ProductSelector;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class LiveViewModel extends BaseObservable implements OnTalkStatusCallback, DeviceChannelListener, GroupItemClickListener, LiveViewListener {

    private static final String TAG = "LiveViewModel";

    /**
     * Flag for whether the device list is shown; bound to the view.
     */
    public final ObservableBoolean showDevListObservable = new ObservableBoolean(false);
    /**
     * Page indicator text in the form "current/total", rewritten by pageIndexChanged.
     */
    public final ObservableField<String> mLiveTitleText   = new ObservableField<>("1/1");
    /**
     * The currently selected video cell; null until selectedView first runs, which is why most
     * handlers return early on null.
     */
    public final ObservableField<VideoViewModel> mVideoViewModel    = new ObservableField<>();
    public final ObservableField<Integer> mShowMode = new ObservableField<>(0);
    /**
     * Set to "apply permission" by onTalk and cleared by doTalk; clearing it lets the next onTalk
     * register as a change again.
     */
    @SuppressWarnings("unused")
    public final ObservableField<String> talkPermissionObservable = new ObservableField<>("");

    /**
     * {@code true} : cast connected; Otherwise, {@code false}.
     */
    public final ObservableBoolean isCastConnected = new ObservableBoolean(false);
    /**
     * {@code true} : fling connected; Otherwise, {@code false}.
     */
    public final ObservableBoolean isFlingConnected = new ObservableBoolean(false);

    /**
     * True between onTalkStart(true) and onTalkStop(true) or deviceTalkClosed; while true, touch
     * dispatch is refused and device-list clicks stop the talk first.
     */
    public boolean isDeviceTalking = false;
    /**
     * Only cleared by closeChannelTalk; none of the code here sets it to true.
     */
    public boolean isChannelTalking = false;
    @SuppressWarnings("all")
    public boolean isMute = true;

    @Inject Context mContext;
    @Inject SnapShotUtil mSnapShotUtil;
    /**
     * Shared repository instance; changeDevName uses it to rename the device in stored alarm
     * records.
     */
    public AlarmInfoRepostiory alarmInfoRepostiory = AlarmInfoRepostiory.INSTANCE;

    private LoadInterface mLoadInterface;
    private TalkViewModel mTalkViewModel;
    /**
     * Listeners told of every selection change in selectedView; filled by addILiveVideoInterface
     * and emptied by clearILiveVideoInterface.
     */
    private List<LiveVideoInterface> mLiveVideoInterfaces = new ArrayList<>();
    /**
     * Y position handed to the snapshot animation as its end point; stays 0 until
     * setBottomToolbarTop is called.
     */
    private int bottomToolbarTop;

    private LiveGridAdapter mLiveGridAdapter;
    private CastChannelInterface mCastChannelInterface;
    /**
     * Device that is about to talk or is talking, remembered by doTalk and released by
     * deviceTalkClosed.
     */
    private RSDevice mTalkingDevice = null;
    private FishEyeViewModel mFishEyeViewModel;
    private StreamTypeViewModel mStreamTypeViewModel;

    public ViewStatus viewStatus = new ViewStatus();
    /**
     * Plain holder of the binding flags and icon IDs for the toolbars and overlays; the outer
     * class reads the icon values back to decide which actions are allowed.
     */
    public static class ViewStatus {
        /**
         * 人脸识别界面禁用
         */
        public final ObservableBoolean faceViewDisabled = new ObservableBoolean(false);
        /** 横屏模式Top工具栏显示 */
        public final ObservableBoolean landTopBarVisible = new ObservableBoolean(true);
        /** 横屏模式Bottom工具栏显示 */
        public final ObservableBoolean landBottomBarVisible = new ObservableBoolean(true);
        /**
         * Shared landscape tools flag; showLandTool flips it together with the top and bottom
         * bars, while onDevice and onFavor only hide it.
         */
        public final ObservableBoolean landToolsVisible = new ObservableBoolean(true);
        public final ObservableBoolean toolbarVisible = new ObservableBoolean(true);
        @SuppressWarnings("all")
        public final ObservableBoolean controlBarVisible = new ObservableBoolean(true);
        public final ObservableBoolean actionBarVisible = new ObservableBoolean(true);
        /**
         * Starting value comes from the product configuration when this holder is created.
         */
        public final ObservableBoolean favoriteGroupVisible = new ObservableBoolean(ProductSelector.productConfig.isUseFavoriteGroup());
        public final ObservableBoolean faceViewVisible = new ObservableBoolean(false);
        public final ObservableBoolean deviceToolVisible = new ObservableBoolean(false);
        @SuppressWarnings("all")
        public final ObservableBoolean popupVisible = new ObservableBoolean(false);
        @SuppressWarnings("all")
        public final ObservableBoolean overlayVisible = new ObservableBoolean(false);
        /**
         * 是否在录像中
         */
        public final ObservableBoolean recordStatus = new ObservableBoolean(false);
        /** 静音图标 */
        public final ObservableInt soundIconRes = new ObservableInt(R.drawable.ic_audiooff);
        /** 语音对讲图标 */
        public final ObservableInt talkIconRes = new ObservableInt(R.drawable.ic_twowaytalk);
        /** 切窗按钮图标 */
        public final ObservableInt splitIconRes = new ObservableInt(R.drawable.ic_split);
        @SuppressWarnings("all")
        public final ObservableBoolean tipVisible = new ObservableBoolean(false);
    }

    @Inject
    public LiveViewModel() {
    }

    @Override
    public boolean canDispatchTouchEvent() {
        // No touch dispatch while device talking.
        return !isDeviceTalking;
    }

    /**
     * Only asks the talk view model to stop; isDeviceTalking is left as is, since onTalkStop and
     * deviceTalkClosed are where this class clears it.
     */
    public void closeDevTalk() {
        if (mTalkViewModel != null) {
            mTalkViewModel.stopTalk();
        }
    }

    public void closeChannelTalk() {
        if (mTalkViewModel != null) {
            mTalkViewModel.stopTalk();
        }
        isChannelTalking = false;
    }

    /**
     * Device talk takes priority over channel talk; when neither is active the method returns
     * before mTalkViewModel.onClose, so onClose only follows an actual stop.
     */
    public void tryCloseTalking() {
        if (isDeviceTalking) {
            closeDevTalk();
        } else if (isChannelTalking) {
            closeChannelTalk();
        } else {
            return;
        }
        mTalkViewModel.onClose();
    }

    /**
     * Posts a face intelligence event with type 1 for its subscribers.
     */
    public void onAI() {
        EventBus.getDefault().post(new FaceIntelligenceViewModelEvent(1));
    }

    /**
     * Toggles between the sound-on and sound-off icons. When the icon is ic_audiooff_invalid, as
     * during a talk, neither branch matches and the final check also skips the stream update, so a
     * tap changes nothing. Example: icon audiooff, tap, icon becomes audioon, isMute becomes
     * false, speaker mode is reset and the cell is told to open sound.
     */
    public void onSound() {
        if (mVideoViewModel.get() == null)
            return;
        RSChannel rsChannel = mVideoViewModel.get().getRsChannel();
        if (rsChannel == null)
            return;

        if (!rsChannel.getmDevice().isConnected.get()) {
            return;
        }
        if (viewStatus.soundIconRes.get() == R.drawable.ic_audiooff) {
            viewStatus.soundIconRes.set(R.drawable.ic_audioon);
            isMute = false;
            AudioUtil.getManager().resetSpeakMode();
        } else if (viewStatus.soundIconRes.get() == R.drawable.ic_audioon) {
            viewStatus.soundIconRes.set(R.drawable.ic_audiooff);
            isMute = true;
        }
        if (viewStatus.soundIconRes.get() != R.drawable.ic_audiooff_invalid) {
            mVideoViewModel.get().setNeedOpenSound(!isMute);
        }
    }

    /**
     * Does nothing while the talk icon is invalid or a device talk is already running; otherwise
     * it only raises the permission request flag, and doTalk is the next step.
     */
    public void onTalk() {
        if (viewStatus.talkIconRes.get() == R.drawable.ic_twowaytalk_invalid) {
            return;
        }

        if (!isDeviceTalking) {
            talkPermissionObservable.set("apply permission");
        }
    }

    /**
     * {@code onTalkStart} function callback.
     *
     * @param deviceTalk need device talk or not
     */
    @Override
    public void onTalkStart(boolean deviceTalk) {
        // Device talk marks the remembered device as talking; both talk kinds lock the toolbar
        // through setTalkToolStatus(true).
        AppLog2.d(TAG, "onTalkStart deviceTalk: " + deviceTalk);
        if (deviceTalk) {
            isDeviceTalking = true;
            if (mTalkingDevice != null) {
                mTalkingDevice.setDevTalkStatus(true);
            }
        }
        setTalkToolStatus(true);
    }

    /**
     * {@code onTalkStop} function callback.
     *
     * @param deviceTalk are you using device talk or not
     */
    @Override
    public void onTalkStop(boolean deviceTalk) {
        // Only device talk is undone here; channel talk restores the toolbar in onTalkClosed
        // instead.
        AppLog2.d(TAG, "onTalkStop deviceTalk: " + deviceTalk);
        if (deviceTalk) {
            isDeviceTalking = false;
            deviceTalkClosed();
        }
    }

    /**
     * {@code onTalkClosed} function callback.
     *
     * @param deviceTalk are you using device talk or not
     */
    @Override
    public void onTalkClosed(boolean deviceTalk) {
        // The mirror of onTalkStop: for channel talk the toolbar is restored on close, while
        // device talk was already restored on stop.
        AppLog2.d(TAG, "onTalkClosed");
        if (!deviceTalk) {
            setTalkToolStatus(false);
        }
    }

    /**
     * With isTalk true, the cell's sound is cut and the split, sound and talk icons all switch to
     * their invalid forms, which blocks onSplit, onSound and onTalk. With isTalk false, sound
     * follows isMute again and the talk icon is valid only if the selected channel's device is
     * connected and supports device talk.
     */
    public void setTalkToolStatus(boolean isTalk) {
        if (mVideoViewModel.get() == null) {
            return;
        }
        if (isTalk) {
            mVideoViewModel.get().setNeedOpenSound(false);
            viewStatus.splitIconRes.set(R.drawable.ic_split_invalid);
            viewStatus.soundIconRes.set(R.drawable.ic_audiooff_invalid);
            viewStatus.talkIconRes.set(R.drawable.ic_twowaytalk_invalid);
        } else {
            mVideoViewModel.get().setNeedOpenSound(!isMute);
            viewStatus.splitIconRes.set(R.drawable.ic_split);
            if (isMute) {
                viewStatus.soundIconRes.set(R.drawable.ic_audiooff);
            } else {
                AudioUtil.getManager().openSpeakerMode();
                viewStatus.soundIconRes.set(R.drawable.ic_audioon);
            }
            if (mVideoViewModel.get().getRsChannel() != null && mVideoViewModel.get().getRsChannel().getmDevice() != null
                    && mVideoViewModel.get().getRsChannel().getmDevice().isConnected.get() && mVideoViewModel.get().getRsChannel().getmDevice().isSupportDeviceTalk()) {
                viewStatus.talkIconRes.set(R.drawable.ic_twowaytalk);
            } else {
                viewStatus.talkIconRes.set(R.drawable.ic_twowaytalk_invalid);
            }
        }
    }

    /**
     * Toggles the device tool panel; opening it also hides the landscape tools so the two do not
     * overlap. Event type 8 is posted with false either way.
     */
    public void onDevice() {
        if (viewStatus.deviceToolVisible.get()) {
            viewStatus.deviceToolVisible.set(false);
        } else {
            viewStatus.landToolsVisible.set(false);
            viewStatus.deviceToolVisible.set(true);
        }
        sendLiveEvent(8, false);
    }

    /**
     * Posts event type 12, then hides the landscape tools unless the device tool panel is showing.
     */
    public void onFavor() {
        EventBus.getDefault().post(new LiveVideoViewViewModelEvent(12));
        if (!viewStatus.deviceToolVisible.get()) {
            viewStatus.landToolsVisible.set(false);
        }
    }

    /**
     * Split is ignored while its icon is invalid, which setTalkToolStatus sets during a talk.
     * Otherwise any talk is closed first and event type 8 is posted with true. The icon then
     * toggles between ic_split and ic_split_on; an invalid icon matches neither branch and stays
     * as it is.
     */
    public void onSplit() {
        if (viewStatus.splitIconRes.get() != R.drawable.ic_split_invalid) {
            tryCloseTalking();
            sendLiveEvent(8, true);
        }
        if (viewStatus.splitIconRes.get() == R.drawable.ic_split_on) {
            viewStatus.splitIconRes.set(R.drawable.ic_split);
        } else if (viewStatus.splitIconRes.get() == R.drawable.ic_split) {
            viewStatus.splitIconRes.set(R.drawable.ic_split_on);
        }
    }

    public void onClickClose() {
        viewStatus.deviceToolVisible.set(false);
    }

    /**
     * Capture needs a selected, playing channel and permission 8 on its device. A null path from
     * previewCapture means the capture failed and only a toast is shown.
     */
    public void onCapture() {
        if (mVideoViewModel.get() == null) {
            return;
        }
        RSChannel rsChannel = mVideoViewModel.get().getRsChannel();
        if (rsChannel == null) {
            return;
        }

        // check if preview playing
        if (!rsChannel.isPreviewPlaying.get()) {
            return;
        }
        // check if no permission
        if (!rsChannel.getmDevice().hasPermission(8)) {
            ToastUtils.showShort(R.string.IDS_NOPERMISSION);
            return;
        }

        // The file path is passed on so the snapshot helper can animate the picture from the video
        // view to the toolbar.
        String filePath = mVideoViewModel.get().previewCapture();
        if (filePath != null) {
            saveSnapShot(filePath, mVideoViewModel.get().getVideoView());
        } else {
            ToastUtils.showShort(R.string.LIVE_CAPTURE_ERROR);
        }
    }

    /**
     * Starts or stops preview recording for the selected channel, if its device is connected and
     * grants permission 7. A start that previewStartRecord reports as failed returns before the
     * callback is attached and before the record status is refreshed.
     */
    public void onRecord() {
        if (mVideoViewModel.get() == null) {
            return;
        }

        RSChannel rsChannel = mVideoViewModel.get().getRsChannel();
        if (rsChannel == null) {
            return;
        }
        if (!rsChannel.getmDevice().isConnected.get()) {
            return;
        }
        // check if no permission
        if (!rsChannel.getmDevice().hasPermission(7)) {
            ToastUtils.showShort(R.string.IDS_NOPERMISSION);
            return;
        }

        // The callback is attached only after a successful start, so recordStatus also follows
        // recording that ends for other reasons, and it is detached on a manual stop.
        if (rsChannel.isPreviewRecording.get()) {
            mVideoViewModel.get().previewStopRecord();
            removePropertyChangedCallback(rsChannel);
        } else {
            boolean started = mVideoViewModel.get().previewStartRecord();
            if (!started) {
                return;
            }
            addPropertyChangedCallback(rsChannel);
        }
        updateRecordStatus();
    }

    /**
     * The animation starts at the video view's current size and window position and ends at
     * bottomToolbarTop; getLocationInWindow fills the two-element array with x then y.
     */
    private void saveSnapShot(String filePath, View videoView) {
        int sourceWidth = videoView.getWidth();
        int sourceHeight = videoView.getHeight();
        int finalPosition = bottomToolbarTop;
        int[] sourcePosition = new int[2];
        videoView.getLocationInWindow(sourcePosition);

        mSnapShotUtil
                .setFilePath(filePath)
                .setSourceWidth(sourceWidth)
                .setSourceHeight(sourceHeight)
                .setFinalPostion(finalPosition)
                .setSourcePosition(sourcePosition)
                .saveSnapShot();
    }

    public void addILiveVideoInterface(LiveVideoInterface liveViewItemInterface) {
        mLiveVideoInterfaces.add(liveViewItemInterface);
    }

    public void clearILiveVideoInterface() {
        mLiveVideoInterfaces.clear();
    }

    /**
     * Must be paired with unRegisterEvent; the two Event methods receive nothing until this is
     * called.
     */
    public void registerEvent() {
        EventBus.getDefault().register(this);
    }

    /**
     * Guarded by isRegistered, so calling it twice or without registering first does not fail.
     */
    public void unRegisterEvent() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void channelPairClick(RSDevice rsDevice, RSChannel rsChannel, boolean isStationDevice) {
        channelPair(rsDevice, rsChannel, isStationDevice);
    }

    public void setCastChannelInterface(CastChannelInterface castChannelInterface) {
        this.mCastChannelInterface = castChannelInterface;
    }

    /**
     * 更新人脸识别界面显示状态
     */
    public void showFaceView() {
        // The face view is shown only when a cell is selected, the view is not disabled, and the
        // selected cell reports faceViewShown.
        boolean showFaceView = false;
        if ((mVideoViewModel.get() == null) || viewStatus.faceViewDisabled.get()) {
            // 人脸识别界面禁用时不显示
            showFaceView = false;
        } else {
            VideoViewModel videoViewModel = mVideoViewModel.get();
            if (videoViewModel != null) {
                showFaceView = videoViewModel.faceViewShown.get();
            }
        }

        viewStatus.faceViewVisible.set(showFaceView);
    }

    /**
     * Sets the talk icon from the device: null gives invalid. An active device talk on a device in
     * talking state changes only the plain or invalid icon to ic_twowaytalk_on and leaves any
     * other icon alone. Otherwise a connected device that supports talk gets the plain icon, and
     * all other cases get the invalid one.
     */
    private void updateDeviceTalkState(RSDevice rsDevice) {
        if (rsDevice == null) {
            viewStatus.talkIconRes.set(R.drawable.ic_twowaytalk_invalid);
            return;
        }
        if (isDeviceTalking && rsDevice.isDeviceTalkingState.get()) {
            if (viewStatus.talkIconRes.get() == R.drawable.ic_twowaytalk || viewStatus.talkIconRes.get() == R.drawable.ic_twowaytalk_invalid) {
                viewStatus.talkIconRes.set(R.drawable.ic_twowaytalk_on);
            }
        } else if (rsDevice.isConnected.get() && rsDevice.isSupportDeviceTalk()) {
            viewStatus.talkIconRes.set(R.drawable.ic_twowaytalk);
        } else {
            viewStatus.talkIconRes.set(R.drawable.ic_twowaytalk_invalid);
        }
    }

    /**
     * Tools toggle only in full screen. The first tap after a double-click switch into or out of
     * full screen is swallowed, so the double click does not also toggle the tools. In landscape a
     * tap also shows or hides the screen's bars (showLandTool).
     */
    @Override
    public void onSingleTap() {
        if (mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            showLandTool();
        }
        if (mVideoViewModel.get() == null) {
            return;
        }
        // Outside full screen a tap never toggles the cell's tools, though in landscape it has
        // already toggled the bars above.
        if (!isFullScreen) {
            return;
        }
        if (isDoubleClick) {
            isDoubleClick = false;
        } else {
            if (!mVideoViewModel.get().toolsVisible.get()) {
                mVideoViewModel.get().showTools();
            } else {
                mVideoViewModel.get().hideTools();
            }
        }
    }

    /**
     * Set by onSplitChanged on a real full-screen switch and consumed by the next onSingleTap.
     */
    private boolean isDoubleClick = false;

    @Override
    public void onSplitChanged(boolean isFullScreen, boolean isDoubleClick) {
        if (mVideoViewModel.get() == null || mVideoViewModel.get().getRsChannel() == null) {
            return;
        }
        if (this.isFullScreen == isFullScreen) {
            return;
        }
        this.isDoubleClick = isDoubleClick;
        this.isFullScreen = isFullScreen;
        if (mVideoViewModel.get() != null) {
            mVideoViewModel.get().setMaxSize(isFullScreen);
        }
    }

    public void setBottomToolbarTop(int bottomToolbarTop) {
        this.bottomToolbarTop = bottomToolbarTop;
    }

    public void setLiveGridAdapter(LiveGridAdapter adapter) {
        mLiveGridAdapter = adapter;
    }

    /**
     * Each of the next helpers only posts an event with a fixed type; its subscribers do the
     * navigation.
     */
    public void remoteSetting() {
        EventBus.getDefault().post(new LiveVideoViewViewModelEvent(19));
    }

    /**
     * The device travels in the event's data so the receiver knows which device to alarm.
     */
    public void intent2ManualAlarm(RSDevice rsDevice) {
        LiveVideoViewViewModelEvent event = new LiveVideoViewViewModelEvent(20);
        event.setData(rsDevice);
        EventBus.getDefault().post(event);
    }

    public void intent2RemotePlayBack() {
        EventBus.getDefault().post(new LiveVideoViewViewModelEvent(11));
    }

    public void setLoadInterface(LoadInterface loadInterface) {
        this.mLoadInterface = loadInterface;
    }

    public void setTalkViewModel(TalkViewModel talkViewModel) {
        this.mTalkViewModel = talkViewModel;
    }

    /**
     * currentPage is zero-based while the title is one-based: page 0 of 3 reads "1/3".
     */
    @Override
    public void pageIndexChanged(int currentPage, int totalPage) {
        mLiveTitleText.set((currentPage + 1) + "/" + totalPage);
    }

    @Override
    public void groupItemClick(RSGroup group) {
        if (group == null) {
            return;
        }

        List<RSChannel> items = getChannelList(group);
        playByChannels(items);
    }

    @Override
    public void deviceManualAlarm(RSDevice rsDevice) {
        intent2ManualAlarm(rsDevice);
    }

    @Override
    public void deviceAlarmSwitch(RSDevice rsDevice, CompoundButton compoundButton, boolean isChecked) {
        AlarmFunctions.setAlarmSwitch(rsDevice, isChecked)
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(Integer integer) {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        AppLog2.e(TAG, "deviceAlarmSwitch onError: %s", throwable.getMessage());
                        if (rsDevice != null) {
                            compoundButton.setChecked(rsDevice.mAlarmSwitch.get());
                        }
                    }

                    @Override
                    public void onComplete() {
                        AppLog2.e(TAG, "set Alarm Switch Success!");
                    }
                });
    }

    @Override
    public void deviceItemLongClick(View view, RSDevice rsDevice) {
        if (rsDevice.isConnected.get() && !rsDevice.hasPermission(0)) {
            showNoPermissionsDialog();
            return;
        }
        showEditDialog(rsDevice);
    }

    @SuppressWarnings("all")
    public boolean deviceLongClicked(View view) {
        ClipData clipData = ClipData.newPlainText("device", "device");
        view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            view.startDragAndDrop(clipData, new com.dallatia.camviewplus.customwidget.DragShadowBuilder(view), null, 0);
        } else {
            view.startDrag(clipData, new com.dallatia.camviewplus.customwidget.DragShadowBuilder(view), null, 0);
        }
        return false;
    }

    @Override
    public void deviceItemClick(RSDevice rsDevice) {
        if (isDeviceTalking) {
            closeDevTalk();
        }
        if (rsDevice != null && rsDevice.isConnected.get()) {
            List<RSChannel> channelList = getChannelList(rsDevice);
            playByChannels(channelList);
        }
    }

    /**
     * Copies the device's channels in order, leaving out offline ones when the product
     * configuration asks to hide them.
     */
    private List<RSChannel> getChannelList(RSDevice rsDevice) {
        List<RSChannel> channelList = new ArrayList<>();
        for (RSChannel rsChannel : rsDevice.getChannelList()) {
            // Hide off-line channel.
            if (ProductSelector.productConfig.hideOfflineLiveChannel() && !rsChannel.isOnline.get()) {
                continue;
            }
            channelList.add(rsChannel);
        }
        return channelList;
    }

    /**
     * Group entries whose channel is null are skipped, so the result may be shorter than the group
     * or empty.
     */
    public List<RSChannel> getChannelList(RSGroup group) {
        List<RSChannel> channelList = new ArrayList<>();
        for (RSGroupChannel groupChannel : group.getChannelList()) {
            if (groupChannel.getRsChannel() != null) {
                channelList.add(groupChannel.getRsChannel());
            }
        }

        return channelList;
    }

    @Override
    public void channelItemClick(RSDevice rsDevice, RSChannel rsChannel) {
        if (rsChannel != null && !rsChannel.isPreviewPlaying.get()) {
            playByOneChannel(mVideoViewModel.get(), rsChannel);
            updateDeviceTalkState(rsDevice);
        }
    }

    /**
     * 更新录像状态
     */
    private void updateRecordStatus() {
        if (mVideoViewModel.get() != null && mVideoViewModel.get().getRsChannel() != null) {
            viewStatus.recordStatus.set(mVideoViewModel.get().getRsChannel().isPreviewRecording.get());
        } else {
            viewStatus.recordStatus.set(false);
        }
    }

    @SuppressWarnings("all")
    private android.databinding.Observable.OnPropertyChangedCallback isRecordingChangedCallback = new android.databinding.Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(android.databinding.Observable sender, int propertyId) {
            updateRecordStatus();
        }
    };

    private void addPropertyChangedCallback(RSChannel rsChannel) {
        rsChannel.isPreviewRecording.addOnPropertyChangedCallback(isRecordingChangedCallback);
    }

    private void removePropertyChangedCallback(RSChannel rsChannel) {
        rsChannel.isPreviewRecording.removeOnPropertyChangedCallback(isRecordingChangedCallback);
    }

    /**
     * Plays the channel in the given video view.
     *
     * @param viewModel selected video view
     * @param rsChannel channel to play
     */
    public void playByOneChannel(VideoViewModel viewModel, @SuppressWarnings("NullableProblems") RSChannel rsChannel) {
        // Returns when either argument is null or the channel is already playing. Sound is closed
        // before the adapter inserts the channel at the cell's position and is reopened afterwards
        // only when not muted, so a new stream does not start loud while muted.
        if (viewModel == null || rsChannel == null) {
            return;
        }

        if (rsChannel.isPreviewPlaying.get()) {
            return;
        }
        // default not open sound
        viewModel.setNeedOpenSound(false);
        mLiveGridAdapter.insertData(viewModel.getPosition(), rsChannel);
        if (!isMute) {
            viewModel.setNeedOpenSound(true);
        }
    }

    /**
     * An empty list returns without touching the grid. Channels with video loss are dropped. If
     * every channel is dropped, the grid is still replaced with an empty list, so it ends up
     * cleared.
     */
    public void playByChannels(List<RSChannel> channels) {

        if (channels.size() <= 0) {
            return;
        }

        List<RSChannel> items = new ArrayList<>();
        for (int i = 0; i < channels.size(); i++) {
            if (channels.get(i).isChannelVideoLoss()) {
                continue;
            }
            items.add(channels.get(i));
        }

        mLiveGridAdapter.replaceListData(items);
    }

    public void setStreamTypeViewModel(StreamTypeViewModel viewModel) {
        this.mStreamTypeViewModel = viewModel;
    }

    /**
     * 发送直播事件
     */
    private void sendLiveEvent(int type, Object data) {
        // A null data argument picks the constructor without data, rather than storing null as
        // data.
        LiveVideoViewViewModelEvent event;
        if (data != null) {
            event = new LiveVideoViewViewModelEvent(type, this, data);
        } else {
            event = new LiveVideoViewViewModelEvent(type, this);
        }
        EventBus.getDefault().post(event);
    }

    /**
     * Tells every registered listener about the newly selected cell, in registration order.
     */
    private void setLiveVideoInterfaces(VideoViewModel viewModel) {
        if (mLiveVideoInterfaces != null && mLiveVideoInterfaces.size() > 0) {
            for (LiveVideoInterface liveVideoInterface : mLiveVideoInterfaces) {
                liveVideoInterface.videoViewSelected(viewModel);
            }
        }
    }

    /**
     * Passes isExit on to the adapter; closeAllChannel below is the same call with true.
     */
    public void stopAllPlay(boolean isExit) {
        mLiveGridAdapter.cleanAllPlayers(isExit);
    }

    public void setFishEyeViewModel(FishEyeViewModel viewModel) {
        this.mFishEyeViewModel = viewModel;
    }

    @Override
    public void selectedView(VideoViewModel viewModel) {
        VideoViewModel lastModel = mVideoViewModel.get();
        if (lastModel != null) {
            lastModel.setSelected(false);
            lastModel.setMaxSize(false);
            lastModel.setNeedOpenSound(false);
            removePropertyChanged();
        }
        mVideoViewModel.set(viewModel);
        mVideoViewModel.get().isCastConnected = isCastConnected; // Cast Connected
        mVideoViewModel.get().isFlingConnected = isFlingConnected; // Fling Connected

        mVideoViewModel.get().setSelected(true);

        mVideoViewModel.get().setMaxSize(isFullScreen);
        addPropertyChanged();
        mVideoViewModel.get().setNeedOpenSound(!isMute);
        // callback
        setLiveVideoInterfaces(viewModel);

        if (mFishEyeViewModel != null) {
            mFishEyeViewModel.setIFishEyeInterface(mVideoViewModel.get());
        }

        updateRecordStatus();
        // Without a channel the cell only refreshes its name and talk is marked unavailable.
        if (viewModel.getRsChannel() != null) {
            updateDeviceTalkState(viewModel.getRsChannel().getmDevice());
        } else {
            viewModel.updateDeviceChannelName();
            viewStatus.talkIconRes.set(R.drawable.ic_twowaytalk_invalid);
        }
    }

    /**
     * Reopens sound when the selected cell's isPlaying changes while it is playing and not muted;
     * it fires on each change, so sound setup placed before playback starts is applied again once
     * the stream plays.
     */
    private final android.databinding.Observable.OnPropertyChangedCallback mPropertyChangedCallback = new android.databinding.Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(android.databinding.Observable observable, int propertyId) {
            if (mVideoViewModel.get() == null) {
                return;
            }

            if (mVideoViewModel.get().isPlaying.get() && !isMute) {
                mVideoViewModel.get().setNeedOpenSound(true);
            }
        }
    };

    private void addPropertyChanged() {
        if (mVideoViewModel.get() == null) {
            return;
        }
        mVideoViewModel.get().isPlaying.addOnPropertyChangedCallback(mPropertyChangedCallback);
    }

    /**
     * Detaches from the currently selected cell, so call it before mVideoViewModel moves to
     * another cell.
     */
    public void removePropertyChanged() {
        if (mVideoViewModel.get() == null) {
            return;
        }
        mVideoViewModel.get().isPlaying.removeOnPropertyChangedCallback(mPropertyChangedCallback);
    }

    /**
     * 是否全屏
     */
    private boolean isFullScreen;

    /**
     * 切换横屏工具栏显示
     */
    public void showLandTool() {
        if (viewStatus.landToolsVisible.get()) {
            viewStatus.landToolsVisible.set(false);
            viewStatus.landTopBarVisible.set(false);
            viewStatus.landBottomBarVisible.set(false);
            sendLiveEvent(8, false);
        } else {
            viewStatus.landToolsVisible.set(true);
            viewStatus.landTopBarVisible.set(true);
            viewStatus.landBottomBarVisible.set(true);
        }
    }

    private void showEditDialog(final RSDevice rsDevice) {
        // The confirm action checks the trimmed name. An invalid name only shows a toast and
        // returns, leaving the dialog open for another try, while a valid name closes the dialog,
        // shows loading and starts the rename. The field is prefilled with the current device
        // name.
        CustomDialog.EditTextDialogBuilder builder = new CustomDialog.EditTextDialogBuilder(mContext);
        builder.setTitle(R.string.LIVE_NEWDEVICE_NAME)
                .setInputType(InputType.TYPE_CLASS_TEXT)
                .addAction(0, R.string.LIVE_ALERT_NEWGROUP_CONFIRM,
                        0, (dialog, index) -> {
                            String name = builder.getEditText().getText().toString().trim();
                            if (AppFileUtils.isValidDeviceName(name)) {
                                dialog.dismiss();
                                showLoadingDialog();
                                changeDevName(rsDevice, name);
                            } else {
                                ToastUtils.showShort(R.string.LIVE_INVALID_INPUT);
                                return;
                            }
                            dialog.dismiss();
                        })
                .setLeftAction(R.string.LIVE_ALERT_NEWGROUP_CANCEL, 2, (dialog, index) -> dialog.dismiss());
        builder.getEditText().setText(rsDevice.deviceNameObservable.get());
        builder.show();
    }

    private void changeDevName(RSDevice device, String name) {

        // The name is Base64 encoded and sent on an IO thread, and the call's integer result is
        // emitted to the main thread.
        Observable.create((ObservableOnSubscribe<Integer>) subscriber -> {
            String encodeName = AppFileUtils.Base64Encode(name);
            int result = DeviceFunctions.changeDeviceName(device, encodeName).getValue();
            subscriber.onNext(result);
        })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Integer value) {
                        dismissLoadingDialog();
                        int messageId;
                        // A result of 0 means success: the model, the bound name, stored alarm
                        // records (looked up by the device's push ID) and each channel's device
                        // reference are updated, then a data-changed event asks lists to redraw.
                        // Any other value only shows the failure toast.
                        if (value == 0) {
                            messageId = R.string.LIVE_SAVE_SUCCESS;
                            device.getModel().setDevName(name);
                            device.deviceNameObservable.set(name);
                            alarmInfoRepostiory.updateDeviceNameOfAlarmInfo(name, device.getModel().getPushID());
                            if (device.getChannelList() != null) {
                                int channelCount = device.getChannelList().size();
                                for (int i = 0; i < channelCount; i++) {
                                    if (device.getChannelList().get(i) != null) {
                                        device.getChannelList().get(i).setDevice(device);
                                    }
                                }
                            }
                            EventBus.getDefault().post(new ActionEvent(RSDefine.ActionEventType.NotifyDataSetChanged));
                        } else {
                            messageId = R.string.LIVE_SAVE_FAILED;
                        }
                        ToastUtils.showShort(messageId);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Loading is dismissed on both the success and error paths, so the spinner
                        // never stays up after the call ends.
                        dismissLoadingDialog();
                        ToastUtils.showShort(R.string.LIVE_SAVE_FAILED);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Both loading helpers do nothing when no LoadInterface has been set.
     */
    private void showLoadingDialog() {
        if (mLoadInterface != null) {
            mLoadInterface.showLoading();
        }
    }

    private void dismissLoadingDialog() {
        if (mLoadInterface != null) {
            mLoadInterface.dismissLoading();
        }
    }

    private void showNoPermissionsDialog() {
        // Single-button notice; its action just dismisses the dialog.
        CustomDialog.MessageDialogBuilder builder = new CustomDialog.MessageDialogBuilder(mContext, 1);
        builder.setTitle(R.string.REMOTESETTING_AREASET_ALERT_TITLE)
                .setMessage(R.string.IDS_NOPERMISSION)
                .addAction(0, R.string.REMOTESETTING_AREASET_ALERT_CONFORM, 0, (dialog, index) -> dialog.dismiss());
        builder.show();
    }

    public void closeAllChannel() {
        mLiveGridAdapter.cleanAllPlayers(true);
    }

    /**
     * Handles live video view events.
     *
     * @param event LiveVideoViewViewModelEvent
     */
    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(LiveVideoViewViewModelEvent event) {
        // Runs on the main thread. Types 6 and 7 use the currently selected channel, so a cell
        // with a channel must be selected.
        int eventType = event.getEventType();
        switch (eventType) {
            case 6:
                startFloodLight(mVideoViewModel.get().getRsChannel(), true);
                break;
            // For type 7 the data must be a Boolean; when it is true, the siren confirmation
            // dialog runs before the command is sent.
            case 7:
                boolean isFromSetting = (boolean) event.getData();
                if (isFromSetting) {
                    showAlertDialog();
                } else {
                    startFloodLight(mVideoViewModel.get().getRsChannel(), false);
                }
                break;
            // Type 16 has no break, so it casts with mode 0 and then falls into type 18, which
            // casts the same channel with mode 1.
            case 16:
                if (mCastChannelInterface != null) {
                    mCastChannelInterface.onCastChannel((RSChannel) event.getData(), 0);
                }
                // falls through
            case 18:
                if (mCastChannelInterface != null) {
                    mCastChannelInterface.onCastChannel((RSChannel) event.getData(), 1);
                }
                break;
            default:
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void Event(RSDeviceEvent event) {
        if (mLiveGridAdapter != null) {
            int eventType = event.getEventType();
            if (eventType == 2) {
                RSChannel rsChannel = (RSChannel) event.getData();
                mLiveGridAdapter.removeChannel(rsChannel);
            }
        }
    }

    private void showAlertDialog() {
        // Confirm sends the command with false for whichever channel is selected at click time,
        // then cancels the dialog; the left action only dismisses.
        CustomDialog.MessageDialogBuilder builder = new CustomDialog.MessageDialogBuilder(mContext);
        builder.setTitle(R.string.LIVE_ALERT_TURNON_SIREN_TITLE)
                .setMessage(R.string.LIVE_ALERT_TURNON_SIREN_INFORM)
                .addAction(0,
                        R.string.LIVE_ALERT_TURNON_SIREN_CONFIRM,
                        0,
                        new CustomDialogAction.ActionListener() {
                            @Override
                            public void onClick(CustomDialog dialog, int index) {
                                startFloodLight(mVideoViewModel.get().getRsChannel(), false);
                                dialog.cancel();
                            }
                        })
                .setLeftAction(R.string.LIVE_ALERT_TURNON_SIREN_CANCEL, 2, new CustomDialogAction.ActionListener() {
                    @Override
                    public void onClick(CustomDialog dialog, int index) {
                        dialog.dismiss();
                    }
                });
        builder.show();
    }

    /**
     * Loading is shown before the command runs on an IO thread. A nonzero result code shows the
     * failure toast, while an error only dismisses loading and shows no message.
     */
    private void startFloodLight(RSChannel rsChannel, boolean operate) {
        showLoadingDialog();
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> subscriber) throws JSONException {
                int errorCode = FloodLightUtil.startFloodLight(rsChannel, operate).getValue();
                subscriber.onNext(errorCode);
            }
        })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Integer value) {
                        dismissLoadingDialog();
                        if (value != 0) {
                            ToastUtils.showShort(R.string.LIVE_SAVE_FAILED);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void deviceStatusChanged(RSDevice device) {
        if (device == null) {
            return;
        }
        boolean isSelectedDevice =
                mVideoViewModel.get() != null && mVideoViewModel.get().getRsChannel() != null && mVideoViewModel.get().getRsChannel().getmDevice() != null
                && device == mVideoViewModel.get().getRsChannel().getmDevice();
        if (isSelectedDevice) {
            updateDeviceTalkState(device);
        }
    }

    private void channelPair(RSDevice rsDevice, RSChannel rsChannel, boolean isStationDevice) {
        Intent intent;
        Bundle bundle = new Bundle();
        // Station devices open the station pairing screen with the isStationDevice flag; all
        // others open the plain pairing screen. Both receive the device and channel primary keys.
        if (rsDevice.isStationDevice()) {
            intent = new Intent(mContext, PairStationDeviceActivity.class);
            bundle.putBoolean("isStationDevicePair", isStationDevice);
        } else {
            intent = new Intent(mContext, PairActivity.class);
        }
        bundle.putLong("devprimaryKey", rsDevice.getModel().getPrimaryKey());
        bundle.putLong("chnprimaryKey", rsChannel.getModel().getPrimaryKey());
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    /**
     * Remembers the device for device talk.
     */
    public void doTalk() {
        if (mVideoViewModel.get() != null) {
            RSChannel channel = mVideoViewModel.get().getRsChannel();
            if (channel != null && viewStatus.talkIconRes.get() != R.drawable.ic_twowaytalk_invalid) {

                if (!channel.getmDevice().isConnected.get()) {
                    return;
                }
                if (channel.getmDevice().isSupportDeviceTalk() && viewStatus.talkIconRes.get() == R.drawable.ic_twowaytalk && !isDeviceTalking) {
                    mTalkingDevice = channel.getmDevice();
                }
            }
        }

        talkPermissionObservable.set("");
    }

    /**
     * Restores the toolbar first, then clears the talking flag and the remembered device's talk
     * status so later talks start clean.
     */
    private void deviceTalkClosed() {
        setTalkToolStatus(false);
        isDeviceTalking = false;
        if (mTalkingDevice != null) {
            mTalkingDevice.setDevTalkStatus(false);
            mTalkingDevice = null;
        }
    }
}
