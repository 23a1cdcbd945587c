/*
 * Wraps one SDK playback handle: startPlay opens it and stores its id, every other call passes
 * that id to the SDK, and stopPlay closes it and resets the id to 0. The controller also registers
 * itself with SyncPlayConfig, which pushes shared mode changes back through onSyncPlayModeChanged
 * to setPlayMode and then to the listener.
 */
package com.dallatia.camviewplus.functions;

import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.playback.PlaybackEventListener;
import com.dallatia.sdkwrapper.DeviceSdk;
import com.dallatia.sdkwrapper.callback.PlaybackCallback;

import org.json.JSONException;

/**
 * One remote playback of a channel's recordings on its recorder, from a time to an end: its play
 * mode ("normal", "pause", "single frame", "N times slower/faster"), the time it shows and where
 * it is moved to, sound, stream, capture and fisheye view. The recorder reports the stream's
 * statuses to the PlaybackCallback. In synchronized play the mode shared by all playbacks
 * (SyncPlayConfig) is taken at the start and at each change, which the PlaybackEventListener hears.
 */
public class RsPlaybackController {
    /**
     * 0 when no playback is open; calls made then pass 0 to the SDK.
     */
    private long playbackId;
    /**
     * Set in startPlay before setSyncPlay, because joining synchronized play calls
     * onSyncPlayModeChanged, which uses the listener at once.
     */
    private PlaybackEventListener listener;

    public void startPlay(RSChannel channel, String currentTime, String endTime, RSDefine.StreamType streamType, int recordType,
                          boolean syncPlay, PlaybackCallback callback, PlaybackEventListener listener) {
        LoginConnection connection = channel.getmDevice().getmConnection();
        // With no connection the id stays 0, yet the listener is still stored and synchronized
        // play may still be joined.
        playbackId = connection == null ? 0 : DeviceSdk.startPlayback(connection.getSession(), channel.getModel().getChannelNO(),
                currentTime, endTime, streamType.ordinal(), recordType, callback);
        this.listener = listener;
        // Runs even when syncPlay is false, so a controller reused for a new playback is taken out
        // of the shared set.
        setSyncPlay(syncPlay);
    }

    /** Joins synchronized play, taking its mode now, or leaves it. */
    public void setSyncPlay(boolean syncPlay) {
        if (syncPlay) {
            // join adds to a set, so joining twice has no extra effect. The current shared mode is
            // then applied at once, so this playback matches the others.
            SyncPlayConfig.getInstance().join(this);
            onSyncPlayModeChanged(SyncPlayConfig.getInstance().getSyncPlayMode());
        } else {
            SyncPlayConfig.getInstance().leave(this);
        }
    }

    /** The shared mode of synchronized play changed: the playback goes by it and the listener hears it. */
    public void onSyncPlayModeChanged(String mode) {
        setPlayMode(mode);
        // Requires startPlay to have set the listener before any shared mode change arrives.
        listener.onSyncPlayStatusChanged(mode);
    }

    /** The playback's id on the recorder (what its video is bound to), 0 when it did not start. */
    public long getSessionid() {
        return playbackId;
    }

    public void stopPlay() {
        // Leaving first stops further shared mode changes from reaching a playback that is being
        // closed.
        SyncPlayConfig.getInstance().leave(this);
        DeviceSdk.stopPlayback(playbackId);
        playbackId = 0;
    }

    public void setPlayMode(String mode) {
        DeviceSdk.setPlayMode(playbackId, mode);
    }

    public void openSound() {
        DeviceSdk.openSound(playbackId, true);
    }

    public void closeSound() {
        DeviceSdk.openSound(playbackId, false);
    }

    /** Moves the playback to time ("yyyy-MM-dd HH:mm:ss"). */
    public void dragSeekByTime(String time) {
        DeviceSdk.seekPlayback(playbackId, time);
    }

    /** The recorded time shown now, "yyyy-MM-dd HH:mm:ss"; "" when the playback is gone. */
    public String getCurrentTime() {
        return DeviceSdk.getPlaybackTime(playbackId);
    }

    public RSDefine.RSErrorCode capture(String filePath) throws JSONException {
        // Any nonzero SDK result becomes rs_fail through code.
        return code(DeviceSdk.capture(playbackId, filePath));
    }

    public void changeStreamType(RSDefine.StreamType type) throws JSONException {
        // The stream type goes to the SDK as its enum ordinal.
        DeviceSdk.changePlaybackStream(playbackId, type.ordinal());
    }

    public RSDefine.RSErrorCode setFishEyeMode(int mode) {
        return code(DeviceSdk.setFishEyeMode(playbackId, mode));
    }

    public RSDefine.RSErrorCode fisheyePtzControl(String params) {
        return code(DeviceSdk.fishEyePtzControl(playbackId, params));
    }

    /**
     * Maps an SDK result to an RSErrorCode: 0 gives rs_success, and any other value, for example
     * -1, gives rs_fail.
     */
    public static RSDefine.RSErrorCode code(int result) {
        return result == 0 ? RSDefine.RSErrorCode.rs_success : RSDefine.RSErrorCode.rs_fail;
    }
}
