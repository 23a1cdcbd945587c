/*
 * Carries only a type string fixed at construction, by which a screen tells events apart.
 */
package com.dallatia.camviewplus.base;

/**
 * An event a view model asks its screen to show, named by its type.
 */
public class ViewEvent<T> {
    private final String type;

    public ViewEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
