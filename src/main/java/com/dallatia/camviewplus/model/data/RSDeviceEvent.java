package com.dallatia.camviewplus.model.data;

/**
 * Posted on EventBus by RSDevice: type 0 after logout, 1 after its channel list changed, 2 for a
 * removed channel (data is the RSChannel).
 */
public class RSDeviceEvent {
    private final int eventType;
    private final RSDevice device;
    private final Object data;

    public RSDeviceEvent(int eventType, RSDevice device) {
        this(eventType, device, null);
    }

    public RSDeviceEvent(int eventType, RSDevice device, Object data) {
        this.eventType = eventType;
        this.device = device;
        this.data = data;
    }

    public int getEventType() {
        return eventType;
    }

    public Object getObject() {
        return device;
    }

    public Object getData() {
        return data;
    }
}
