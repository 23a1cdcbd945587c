/*
 * Carries no data: the constructor takes an event type but keeps nothing.
 */
package com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview;

/**
 * Asks for the face-intelligence panel (type 1: open it); that panel is not part of this app.
 */
public class FaceIntelligenceViewModelEvent {
    public FaceIntelligenceViewModelEvent(int eventType) {
    }
}
