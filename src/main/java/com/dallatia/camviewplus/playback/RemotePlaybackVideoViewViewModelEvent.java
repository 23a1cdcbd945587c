/*
 * An immutable message that a RemotePlaybackViewModel posts to say what changed. Receivers switch
 * on eventType and cast data by that type's meaning. source lets a listener tell which cell sent
 * the event.
 */
package com.dallatia.camviewplus.playback;

/**
 * A change of a RemotePlaybackViewModel (the source), posted on the EventBus: 0 day search results
 * added, 1 month search over (data: the days with recordings, bit d-1 for day d), 2 playback
 * started, 3 playback stopped, 4 pause state checked, 5 record state changed, 6 fisheye turned on
 * or off (data: Boolean).
 */
public class RemotePlaybackVideoViewViewModelEvent {
    private final int eventType;
    private final Object source;
    private final Object data;

    public RemotePlaybackVideoViewViewModelEvent(int eventType, Object source) {
        // Used for event types that carry nothing, so data is null.
        this(eventType, source, null);
    }

    public RemotePlaybackVideoViewViewModelEvent(int eventType, Object source, Object data) {
        this.eventType = eventType;
        this.source = source;
        this.data = data;
    }

    public int getEventType() {
        return eventType;
    }

    public Object getSource() {
        return source;
    }

    public Object getData() {
        return data;
    }
}
