/*
 * Holds an event type number and an optional payload, both fixed at construction; the two-argument
 * constructor leaves the payload null, so a receiver has to allow for a null getData.
 */
package com.dallatia.camviewplus.notification;

/** A request of NotificationViewModel to its fragment, sent on the default EventBus. */
public class NotificationEvent {
    private final int eventType;
    private final Object data;

    public NotificationEvent(int eventType, Object source) {
        this(eventType, source, null);
    }

    public NotificationEvent(int eventType, Object source, Object data) {
        this.eventType = eventType;
        this.data = data;
    }

    public int getEventType() {
        return eventType;
    }

    public Object getData() {
        return data;
    }
}
