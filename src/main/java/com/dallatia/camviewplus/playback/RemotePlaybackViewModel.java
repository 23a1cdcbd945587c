/*
 * Runs one remote-playback cell: it ties an RSChannel and its RemotePlaybackParams to an
 * RsPlaybackController, draws that controller's session into a pooled OpenGL surface inside
 * RemotePlaybackVideoView, and exposes UI state through data-binding observables. SDK callbacks
 * for playback status and month search go through a Handler and are parsed on its thread,
 * day-search results come in through daySearchListener, and channel changes come in through
 * connectionListener. startPlayBack creates the controller and stopPlayBack releases it, and most
 * actions return early while rsPlayback is null. Results are posted to EventBus with numeric
 * action codes, and two java.util.Timer tasks drive the relay countdown and the auto-hide of the
 * tools.
 */
package com.dallatia.camviewplus.playback;

import android.content.Context;
import android.databinding.Observable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.opengl.GLSurfaceViewPool;
import com.dallatia.camviewplus.customwidget.opengl.OpenGLSurfaceView;
import com.dallatia.camviewplus.customwidget.timebar.VideoHourOfDayInfo;
import com.dallatia.camviewplus.functions.FishEyeCallback;
import com.dallatia.camviewplus.functions.MonthSearcher;
import com.dallatia.camviewplus.functions.RsPlaybackController;
import com.dallatia.camviewplus.functions.SyncPlayConfig;
import com.dallatia.camviewplus.functions.playback.PlaybackInfo;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.utils.AppFileUtils;
import com.dallatia.camviewplus.utils.AppLog;
import com.dallatia.camviewplus.utils.AppLog2;
import com.dallatia.camviewplus.utils.AppUtils;
import com.dallatia.camviewplus.utils.RecordManager;
import com.dallatia.camviewplus.utils.StreamErrorUtils;
import com.dallatia.camviewplus.utils.StreamTypeUtils;
import com.dallatia.camviewplus.utils.settings.ProductSelector;
import com.dallatia.sdkwrapper.callback.PlaybackCallback;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class RemotePlaybackViewModel implements FishEyeCallback, PlaybackEventListener, PlaybackCallback {

    /**
     * Length of the relay countdown in seconds; it is shown as "[10:00]" when the countdown
     * starts.
     */
    public static final int MAX_RELAY_SECONDS = 600;
    /**
     * These "what" codes route messages to the Handler, so status parsing, month results and the
     * relay timeout all run on the Handler's thread.
     */
    public static final int MSG_PLAYBACK_STATUS = 0;
    public static final int MSG_MONTH_SEARCH = 1;
    public static final int MSG_RELAY_TIMEOUT = 3;

    private static final String TAG = "RemotePlaybackVideoViewViewModel";

    private Context context;
    private int position;
    private RemotePlaybackVideoView videoView;
    private RSChannel rsChannel;
    private RsPlaybackController rsPlayback;
    private DaySearcher daySearcher;

    public final ObservableField<String> channelName = new ObservableField<>("No channel.");

    /**
     * Holds the "status" string of the most recent playback callback, including statuses that
     * change nothing else.
     */
    public String lastStatus = "";

    private String daySearchStartTime = "";
    /**
     * These are the params of the current or last playback. They are kept even when a start is
     * refused, so a later reconnect can replay them.
     */
    private RemotePlaybackParams playbackInfo = null;
    private MonthSearcher monthSearcher = null;
    /**
     * Bitmask of days found by the month search: bit (day - 1) is set for each day reported.
     */
    private int monthDays = 0;
    /**
     * Play mode as one of the strings used by slow, fast and showPlaybackPlayMode. "stop" means no
     * controller is running, and slow and fast ignore that value.
     */
    private String playMode = "stop";
    /**
     * needOpenSound is the wish to hear audio and is applied at each start. soundOpen tracks
     * whether sound is actually open on the current controller.
     */
    private boolean needOpenSound = false;
    private boolean soundOpen = false;
    private boolean selected = false;
    /**
     * Seconds left before a relay-limited playback is stopped; 0 means no countdown is running.
     */
    private int relayCountdown = 0;
    private boolean maxSize = false;
    private boolean syncPlay = false;

    public final ObservableBoolean progressVisible = new ObservableBoolean(false);

    public final ObservableBoolean recordImageVisible = new ObservableBoolean(false);

    public final ObservableBoolean fishEyeButtonVisible = new ObservableBoolean(false);
    public final ObservableBoolean fishEyeOn = new ObservableBoolean(false);

    public final ObservableBoolean statusVisible = new ObservableBoolean(false);

    public final ObservableField<String> statusText = new ObservableField<>("");

    public final ObservableBoolean pauseState = new ObservableBoolean(false);

    public final ObservableBoolean subStreamOn = new ObservableBoolean(false);

    public final ObservableBoolean doubleStreamVisible = new ObservableBoolean(false);

    public final ObservableBoolean playModeVisible = new ObservableBoolean(false);

    public final ObservableField<String> playModeText = new ObservableField<>("normal");

    public ObservableBoolean toolsVisible = new ObservableBoolean(false);

    public final ObservableBoolean sleepVisible = new ObservableBoolean(false);

    public final ObservableBoolean networkFrameArrived = new ObservableBoolean(false);

    private Timer relayTimer;
    private TimerTask relayTimerTask;

    private Timer toolsTimer;
    private TimerTask toolsTimerTask;

    public RemotePlaybackViewModel(Context context, RemotePlaybackVideoView videoView) {
        this.context = context;
        this.videoView = videoView;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Registered by setRsChannel on three observables of the current channel. A name change
     * refreshes the title. A connection-type change also starts or stops the relay countdown. Only
     * an isConnected change restarts or stops playback.
     */
    private Observable.OnPropertyChangedCallback connectionListener = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            if (rsChannel == null) {
                return;
            }
            if (sender == rsChannel.devchnNameObservable) {
                updateDeviceChannelName();
            }
            if (sender == rsChannel.getmDevice().mConnectionType) {
                updateDeviceChannelName();
                if (rsPlayback == null) {
                    return;
                }

                // The relay countdown is managed here only when the product enables relay mode and
                // a controller is running.
                if (!ProductSelector.productConfig.isEnableRelayMode()) {
                    return;
                }

                if (rsChannel.getmDevice().isNeedRelayLimited()) {
                    startRelayTimer();
                } else {
                    stopRelayTimer();
                }
            }

            // Only a change of isConnected starts or stops playback.
            if (sender != rsChannel.getmDevice().isConnected) {
                return;
            }
            if (rsChannel.getmDevice().isConnected.get()) {
                startPlayBack(playbackInfo, true);
            } else {
                if (rsPlayback != null) {
                    stopPlayBack();
                }
                showCurrentStatus(getContext().getResources().getString(R.string.LIVE_PLAY_CHANNEL_OFFLINE));
            }
        }
    };

    /**
     * Built with the no-argument constructor, so it handles messages on the looper of the thread
     * that creates this view model. The SDK callbacks and the relay TimerTask hand their work to
     * it instead of touching state directly.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_PLAYBACK_STATUS:
                    String status = (String) msg.obj;
                    try {
                        processPlaybackStreamStatus(status);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case MSG_MONTH_SEARCH:
                    String days = (String) msg.obj;
                    try {
                        processMonthSearch(days);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case MSG_RELAY_TIMEOUT:
                    relayTimerOvered();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Receives results from the DaySearcher started in startPlayBack or playbackChangeStream.
     */
    private DaySearcher.DaySearchListener daySearchListener = new DaySearcher.DaySearchListener() {
        @Override
        public void daySearchOver(List<VideoHourOfDayInfo> result) {
            if (playbackInfo != null) {
                // Results are appended, not replaced, so several daySearchOver calls for one
                // search build up one list in the params. The searcher's finished flag is copied
                // with them, and action 0 is posted.
                playbackInfo.getmDaySearchResult().setmSearchOvered(daySearcher.isSearchOvered());
                playbackInfo.getmDaySearchResult().getVideoHourOfDayInfoList().addAll(result);
                sendPlaybackEvent(0, null);
            }
        }

        @Override
        public void changeStream(RSDefine.StreamType type, RSDefine.StreamType currentSt) {
            subStreamOn.set(RSDefine.StreamType.MainStream == type);
            playbackInfo.setmStreamType(type);
            try {
                rsPlayback.changeStreamType(type);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void daySearchNoData(PlaybackInfo searchResult) {
            // stopPlayBack stops the day searcher first, and its finished flag is copied to the
            // params after that.
            stopPlayBack();
            showCurrentStatus(context.getString(R.string.PLAYBACK_SEARCH_RECORD_MSG_NOVIDEO));
            playbackInfo.getmDaySearchResult().setmSearchOvered(daySearcher.isSearchOvered());
        }
    };

    @Override
    public void day_callback(String result) {

    }

    @Override
    public void month_callback(String result) {
        if (monthSearcher == null) {
            return;
        }
        Message msg = Message.obtain();
        msg.what = MSG_MONTH_SEARCH;
        msg.obj = result;
        handler.sendMessage(msg);
    }

    @Override
    public void playback_callback(String result) {
        // Status from a controller that stopPlayBack has already cleared is ignored.
        if (rsPlayback == null) {
            return;
        }
        Message msg = Message.obtain();
        msg.what = MSG_PLAYBACK_STATUS;
        msg.obj = result;
        handler.sendMessage(msg);
    }

    @Override
    public RSDefine.RSErrorCode setFishEyeMode(int mode) {
        if (rsPlayback == null) {
            return RSDefine.RSErrorCode.rs_fail;
        }
        return rsPlayback.setFishEyeMode(mode);
    }

    @Override
    public RSDefine.RSErrorCode fisheyePtzControl(String params) {
        if (rsPlayback == null) {
            return RSDefine.RSErrorCode.rs_fail;
        }
        return rsPlayback.fisheyePtzControl(params);
    }

    /**
     * Setting the same value again is skipped, so repeated "start open stream" statuses cause no
     * extra property-change notifications.
     */
    public void showProgress() {
        if (progressVisible.get()) {
            return;
        }
        progressVisible.set(true);
    }

    public void hideProgress() {
        progressVisible.set(false);
    }

    public void showCurrentStatus(String statusString) {
        statusVisible.set(true);
        statusText.set(statusString);
    }

    public void hideCurrentStatus() {
        statusVisible.set(false);
        statusText.set("");
    }

    /**
     * Returns the image path only when the controller reports rs_success. It returns null when
     * there is no controller, when the capture fails, or when it throws a JSONException.
     */
    public String playBackCapture() {
        if (rsPlayback == null) {
            return null;
        }
        String[] opts = AppFileUtils.getMediaFilePath(rsChannel, "IMAGE");
        String filePath = opts[0];
        RSDefine.RSErrorCode capRet = RSDefine.RSErrorCode.rs_fail;
        try {
            capRet = rsPlayback.capture(filePath);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (capRet == RSDefine.RSErrorCode.rs_success) {
            return filePath;
        }
        return null;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void onClickFishEye() {
        // The flag flips even without a controller, but action 6 is posted only while playback
        // runs.
        fishEyeOn.set(!fishEyeOn.get());
        if (rsPlayback != null) {
            sendPlaybackEvent(6, fishEyeOn.get());
        }
    }

    public void onClickStart() {
        hideSleepStatus();
        startPlayBack(playbackInfo, true);
    }

    public void playOrPause() {
        // Any mode other than "normal" resumes to "normal". For example, "4 times slower" becomes
        // "normal", and "normal" becomes "pause".
        String status = playMode;
        if (playMode.equals("normal")) {
            status = "pause";
        } else {
            status = "normal";
        }
        pickPlayMode(status);
    }

    public void singleFrame() {
        pickPlayMode("single frame");
    }

    /** A mode picked on this cell; in sync play it goes to every synchronized playback (SyncPlayConfig). */
    private void pickPlayMode(String mode) {
        if (syncPlay && rsPlayback != null) {
            SyncPlayConfig.getInstance().setSyncPlayMode(mode);
        } else {
            setPlayBackPlayMode(mode);
        }
    }

    public void slow() {
        // Each call halves the speed one more step, 2 to 4 to 8 to 16 times slower. From normal,
        // pause, single frame or any faster mode it jumps straight to "2 times slower". At "16
        // times slower" or "stop" the call does nothing.
        String mode = playMode;
        if (mode.equals("normal")
                || mode.equals("pause")
                || mode.equals("single frame")
                || mode.equals("16 times faster")
                || mode.equals("8 times faster")
                || mode.equals("4 times faster")
                || mode.equals("2 times faster")) {

            mode = "2 times slower";
        } else if (mode.equals("2 times slower")) {
            mode = "4 times slower";
        } else if (mode.equals("4 times slower")) {
            mode = "8 times slower";
        } else if (mode.equals("8 times slower")) {
            mode = "16 times slower";
        } else {
            return;
        }
        pickPlayMode(mode);
    }

    public void fast() {
        // This mirrors slow: from normal, pause, single frame or any slower mode it goes to "2
        // times faster", then steps through 4, 8 and 16. It stops at "16 times faster" and does
        // nothing in "stop".
        String mode = playMode;
        if (mode.equals("normal")
                || mode.equals("pause")
                || mode.equals("single frame")
                || mode.equals("16 times slower")
                || mode.equals("8 times slower")
                || mode.equals("4 times slower")
                || mode.equals("2 times slower")) {

            mode = "2 times faster";
        } else if (mode.equals("2 times faster")) {
            mode = "4 times faster";
        } else if (mode.equals("4 times faster")) {
            mode = "8 times faster";
        } else if (mode.equals("8 times faster")) {
            mode = "16 times faster";
        } else {
            return;
        }
        pickPlayMode(mode);
    }

    /**
     * param is the JSON text from playback_callback, and only its "status" field is read, except
     * for the "start open stream" test, which searches the whole text.
     */
    public void processPlaybackStreamStatus(String param) throws JSONException {
        if (rsPlayback == null) {
            return;
        }
        AppLog2.i(TAG, "[%s] playback_callback param: %s", rsChannel.getmDevice().getModel().getAddress(), AppUtils.replaceAllBlank(param));
        JSONObject jsonObject = new JSONObject(param);
        String streamStatus = jsonObject.getString("status");
        lastStatus = streamStatus;
        if (streamStatus.equals("network frame arrieved")) {
            networkFrameArrived.set(true);
        } else {
            networkFrameArrived.set(false);
        }
        // Each "network frame arrieved" status restarts the relay countdown from
        // MAX_RELAY_SECONDS, because startRelayTimer calls stopRelayTimer before setting it to
        // 600.
        if (streamStatus.equals("network frame arrieved")) {
            hideProgress();
            hideCurrentStatus();
            //start relay
            if (ProductSelector.productConfig.isEnableRelayMode()) {
                startRelayTimer();
            }
        } else if (param.contains("start open stream")) {
            showProgress();
        } else if (streamStatus.equals("open stream success")) {
            if (rsChannel == null || rsChannel.getModel() == null) {
                return;
            }
            String info = rsChannel.getmDevice().deviceNameObservable.get();
            AppLog.i(TAG, "===>> playback " + " open stream success" + " channelNo:" + rsChannel.getModel().getChannelNO() + "===dev: " + info);
        } else if (streamStatus.equals("open stream failed")) {
            if (rsChannel.isPlaybackRecording.get()) {
                playbackStopRecord();
            }
            AppLog.i(TAG, "===>>  Open stream failed!");
        } else if (streamStatus.equals("preivew closed")) {
            if (rsChannel != null && rsChannel.getModel() != null) {
                String info = rsChannel.getmDevice().deviceNameObservable.get();
                AppLog.i(TAG, "===>> playback " + "preivew closed" + " channelNo:" + rsChannel.getModel().getChannelNO() + "===dev: " + info);
            }
            if (rsChannel.isPlaybackRecording.get()) {
                playbackStopRecord();
            }
        } else if (streamStatus.equals("record no data")) {
            return;
        } else {
            // Any other status is passed to StreamErrorUtils. A non-empty message counts as a
            // stream error: playback stops and the message is shown. An empty result leaves
            // playback running.
            String err = StreamErrorUtils.checkStreamError(streamStatus, context);
            if (!err.isEmpty()) {
                stopPlayBack();
                showCurrentStatus(err);
            }
        }
    }

    public void processMonthSearch(String result) throws JSONException {
        // A null result marks the end of the month search and posts the collected bitmask.
        if (result == null) {
            searchMonthOver();
            return;
        }
        if (playbackInfo == null) {
            return;
        }

        JSONObject jsonObject = new JSONObject(result);
        String day = jsonObject.getString("day");
        if (day == null) {
            return;
        }
        // Sets the bit for the reported day. For example, day "5" gives 1 << 4 = 16, and days 1
        // and 5 together give 17.
        int mday = Integer.parseInt(day);
        monthDays = monthDays | (1 << (mday - 1));
    }

    /**
     * Does nothing unless both a channel and params are set. Results arrive later through
     * month_callback, after any earlier search is stopped and the bitmask is cleared.
     */
    public void searchRecordByMonth(String beginDate, RSDefine.StreamType streamType, int recordType) {
        if (rsChannel == null) {
            return;
        }
        if (playbackInfo == null) {
            return;
        }
        stopMonthSearch();
        monthSearcher = new MonthSearcher();
        monthDays = 0;
        monthSearcher.startSearch(rsChannel, beginDate, streamType, recordType, this);
    }

    private void searchMonthOver() {
        stopMonthSearch();
        // Action 1 carries the bitmask of days that have recordings.
        sendPlaybackEvent(1, new Integer(monthDays));
    }

    /**
     * The recording flag, the icon and action 5 are set only when RecordManager reports
     * rs_success; either way a toast shows the outcome.
     */
    public boolean playbackStartRecord() {
        if (rsPlayback == null) {
            return false;
        }

        String[] opts = AppFileUtils.getMediaFilePath(rsChannel, "VIDEO");
        RSDefine.RSErrorCode errCode = RecordManager.INSTANCE.startRecord(rsPlayback, opts[0], opts[1]);
        if (errCode == RSDefine.RSErrorCode.rs_success) {
            ToastUtils.showShort(R.string.PLAYBACK_START);
            rsChannel.isPlaybackRecording.set(true);
            showRecordImageView();
            sendPlaybackEvent(5, null);
            return true;
        } else {
            ToastUtils.showShort(R.string.PLAYBACK_RECORD_EXCEPTION);
            return false;
        }
    }

    public void playbackStopRecord() {
        if (rsPlayback == null) {
            return;
        }
        // The flag and icon are cleared before RecordManager is asked to stop, so the UI shows the
        // recording as stopped even if the stop fails. Action 5 is posted in both cases.
        if (!rsChannel.isPlaybackRecording.get()) {
            return;
        }
        rsChannel.isPlaybackRecording.set(false);
        hideRecordImageView();

        RSDefine.RSErrorCode errCode = RecordManager.INSTANCE.stopRecord(rsPlayback);
        if (errCode == RSDefine.RSErrorCode.rs_success) {
            ToastUtils.showShort(R.string.LIVE_SAVE_SUCCESS);
        } else {
            ToastUtils.showShort(R.string.LIVE_SAVE_FAILED);
        }
        sendPlaybackEvent(5, null);
    }

    /**
     * Both sound methods do nothing without a controller, so stopPlayBack must close sound before
     * it clears rsPlayback.
     */
    public void playbackCloseSound() {
        if (!soundOpen) {
            return;
        }
        if (rsPlayback == null) {
            return;
        }
        rsPlayback.closeSound();
        soundOpen = false;
    }

    public void playbackOpenSound() {
        if (soundOpen) {
            return;
        }
        if (rsPlayback == null) {
            return;
        }
        rsPlayback.openSound();
        soundOpen = true;
    }

    /**
     * Restarts playback with a new begin time, which the day search launched by startPlayBack
     * uses. Devices without double-stream playback are set to MainStream here, although
     * startPlayBack later replaces the stream type with StreamTypeUtils' choice.
     */
    public void playbackChangePlayTime(String playTime) {
        if (playbackInfo == null) {
            return;
        }
        if (rsPlayback != null) {
            stopPlayBack();
        }
        playbackInfo.setmBeginTime(playTime);

        if (rsChannel != null && rsChannel.getmDevice() != null
                && !rsChannel.getmDevice().isSupportDoubleStreamPlayback()) {
            playbackInfo.setmStreamType(RSDefine.StreamType.MainStream);
        }

        startPlayBack(playbackInfo, true);
    }

    public void playbackChangeRecordType(int recordType) {
        if (playbackInfo == null) {
            return;
        }
        if (rsPlayback != null) {
            stopPlayBack();
        }
        playbackInfo.setRecordType(recordType);

        startPlayBack(playbackInfo, true);
    }

    /**
     * subStreamOn true means the main stream is active, so the next stream is SubStream; the flag
     * is then flipped. Without a controller, playback starts with checkSearchState false. With a
     * controller, the day search restarts and the stream switches in place without restarting
     * playback.
     */
    public void playbackChangeStream() {
        if (playbackInfo == null) {
            return;
        }
        RSDefine.StreamType currentSt = playbackInfo.getmStreamType();
        RSDefine.StreamType nextSt = currentSt;
        if (subStreamOn.get()) {
            nextSt = RSDefine.StreamType.SubStream;
        } else {
            nextSt = RSDefine.StreamType.MainStream;
        }
        subStreamOn.set(!subStreamOn.get());
        playbackInfo.setmStreamType(nextSt);

        playbackInfo.getmDaySearchResult().setmSearchOvered(false);

        if (rsPlayback == null) {
            startPlayBack(playbackInfo, false);
        } else {
            try {
                daySearcher.startDaySearch(rsChannel, playbackInfo.getmBeginTime(), playbackInfo.getmEndTime(), playbackInfo.getRecordType(),
                        playbackInfo.getmStreamType(), false, daySearchListener);
                rsPlayback.changeStreamType(nextSt);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        startToolsTimer();
    }

    public void dragSeekByTime(String time) {
        if (rsPlayback == null) {
            return;
        }
        rsPlayback.dragSeekByTime(time);
    }

    /**
     * Sound and recording are shut down before rsPlayback.stopPlay and before rsPlayback is
     * cleared, because both helpers return early once rsPlayback is null. startVideoViewRender(0)
     * hides the surface and clears its preview id before the session ends.
     */
    private void stopPlayBack() {
        if (daySearcher != null) {
            daySearcher.stopSearch();
        }
        stopMonthSearch();

        if (rsChannel != null) {
            rsChannel.isPlaybackPlaying.set(false);
        }

        if (rsPlayback != null) {
            if (soundOpen) {
                playbackCloseSound();
            }
            if (rsChannel.isPlaybackRecording.get()) {
                playbackStopRecord();
            }
            startVideoViewRender(0);
            rsPlayback.stopPlay();
            rsPlayback = null;
        }
        playMode = "stop";
        checkPauseStatus();
        hidePlaybackPlayMode();
        hideCurrentStatus();
        hideProgress();
        hideSleepStatus();
        stopRelayTimer();

        // The surface goes back to GLSurfaceViewPool, and the next startVideoViewRender obtains a
        // fresh one.
        recycleGLSurfaceView();
    }

    private void recycleGLSurfaceView() {
        videoView.removeView(videoView.getOpenGLSurfaceView());
        GLSurfaceViewPool.recycle(videoView.getOpenGLSurfaceView());
        videoView.setOpenGLSurfaceView(null);
    }

    /**
     * Stops playback and posts action 3, then detaches the channel listeners and params, so a
     * later reconnect of that device no longer restarts playback here.
     */
    public void clearPlayback() {
        pausePlayback();
        setRsChannel(null);
        setmRemotePlaybackInfo(null);
    }

    public void pausePlayback() {
        stopPlayBack();
        sendPlaybackEvent(3, this);
    }

    public void stopMonthSearch() {
        if (monthSearcher == null) {
            return;
        }
        monthSearcher.stopSearch();
        monthSearcher = null;
    }

    /**
     * Acts only when the value changes. Without a channel the flag is stored but the tools are
     * left as they are.
     */
    public void setMaxSize(boolean isMaxSize) {
        if (maxSize == isMaxSize) {
            return;
        }
        maxSize = isMaxSize;
        if (rsChannel == null) {
            return;
        }
        if (maxSize) {
            showTools();
        } else {
            hideTools();
        }
    }

    public RSChannel getRsChannel() {
        return rsChannel;
    }

    /**
     * The old channel's listeners are removed first, so its changes no longer reach this cell. A
     * new DaySearcher is created on every call, including a call with null.
     */
    public void setRsChannel(RSChannel value) {
        if (rsChannel != null) {
            rsChannel.devchnNameObservable.removeOnPropertyChangedCallback(connectionListener);
            rsChannel.getmDevice().mConnectionType.removeOnPropertyChangedCallback(connectionListener);
            rsChannel.getmDevice().isConnected.removeOnPropertyChangedCallback(connectionListener);
        }

        rsChannel = value;
        daySearcher = new DaySearcher();
        if (rsChannel == null) {
            updateDeviceChannelName();
            hideCurrentStatus();
            hideSleepStatus();
        } else {
            updateDeviceChannelName();
            rsChannel.devchnNameObservable.addOnPropertyChangedCallback(connectionListener);
            rsChannel.getmDevice().mConnectionType.addOnPropertyChangedCallback(connectionListener);
            rsChannel.getmDevice().isConnected.addOnPropertyChangedCallback(connectionListener);
            hideCurrentStatus();
        }
    }

    public RsPlaybackController getRsPlayback() {
        return rsPlayback;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getDaySearchStartTime() {
        return daySearchStartTime;
    }

    public RemotePlaybackVideoView getVideoView() {
        return this.videoView;
    }

    public RemotePlaybackParams getmRemotePlaybackInfo() {
        return playbackInfo;
    }

    private void setmRemotePlaybackInfo(RemotePlaybackParams remotePlaybackInfo) {
        this.playbackInfo = remotePlaybackInfo;
    }

    /**
     * Params are stored before the offline and permission checks, so connectionListener can replay
     * them when the device connects. Playback starts at the params' current time, while the day
     * search covers begin to end time.
     */
    public void startPlayBack(RemotePlaybackParams params, boolean checkSearchState) {
        if (rsChannel == null) {
            return;
        }
        if (params == null) {
            return;
        }
        hideCurrentStatus();
        hideSleepStatus();
        playbackInfo = params;
        if (rsChannel.getmDevice().isConnected.get() == false) {
            showCurrentStatus(getContext().getResources().getString(R.string.LIVE_PLAY_CHANNEL_OFFLINE));
            return;
        }
        if (rsChannel.isHaveRemotePlaybackPermission() == false) {
            showCurrentStatus(getContext().getResources().getString(R.string.LIVE_PTZ_NO_PERMISSION));
            return;
        }
        showProgress();

        rsPlayback = new RsPlaybackController();
        // The stream type is always replaced with StreamTypeUtils' choice for the channel, so the
        // stream type passed in with params is not used.
        playbackInfo.setmStreamType(StreamTypeUtils.getStreamType(rsChannel));
        rsPlayback.startPlay(rsChannel, playbackInfo.getmCurrentTime(), playbackInfo.getmEndTime(), playbackInfo.getmStreamType(), playbackInfo.getRecordType(),
                syncPlay, this, this);
        startVideoViewRender(rsPlayback.getSessionid());
        rsChannel.isPlaybackPlaying.set(true);

        daySearcher.startDaySearch(rsChannel, params.getmBeginTime(), params.getmEndTime(), params.getRecordType(),
                params.getmStreamType(), checkSearchState, daySearchListener);

        // The play mode is set only after rsPlayback exists, because setPlayBackPlayMode returns
        // early without a controller. In sync play, the shared mode from SyncPlayConfig is used
        // instead of "normal".
        setPlayBackPlayMode(syncPlay ? SyncPlayConfig.getInstance().getSyncPlayMode() : "normal");

        if (needOpenSound) {
            playbackOpenSound();
        }

        subStreamOn.set((playbackInfo.getmStreamType() == RSDefine.StreamType.MainStream ? true : false));
        // Tools that show follow the channel now played.
        if (toolsVisible.get()) {
            showTools();
        }

        // Action 2 reports that a controller was created. It is not posted when the channel is
        // offline or lacks permission.
        sendPlaybackEvent(2, null);
    }

    /**
     * Lazily takes a surface from the pool and adds it at child index 0, so it sits beneath the
     * cell's other children. A previewNumber of 0 hides the surface, and any other value shows it
     * and binds it to that session id.
     */
    public void startVideoViewRender(long previewNumber) {
        OpenGLSurfaceView openGLSurfaceView = videoView.getOpenGLSurfaceView();
        if (openGLSurfaceView == null) {
            openGLSurfaceView = GLSurfaceViewPool.obtain(context);
            RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            videoView.addView(openGLSurfaceView, 0, param);
            videoView.setOpenGLSurfaceView(openGLSurfaceView);
        }
        openGLSurfaceView.setVisibility(previewNumber == 0 ? View.GONE : View.VISIBLE);
        openGLSurfaceView.SetPreviewID(previewNumber);
    }

    /**
     * In sync play the mode is stored and displayed but not sent to the controller; pickPlayMode
     * sends it through SyncPlayConfig instead, and onSyncPlayStatusChanged brings it back here.
     */
    public void setPlayBackPlayMode(String playMode) {
        if (rsPlayback == null) {
            return;
        }
        this.playMode = playMode;
        if (!syncPlay) {
            rsPlayback.setPlayMode(playMode);
        }

        showPlaybackPlayMode(playMode);
        checkPauseStatus();
    }

    /**
     * pauseState ends up true exactly when playMode is "normal". Action 4 is posted on every call,
     * even when the state does not change.
     */
    public void checkPauseStatus() {
        boolean wasPaused = pauseState.get();
        boolean newPaused = playMode.equals("normal");
        if (newPaused != wasPaused) {
            pauseState.set(newPaused);
        }

        sendPlaybackEvent(4, null);
    }

    public void hideSleepStatus() {
        sleepVisible.set(false);
    }

    public void showSleepStatus() {
        sleepVisible.set(true);
    }

    private void hidePlaybackPlayMode() {
        playModeVisible.set(false);
        playModeText.set("");
    }

    /**
     * Turns the mode string into the label shown on the cell. For example, "8 times slower"
     * becomes "1/8". Pause and single frame use string resources, and any unknown mode, such as
     * "stop", shows an empty label.
     */
    private void showPlaybackPlayMode(String playMode) {
        String playModeStr = "";
        if (playMode.equals("normal")) {
            playModeStr = "x1";
        } else if (playMode.equals("pause")) {
            playModeStr = getContext().getResources().getString(R.string.HELP_PLAYBACK_SECOND_FOUR);
        } else if (playMode.equals("single frame")) {
            playModeStr = getContext().getResources().getString(R.string.HELP_PLAYBACK_SECOND_ONE);
        } else if (playMode.equals("16 times slower")) {
            playModeStr = "1/16";
        } else if (playMode.equals("8 times slower")) {
            playModeStr = "1/8";
        } else if (playMode.equals("4 times slower")) {
            playModeStr = "1/4";
        } else if (playMode.equals("2 times slower")) {
            playModeStr = "1/2";
        } else if (playMode.equals("2 times faster")) {
            playModeStr = "x2";
        } else if (playMode.equals("4 times faster")) {
            playModeStr = "x4";
        } else if (playMode.equals("8 times faster")) {
            playModeStr = "x8";
        } else if (playMode.equals("16 times faster")) {
            playModeStr = "x16";
        }

        playModeVisible.set(true);
        playModeText.set(playModeStr);
    }

    /**
     * The double-stream button needs a channel, params and device support. Each call restarts the
     * 5-second auto-hide.
     */
    public void showTools() {
        toolsVisible.set(true);
        doubleStreamVisible.set(rsChannel != null && playbackInfo != null
                && rsChannel.getmDevice().isSupportDoubleStreamPlayback());
        // The fisheye button shows only while a controller exists for a fisheye channel.
        fishEyeButtonVisible.set(rsPlayback != null && rsChannel.isFishEye());

        startToolsTimer();
    }

    public void hideTools() {
        toolsVisible.set(false);
        doubleStreamVisible.set(false);
        fishEyeButtonVisible.set(false);
        stopToolsTimer();
    }

    public void showRecordImageView() {
        recordImageVisible.set(true);
    }

    public void hideRecordImageView() {
        recordImageVisible.set(false);
    }

    /**
     * A non-empty time from the controller is copied into the params, so a later startPlayBack,
     * which starts from getmCurrentTime, resumes at this point.
     */
    public String getCurrentTime() {
        if (rsPlayback == null) {
            return null;
        }
        if (playbackInfo != null && !TextUtils.isEmpty(rsPlayback.getCurrentTime())
                && rsPlayback.getCurrentTime() != null) {
            playbackInfo.setmCurrentTime(rsPlayback.getCurrentTime());
        }
        return rsPlayback.getCurrentTime();
    }

    /**
     * The wish is always stored for the next startPlayBack, and it is applied at once only while a
     * controller exists.
     */
    public void setNeedOpenSound(boolean needOpenSound) {
        if (this.needOpenSound == needOpenSound) {
            return;
        }
        this.needOpenSound = needOpenSound;
        if (rsPlayback == null) {
            return;
        }
        if (needOpenSound) {
            playbackOpenSound();
        } else {
            playbackCloseSound();
        }
    }

    @Override
    public void onSyncPlayStatusChanged(String mode) {
        setPlayBackPlayMode(mode);
    }

    public void setSyncPlay(boolean syncPlay) {
        this.syncPlay = syncPlay;
        // A running playback joins or leaves synchronized play at once.
        if (rsPlayback != null) {
            rsPlayback.setSyncPlay(syncPlay);
        }
    }

    /**
     * Every event carries this view model and the action code. The payload is added only when one
     * is given, as with the month bitmask for action 1 or the fisheye flag for action 6.
     */
    private void sendPlaybackEvent(int action, Object object) {
        RemotePlaybackVideoViewViewModelEvent event;
        if (object != null) {
            event = new RemotePlaybackVideoViewViewModelEvent(action, this, object);
        } else {
            event = new RemotePlaybackVideoViewViewModelEvent(action, this);
        }

        EventBus.getDefault().post(event);
    }

    /**
     * Runs only for a running controller on a device that needs relay limiting. The task runs on
     * the Timer's own thread every 1000 ms, starting at once. It refreshes the title and then
     * counts down, so 600 reaches 0 on the 600th run, about 599 seconds after the start, and only
     * then posts MSG_RELAY_TIMEOUT to the Handler.
     */
    private void startRelayTimer() {
        if (rsPlayback == null) {
            return;
        }

        if (!rsChannel.getmDevice().isNeedRelayLimited()) {
            return;
        }

        stopRelayTimer();

        relayCountdown = MAX_RELAY_SECONDS;
        if (relayTimer == null) {
            relayTimer = new Timer();
        }

        if (relayTimerTask == null) {
            relayTimerTask = new TimerTask() {
                @Override
                public void run() {
                    updateDeviceChannelName();
                    if (relayCountdown <= 0) {
                        return;
                    }
                    relayCountdown--;
                    if (relayCountdown == 0) {
                        Message msg = new Message();
                        msg.what = MSG_RELAY_TIMEOUT;
                        msg.obj = null;
                        handler.sendMessage(msg);
                    }
                }
            };
        }
        relayTimer.schedule(relayTimerTask, 0, 1000);
    }

    /**
     * Zeroing the countdown before refreshing the title removes the "[mm:ss]" suffix from the
     * channel name.
     */
    private void stopRelayTimer() {
        relayCountdown = 0;
        if (relayTimer != null) {
            relayTimer.cancel();
            relayTimer = null;
        }
        if (relayTimerTask != null) {
            relayTimerTask.cancel();
            relayTimerTask = null;
        }
        updateDeviceChannelName();
    }

    /**
     * When the relay time runs out, playback stops and the sleep overlay shows; onClickStart hides
     * it and starts again.
     */
    private void relayTimerOvered() {
        if (rsPlayback == null) {
            return;
        }
        stopPlayBack();
        showSleepStatus();
    }

    /**
     * The countdown suffix shows only when a controller runs, the device is relay-limited, relay
     * mode is enabled and the countdown is non-zero. For example, 75 seconds shows as name +
     * "[01:15]". This is also called from the relay Timer thread.
     */
    public void updateDeviceChannelName() {
        if (rsChannel == null) {
            channelName.set(context.getResources().getString(R.string.LIVE_PLAY_NO_CHANNEL));
            return;
        }

        if (rsPlayback == null || !rsChannel.getmDevice().isNeedRelayLimited() || relayCountdown == 0 || !ProductSelector.productConfig.isEnableRelayMode()) {
            channelName.set(rsChannel.devchnNameObservable.get());
        } else {
            String countStr = String.format("[%02d:%02d]", relayCountdown / 60, relayCountdown % 60);
            channelName.set(rsChannel.devchnNameObservable.get() + countStr);
        }
    }

    /**
     * The task first runs after 5 s. It calls hideTools, which cancels this timer from inside its
     * own task, so despite the 5 s period it hides the tools only once per start.
     */
    private void startToolsTimer() {
        stopToolsTimer();

        if (toolsTimer == null) {
            toolsTimer = new Timer();
        }

        if (toolsTimerTask == null) {
            toolsTimerTask = new TimerTask() {
                @Override
                public void run() {
                    hideTools();
                }
            };
        }
        toolsTimer.schedule(toolsTimerTask, 5000L, 5000L);
    }

    private void stopToolsTimer() {
        if (toolsTimer != null) {
            toolsTimer.cancel();
            toolsTimer = null;
        }
        if (toolsTimerTask != null) {
            toolsTimerTask.cancel();
            toolsTimerTask = null;
        }
    }
}
