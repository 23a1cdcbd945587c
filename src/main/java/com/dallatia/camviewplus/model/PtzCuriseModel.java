/*
 * Holds one label string for a cruise row, read and written only through a plain getter and
 * setter.
 */
package com.dallatia.camviewplus.model;

/**
 * A cruise row of the PTZ panel: its label.
 */
public class PtzCuriseModel {
    private String indexStr;

    public String getIndexStr() {
        return indexStr;
    }

    public void setIndexStr(String indexStr) {
        this.indexStr = indexStr;
    }
}
