/*
 * Runs at most one talk at a time. startTalk asks DeviceSdk to open it on the channel's connection
 * session. On success it records the session and flag and raises isTalking before calling
 * onTalkStart. stopTalk and onClose use that recorded session, so they need nothing from the
 * channel.
 */
package com.dallatia.camviewplus.customwidget.talk;

import android.databinding.ObservableBoolean;

import com.dallatia.camviewplus.functions.LoginConnection;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.sdkwrapper.DeviceSdk;

/**
 * The talk panel: a two-way talk with the device of a channel, started once the phone may record
 * audio, and stopped from the panel. Each step is reported to the OnTalkStatusCallback.
 */
public class TalkViewModel {
    /** The panel shows while a talk runs. */
    public final ObservableBoolean isTalking = new ObservableBoolean(false);
    private final OnTalkStatusCallback mCallback;
    private long mSession;
    private boolean mDeviceTalk;

    public TalkViewModel(OnTalkStatusCallback callback) {
        mCallback = callback;
    }

    /** Starts a talk with the channel's device; false when the device refuses it. */
    public boolean startTalk(RSChannel channel, boolean deviceTalk) {
        LoginConnection connection = channel.getmDevice().getmConnection();
        // Refused without a device call while a talk runs or with no connection; a nonzero result
        // from DeviceSdk.startTalk also counts as refusal.
        if (isTalking.get() || connection == null
                || DeviceSdk.startTalk(connection.getSession(), channel.getModel().getChannelNO()) != 0) {
            return false;
        }
        mSession = connection.getSession();
        mDeviceTalk = deviceTalk;
        isTalking.set(true);
        mCallback.onTalkStart(deviceTalk);
        return true;
    }

    public void stopTalk() {
        if (isTalking.get()) {
            DeviceSdk.stopTalk(mSession);
            isTalking.set(false);
            mCallback.onTalkStop(mDeviceTalk);
        }
    }

    /** The panel's close: stops a talk still running and reports the panel closed. */
    public void onClose() {
        stopTalk();
        // Reported even when no talk ran, with the last talk's flag, or false if none was started.
        mCallback.onTalkClosed(mDeviceTalk);
    }
}
