/*
 * An immutable pair of an ActionEventType and an optional payload. The one-argument constructor
 * leaves the payload null, so a receiver must check getData for null before casting it.
 */
package com.dallatia.camviewplus.model.data;

/**
 * An action asked of the screens (toast, dialog, push registration, ...) with its data.
 */
public class ActionEvent {
    private final RSDefine.ActionEventType type;
    private final Object data;

    public ActionEvent(RSDefine.ActionEventType type) {
        this(type, null);
    }

    public ActionEvent(RSDefine.ActionEventType type, Object data) {
        this.type = type;
        this.data = data;
    }

    public RSDefine.ActionEventType getType() {
        return type;
    }

    public Object getData() {
        return data;
    }
}
