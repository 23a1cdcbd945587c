/*
 * Serializable so a list of them can travel in an Intent extra; name and key are fixed at
 * construction.
 */
package com.dallatia.camviewplus.about.feedbackbean;

import java.io.Serializable;

/**
 * A device picked for feedback: its name and its id (the saved device's key).
 */
public class FeedbackDeviceBean implements Serializable {
    private final String name;
    private final long id;

    public FeedbackDeviceBean(String name, long id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public long getId() {
        return id;
    }
}
