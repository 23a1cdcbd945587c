/*
 * Holds the data of one preset row: a numeric index, a checked flag and a display label. Each is
 * set through its own setter, with no check that they agree.
 */
package com.dallatia.camviewplus.model;

/**
 * A preset row of the PTZ panel: its 0-based index and its label ("001".."255").
 */
public class PtzPresetPointModel {
    /**
     * 0-based. The label in indexStr is set on its own, so nothing here keeps the two in step.
     */
    private int index;
    private boolean checked;
    private String indexStr;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getIndexStr() {
        return indexStr;
    }

    public void setIndexStr(String indexStr) {
        this.indexStr = indexStr;
    }
}
