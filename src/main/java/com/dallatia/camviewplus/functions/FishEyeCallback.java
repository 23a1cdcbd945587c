/*
 * Lets the fisheye controls act on whichever player is behind them; each command reports its
 * outcome as an RSErrorCode.
 */
package com.dallatia.camviewplus.functions;

import com.dallatia.camviewplus.model.data.RSDefine;

/**
 * The fisheye view of a playing video (a live cell or a playback): the renderer's view mode and a
 * fisheye PTZ command.
 */
public interface FishEyeCallback {
    RSDefine.RSErrorCode setFishEyeMode(int mode);

    RSDefine.RSErrorCode fisheyePtzControl(String params);
}
