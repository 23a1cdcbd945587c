/*
 * Carries an event type number and an optional payload over EventBus. Subscribers switch on
 * getEventType and cast getData to the type the class comment gives for that number. Only data can
 * change after construction; the type is fixed.
 */
package com.dallatia.camviewplus.live;

/**
 * Events of the live screen on EventBus. Types: 6 flood light, 7 siren (data: Boolean, true to ask
 * first), 8 tools (data: Boolean, true from the split button), 9 PTZ panel, 10 fisheye panel (both
 * of the selected cell), 11 remote playback, 12 favourites,
 * 16 / 18 cast a channel (data: RSChannel), 19 remote setting, 20 manual alarm (data: RSDevice).
 */
public class LiveVideoViewViewModelEvent {
    private final int eventType;
    private Object data;

    /**
     * Events posted with only a type carry null data.
     */
    public LiveVideoViewViewModelEvent(int eventType) {
        this(eventType, null, null);
    }

    public LiveVideoViewViewModelEvent(int eventType, Object source) {
        this(eventType, source, null);
    }

    public LiveVideoViewViewModelEvent(int eventType, Object source, Object data) {
        this.eventType = eventType;
        this.data = data;
    }

    public int getEventType() {
        return eventType;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
