package com.dallatia.camviewplus.customwidget.ptz;

/**
 * Posted by the PTZ panel of the live screen (type 1: it closed).
 */
public class LivePtzViewEvent {
    private final int eventType;
    private final Object source;

    public LivePtzViewEvent(int eventType, Object source) {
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
