package com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview;

/**
 * Asks for the face-intelligence panel (type 1: open it); that panel is not part of this app.
 */
public class FaceIntelligenceViewModelEvent {
    private final int eventType;

    public FaceIntelligenceViewModelEvent(int eventType) {
        this.eventType = eventType;
    }

    public int getEventType() {
        return eventType;
    }
}
