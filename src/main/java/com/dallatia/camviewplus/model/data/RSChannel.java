/*
 * Pairs a saved ChannelModel with the live state a recorder reports for it, exposed to the views
 * as data-binding observables. setDevice attaches the owning RSDevice and subscribes to its name,
 * so the combined "device - channel" label follows renames. Status JSON arrives whole through
 * setChannelInfo or as partial reports merged by updateChannelInfo; both recompute isOnline. The
 * capability checks read their flags from that same JSON.
 */
package com.dallatia.camviewplus.model.data;

import android.databinding.Observable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;

import com.dallatia.camviewplus.db.GreenDaoHelper;
import com.dallatia.camviewplus.model.ChannelModel;
import com.dallatia.camviewplus.utils.settings.ProductSelector;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * A channel of an RSDevice: its saved row and the state the recorder reports for it. In the
 * recorder's per-channel status, Status 2 means online.
 */
public class RSChannel {
    private final ChannelModel model;
    private RSDevice device;
    /**
     * Starts empty, so every capability check reads 0 (unsupported) and isOnline stays false until
     * the first status arrives.
     */
    private JSONObject channelInfo = new JSONObject();
    private int outPutNum;

    public final ObservableBoolean isZeroChannel = new ObservableBoolean(false);
    public final ObservableBoolean isOnline = new ObservableBoolean(false);
    public final ObservableBoolean isShowZeroChannel = new ObservableBoolean(false);
    public final ObservableBoolean isFloodLightOn = new ObservableBoolean(false);
    public final ObservableBoolean isFloodAlertOn = new ObservableBoolean(false);
    public final ObservableBoolean isDevTalking = new ObservableBoolean(false);
    public final ObservableBoolean isVideoLoss = new ObservableBoolean(false);
    /** A live preview of this channel plays in a cell of the live grid; it records there. */
    public final ObservableBoolean isPreviewPlaying = new ObservableBoolean(false);
    public final ObservableBoolean isPreviewRecording = new ObservableBoolean(false);
    /** Upgrade of the camera on this channel: status and progress reported by the recorder. */
    public final ObservableInt upgradeStatus = new ObservableInt(-1);
    public final ObservableInt upgradeProcess = new ObservableInt(0);
    /** "device - channel" as shown; a remote playback of this channel plays, and records. */
    public final ObservableField<String> devchnNameObservable = new ObservableField<>("");
    public final ObservableBoolean isPlaybackPlaying = new ObservableBoolean(false);
    public final ObservableBoolean isPlaybackRecording = new ObservableBoolean(false);
    /**
     * Held in a field so the same callback instance can be removed from the old device in
     * setDevice.
     */
    private final Observable.OnPropertyChangedCallback deviceRenamed = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            updateDevChnName();
        }
    };

    public RSChannel(ChannelModel model) {
        this.model = model;
    }

    public ChannelModel getModel() {
        return model;
    }

    public RSDevice getmDevice() {
        return device;
    }

    public void setDevice(RSDevice device) {
        // Unhooking from the previous device first stops its renames from rewriting this label.
        if (this.device != null) this.device.deviceNameObservable.removeOnPropertyChangedCallback(deviceRenamed);
        this.device = device;
        if (device != null) device.deviceNameObservable.addOnPropertyChangedCallback(deviceRenamed);
        // The label is refreshed at once, also when the device becomes null.
        updateDevChnName();
    }

    private void updateDevChnName() {
        // With no device, only the channel name is shown. For example, device "Home" and channel
        // "CH1" give "Home - CH1".
        devchnNameObservable.set(device == null ? model.getChannelName() : device.deviceNameObservable.get() + " - " + model.getChannelName());
    }

    /** This channel's entry of the recorder's MsgRemoteCHStatusReq. */
    public void setChannelInfo(JSONObject info) {
        channelInfo = info;
        // optInt gives 0 when Status is missing, so a missing status counts as offline.
        isOnline.set(info.optInt("Status") == 2);
    }

    public JSONObject getChannelInfo() {
        return channelInfo;
    }

    /** A MsgDevStatReport for this channel: its values replace those of the stored status. */
    public void updateChannelInfo(JSONObject report) throws JSONException {
        // Keys absent from the report keep their stored values. For example, stored {Status:2,
        // FloodLight:1} merged with report {Status:0} becomes {Status:0, FloodLight:1}, and the
        // channel goes offline.
        for (Iterator<String> keys = report.keys(); keys.hasNext(); ) {
            String key = keys.next();
            channelInfo.put(key, report.get(key));
        }
        isOnline.set(channelInfo.optInt("Status") == 2);
    }

    public int getOutPutNum() {
        return outPutNum;
    }

    public void setOutPutNum(int outPutNum) {
        this.outPutNum = outPutNum;
    }

    public void updateChannelName(String name) {
        model.setChannelName(name);
        // A row without a primary key has not been inserted yet, so only the in-memory name
        // changes.
        if (model.getPrimaryKey() != null) GreenDaoHelper.getChannelModelDao().update(model);
        updateDevChnName();
    }

    public boolean isChannelVideoLoss() {
        return isVideoLoss.get();
    }

    public void updateVideoLossStatus(int state) {
        // Any nonzero state counts as video loss.
        isVideoLoss.set(state != 0);
    }

    public void updateUdiskUpgradeStatus(int status, int process) {
        upgradeStatus.set(status);
        upgradeProcess.set(process);
    }

    public void updateFTPUpgradeStatus(int status, int process, int type) {
        updateUdiskUpgradeStatus(status, process);
    }

    public boolean isSupportFloodLight() {
        return channelInfo.optInt("FloodLight") == 1;
    }

    /** A fisheye camera: its status says "FishEye": 1, and the product shows fisheye views. */
    public boolean isFishEye() {
        // Both must hold: the product's fisheye switch and the channel's own flag.
        return ProductSelector.productConfig.enableFishEye() && channelInfo.optInt("FishEye") == 1;
    }

    /** Bit 6 of the recorder's UserSetRight grants remote playback. */
    public boolean isHaveRemotePlaybackPermission() {
        // A channel with no device has no permission.
        return device != null && device.hasPermission(6);
    }

    public boolean isSupportVideoCover() {
        // Like FloodLight, a missing VideoCover key reads as 0, which means unsupported.
        return channelInfo.optInt("VideoCover") == 1;
    }
}
