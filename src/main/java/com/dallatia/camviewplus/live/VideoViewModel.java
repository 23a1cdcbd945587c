/*
 * Wraps one inflated grid cell and the live preview it runs for an RSChannel. play starts a
 * preview through DeviceSdk on the channel's device session and keeps the handle in mPreviewId;
 * stop ends it. Sound, capture, record and fisheye calls all go to that handle. mRefresh listens
 * to the channel's flood light, siren and device-name observables and to toolsVisible, so refresh
 * redraws backgrounds, tool visibility and the label whenever one of them changes. Tool buttons
 * post LiveVideoViewViewModelEvents, and gestures go to the LiveViewListener given at
 * construction.
 */
package com.dallatia.camviewplus.live;

import android.databinding.Observable;
import android.databinding.ObservableBoolean;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.functions.FishEyeCallback;
import com.dallatia.camviewplus.functions.LoginConnection;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.utils.AppFileUtils;
import com.dallatia.sdkwrapper.DeviceSdk;

import org.greenrobot.eventbus.EventBus;

/**
 * One cell of the live grid: the channel it plays, the channel's live preview on the recorder, and
 * the cell's view. The video frames are drawn by a renderer this app does not hold: the cell shows a
 * plain placeholder, coloured while it plays, with the device and channel name. A tap selects the
 * cell, a double tap switches full screen, a single tap in full screen shows or hides its tools.
 */
public class VideoViewModel implements FishEyeCallback {
    /**
     * Becomes true only when play gets a non-zero preview handle; stop always resets it.
     */
    public final ObservableBoolean isPlaying = new ObservableBoolean(false);
    public final ObservableBoolean toolsVisible = new ObservableBoolean(false);
    public final ObservableBoolean faceViewShown = new ObservableBoolean(false);
    public ObservableBoolean isCastConnected = new ObservableBoolean(false);
    public ObservableBoolean isFlingConnected = new ObservableBoolean(false);

