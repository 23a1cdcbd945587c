package com.dallatia.camviewplus.utils;

import com.dallatia.camviewplus.functions.FishEyeCallback;

import org.json.JSONException;
import org.json.JSONObject;

import javax.inject.Inject;

/**
 * Sends the fisheye panel's choices to the video it works on (a FishEyeCallback).
 */
public class FishEyeController {
    private FishEyeCallback mCallback;

    @Inject
    public FishEyeController() {
    }

    public void setIFishEyeInterface(FishEyeCallback callback) {
        mCallback = callback;
    }

    /** The view mode, 0..17 by install and view (see FishEyeViewModel); 18 closes the fisheye view. */
    public void setFishEyeMode(int mode) {
        if (mCallback != null) {
            mCallback.setFishEyeMode(mode);
        }
    }

    /** Starts or stops the fisheye auto cruise. */
    public void fishEyePtzControl(boolean autoCruise) throws JSONException {
        if (mCallback != null) {
            mCallback.fisheyePtzControl(new JSONObject().put("autoCruise", autoCruise ? 1 : 0).toString());
        }
    }
}
