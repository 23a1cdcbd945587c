package com.dallatia.camviewplus.model;

/** A group of channels; no caller reads a field but its key. */
public class GroupModel {
    private Long primaryKey;

    public Long getPrimaryKey() { return primaryKey; }
    public void setPrimaryKey(Long primaryKey) { this.primaryKey = primaryKey; }
}
