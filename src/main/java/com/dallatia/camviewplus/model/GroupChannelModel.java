package com.dallatia.camviewplus.model;

/** A channel in a group; no caller reads a field but its key. */
public class GroupChannelModel {
    private Long primaryKey;

    public Long getPrimaryKey() { return primaryKey; }
    public void setPrimaryKey(Long primaryKey) { this.primaryKey = primaryKey; }
}
