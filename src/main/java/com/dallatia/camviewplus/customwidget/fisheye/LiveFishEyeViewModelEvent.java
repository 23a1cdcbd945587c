package com.dallatia.camviewplus.customwidget.fisheye;

/**
 * Posted by the fisheye panel of the live screen (type 1: it closed).
 */
public class LiveFishEyeViewModelEvent {
    private final int eventType;
    private final Object source;

    public LiveFishEyeViewModelEvent(int eventType, Object source) {
        this.eventType = eventType;
        this.source = source;
    }

    public int getEventType() {
        return eventType;
    }

    public Object getSource() {
        return source;
    }
}
