package com.dallatia.camviewplus.customwidget.fisheye;

/**
 * Posted by the fisheye panel of the playback screen (type 1: it closed).
 */
public class PlaybackFishEyeViewModelEvent {
    private final int eventType;

    public PlaybackFishEyeViewModelEvent(int eventType, Object source) {
        this.eventType = eventType;
    }

    public int getEventType() {
        return eventType;
    }
}