    /**
     * The cell's index in LiveGridAdapter's list, fixed for the life of the cell.
     */
    private final int mPosition;
    private final View mRoot;
    private final TextView mVideoView;
    private final View mTools;
    private final View mFloodLight;
    private final View mSiren;
    private final View mFishEye;
    private RSChannel mRsChannel;
    /**
     * 0 means no preview is running. play, stop, setNeedOpenSound, previewCapture and
     * previewStartRecord check this before calling DeviceSdk.
     */
    private long mPreviewId;
    /**
     * Remembered so that a preview started later by play gets the same sound state.
     */
    private boolean mNeedOpenSound;
    /**
     * Decides the cell background, and whether a tap reports the cell as selected.
     */
    private boolean mSelected;
    /**
     * Changed only by setMaxSize; a double tap only asks the listener for the opposite value.
     */
    private boolean mMaxSize;
    /**
     * One shared instance, so the removals in stop match the additions in play and in the
     * constructor.
     */
    private final Observable.OnPropertyChangedCallback mRefresh = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            refresh();
        }
    };

    public VideoViewModel(ViewGroup parent, int position, LiveViewListener listener) {
        mPosition = position;
        // attachToRoot is false, so LiveGridAdapter can place the view in a page row itself.
        mRoot = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_video, parent, false);
        mVideoView = mRoot.findViewById(R.id.tv_video);
        mTools = mRoot.findViewById(R.id.ll_video_tools);
        mFloodLight = mRoot.findViewById(R.id.tv_flood_light);
        mSiren = mRoot.findViewById(R.id.tv_siren);
        mFishEye = mRoot.findViewById(R.id.tv_fisheye);
        // Each tool button posts the type number listed in LiveVideoViewViewModelEvent's class
        // comment.
        mRoot.findViewById(R.id.tv_ptz).setOnClickListener(v -> EventBus.getDefault().post(new LiveVideoViewViewModelEvent(9, this)));
        mFishEye.setOnClickListener(v -> EventBus.getDefault().post(new LiveVideoViewViewModelEvent(10, this)));
        mFloodLight.setOnClickListener(v -> EventBus.getDefault().post(new LiveVideoViewViewModelEvent(6, this)));
        // The siren asks first only when it is to be switched on.
        mSiren.setOnClickListener(v -> EventBus.getDefault().post(new LiveVideoViewViewModelEvent(7, this, !mRsChannel.isFloodAlertOn.get())));
        GestureDetector detector = new GestureDetector(parent.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // onSingleTapUp fires right away, even on the first tap of a double tap, so either
                // gesture selects the cell. A cell already selected sends nothing.
                if (!mSelected) {
                    listener.selectedView(VideoViewModel.this);
                }
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                listener.onSingleTap();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                listener.onSplitChanged(!mMaxSize, true);
                return true;
            }
        });
        // While the listener refuses touches, this returns true and the event never reaches the
        // detector: it is consumed and ignored.
        mRoot.setOnTouchListener((v, event) -> !listener.canDispatchTouchEvent() || detector.onTouchEvent(event));
        toolsVisible.addOnPropertyChangedCallback(mRefresh);
        // The first draw has no channel: stopped background, tools hidden, empty label.
        refresh();
    }

    /** Plays channel here (null leaves the cell empty); the cell stops what it played first. */
    void play(RSChannel channel) {
        // Ends any earlier preview and unsubscribes from the earlier channel first, so one cell
        // never holds two preview handles or two sets of callbacks.
        stop(false);
        mRsChannel = channel;
        if (channel != null) {
            for (Observable o : observed(channel)) o.addOnPropertyChangedCallback(mRefresh);
            LoginConnection connection = channel.getmDevice().getmConnection();
            // A device with no connection leaves mPreviewId at 0: the cell shows the channel name
            // but stays in the stopped state.
            mPreviewId = connection == null ? 0 : DeviceSdk.startPreview(connection.getSession(), channel.getModel().getChannelNO(), 0);
            if (mPreviewId != 0) {
                DeviceSdk.openSound(mPreviewId, mNeedOpenSound);
            }
            // The channel-level and cell-level playing flags are set together from the same
            // handle.
            channel.isPreviewPlaying.set(mPreviewId != 0);
            isPlaying.set(mPreviewId != 0);
        }
        refresh();
    }

    /** Stops the preview; keepChannel leaves the channel's name in the cell. */
    void stop(boolean keepChannel) {
        // With no channel, only isPlaying is reset and the cell redrawn.
        if (mRsChannel != null) {
            if (mPreviewId != 0) {
                DeviceSdk.stopPreview(mPreviewId);
                mPreviewId = 0;
                // The channel's recording and playing flags are cleared together with the handle.
                mRsChannel.isPreviewRecording.set(false);
                mRsChannel.isPreviewPlaying.set(false);
            }
            if (!keepChannel) {
                // With keepChannel, the callbacks stay, so the paused cell still redraws its label
                // and tool states when the channel changes.
                for (Observable o : observed(mRsChannel)) o.removeOnPropertyChangedCallback(mRefresh);
                mRsChannel = null;
            }
        }
        isPlaying.set(false);
        refresh();
    }

    /**
     * play subscribes to this set and stop unsubscribes from it, so both always use the same three
     * observables.
     */
    private static Observable[] observed(RSChannel channel) {
        return new Observable[]{channel.isFloodLightOn, channel.isFloodAlertOn, channel.getmDevice().deviceNameObservable};
    }

    private void refresh() {
        mVideoView.setBackgroundResource(isPlaying.get() ? R.drawable.live_video_playing : R.drawable.live_video_stopped);
        // An unselected cell uses the stopped drawable as its frame.
        mRoot.setBackgroundResource(mSelected ? R.drawable.live_cell_selected : R.drawable.live_video_stopped);
        // Tools show only when requested and a channel is present, so an empty cell never shows
        // them.
        mTools.setVisibility(toolsVisible.get() && mRsChannel != null ? View.VISIBLE : View.GONE);
        // The siren shares the flood light's support check and is shown or hidden with it.
        int flood = mRsChannel != null && mRsChannel.isSupportFloodLight() ? View.VISIBLE : View.GONE;
        mFloodLight.setVisibility(flood);
        mSiren.setVisibility(flood);
        mFishEye.setVisibility(mRsChannel != null && mRsChannel.isFishEye() ? View.VISIBLE : View.GONE);
        mFloodLight.setBackgroundResource(mRsChannel != null && mRsChannel.isFloodLightOn.get() ? R.drawable.live_tool_on : R.drawable.live_tool_off);
        mSiren.setBackgroundResource(mRsChannel != null && mRsChannel.isFloodAlertOn.get() ? R.drawable.live_tool_on : R.drawable.live_tool_off);
        updateDeviceChannelName();
    }

    /** The cell's label: device and channel. */
    public void updateDeviceChannelName() {
        // For example, device name "Front" and channel "Cam 2" give "Front - Cam 2"; an empty cell
        // shows an empty label.
        mVideoView.setText(mRsChannel == null ? ""
                : mRsChannel.getmDevice().deviceNameObservable.get() + " - " + mRsChannel.getModel().getChannelName());
    }

    public RSChannel getRsChannel() {
        return mRsChannel;
    }

    public int getPosition() {
        return mPosition;
    }

    /** The placeholder of the video. */
    public View getVideoView() {
        return mVideoView;
    }

    View getRoot() {
        return mRoot;
    }

    public void setNeedOpenSound(boolean open) {
        // Stored even without a preview, and applied at once when one is running.
        mNeedOpenSound = open;
        if (mPreviewId != 0) {
            DeviceSdk.openSound(mPreviewId, open);
        }
    }

    /** The picture now shown, saved as a new image file; its path, or null when that failed. */
    public String previewCapture() {
        if (mPreviewId == 0) {
            return null;
        }
        // Takes the first path getMediaFilePath returns. DeviceSdk.capture returning 0 counts as
        // success; anything else gives null.
        String path = AppFileUtils.getMediaFilePath(mRsChannel, "IMAGE")[0];
        return DeviceSdk.capture(mPreviewId, path) == 0 ? path : null;
    }

    public boolean previewStartRecord() {
        if (mPreviewId == 0) {
            return false;
        }
        // Both returned paths go to startRecord, and the channel's recording flag follows its
        // result.
        String[] paths = AppFileUtils.getMediaFilePath(mRsChannel, "VIDEO");
        boolean started = DeviceSdk.startRecord(mPreviewId, paths[0], paths[1]) == 0;
        mRsChannel.isPreviewRecording.set(started);
        return started;
    }

    public void previewStopRecord() {
        DeviceSdk.stopRecord(mPreviewId);
        mRsChannel.isPreviewRecording.set(false);
    }

    public void showTools() {
        toolsVisible.set(true);
    }

    public void hideTools() {
        toolsVisible.set(false);
    }

    public void setSelected(boolean selected) {
        mSelected = selected;
        refresh();
    }

    public boolean isMaxSize() {
        return mMaxSize;
    }

    /** Full screen: the other cells of the page step aside. */
    public void setMaxSize(boolean maxSize) {
        mMaxSize = maxSize;
        // Leaving full screen also hides the tools.
        if (!maxSize) {
            hideTools();
        }
        // LiveGridAdapter nests the cell in a row and the row in a page. When the cell is not on a
        // page, only the flag is stored, and instantiateItem makes the cell visible again later.
        View row = (View) mRoot.getParent();
        if (row == null || row.getParent() == null) {
            return;
        }
        ViewGroup page = (ViewGroup) row.getParent();
        // In full screen, every other row and every other cell is GONE, so this cell fills the
        // page; leaving full screen makes every row and cell visible again.
        for (int i = 0; i < page.getChildCount(); i++) {
            ViewGroup cells = (ViewGroup) page.getChildAt(i);
            cells.setVisibility(maxSize && cells != row ? View.GONE : View.VISIBLE);
            for (int j = 0; j < cells.getChildCount(); j++) {
                View cell = cells.getChildAt(j);
                cell.setVisibility(maxSize && cell != mRoot ? View.GONE : View.VISIBLE);
            }
        }
    }

    @Override
    public RSDefine.RSErrorCode setFishEyeMode(int mode) {
        // A DeviceSdk result of 0 maps to rs_success; any other value maps to rs_fail.
        return DeviceSdk.setFishEyeMode(mPreviewId, mode) == 0 ? RSDefine.RSErrorCode.rs_success : RSDefine.RSErrorCode.rs_fail;
    }

    @Override
    public RSDefine.RSErrorCode fisheyePtzControl(String params) {
        return DeviceSdk.fishEyePtzControl(mPreviewId, params) == 0 ? RSDefine.RSErrorCode.rs_success : RSDefine.RSErrorCode.rs_fail;
    }
}
