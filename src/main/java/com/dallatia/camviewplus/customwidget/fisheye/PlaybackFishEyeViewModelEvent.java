/*
 * Has no fields or getters, so receivers know it only by its class.
 */
package com.dallatia.camviewplus.customwidget.fisheye;

/**
 * Posted by the fisheye panel of the playback screen (type 1: it closed).
 */
public class PlaybackFishEyeViewModelEvent {
    public PlaybackFishEyeViewModelEvent(int eventType, Object source) {
    }
}
