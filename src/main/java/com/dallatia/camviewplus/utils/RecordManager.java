package com.dallatia.camviewplus.utils;

import com.dallatia.camviewplus.functions.RsPlaybackController;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.utils.settings.ProductSelector;
import com.dallatia.sdkwrapper.DeviceSdk;

/**
 * Local recordings of remote playbacks: the video file, and its thumbnail where the product keeps
 * playback thumbnails.
 */
public enum RecordManager {
    INSTANCE;

    public RSDefine.RSErrorCode startRecord(RsPlaybackController playback, String path, String thumbnail) {
        String picture = ProductSelector.productConfig.isUsePlaybackThumbnail() ? thumbnail : null;
        return RsPlaybackController.code(DeviceSdk.startRecord(playback.getSessionid(), path, picture));
    }

    public RSDefine.RSErrorCode stopRecord(RsPlaybackController playback) {
        return RsPlaybackController.code(DeviceSdk.stopRecord(playback.getSessionid()));
    }
}
