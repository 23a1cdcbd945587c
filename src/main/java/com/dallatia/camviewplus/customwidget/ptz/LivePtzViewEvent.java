/*
 * An immutable event carrying the int type given at construction, returned by getEventType.
 */
package com.dallatia.camviewplus.customwidget.ptz;

/**
 * Posted by the PTZ panel of the live screen (type 1: it closed).
 */
public class LivePtzViewEvent {
    private final int eventType;

    public LivePtzViewEvent(int eventType, Object source) {
        this.eventType = eventType;
    }

    public int getEventType() {
        return eventType;
    }
}
