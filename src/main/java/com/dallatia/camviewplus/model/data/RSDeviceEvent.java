/*
 * An immutable event carrying a numeric type and an optional payload; only the type and data are
 * kept. Type 2 needs the three-argument form so that data holds the removed channel.
 */
package com.dallatia.camviewplus.model.data;

/**
 * Posted on EventBus by RSDevice: type 0 after logout, 1 after its channel list changed, 2 for a
 * removed channel (data is the RSChannel). The posting device is passed in but not kept: no
 * subscriber reads it.
 */
public class RSDeviceEvent {
    private final int eventType;
    private final Object data;

    public RSDeviceEvent(int eventType, RSDevice device) {
        // Leaves data null, which suits types 0 and 1.
        this(eventType, device, null);
    }

    public RSDeviceEvent(int eventType, RSDevice device, Object data) {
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
