/*
 * An immutable event whose only data is the int type given at construction, read back through
 * getEventType.
 */
package com.dallatia.camviewplus.customwidget.fisheye;

/**
 * Posted by the fisheye panel of the live screen (type 1: it closed).
 */
public class LiveFishEyeViewModelEvent {
    private final int eventType;

    public LiveFishEyeViewModelEvent(int eventType, Object source) {
        this.eventType = eventType;
    }

    public int getEventType() {
        return eventType;
    }
}
