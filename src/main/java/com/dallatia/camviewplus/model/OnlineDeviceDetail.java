/*
 * Bean with only a nullable Long primaryKey and its getter and setter.
 */
package com.dallatia.camviewplus.model;

/** A device found online; no caller reads a field but its key. */
public class OnlineDeviceDetail {
    private Long primaryKey;

    public Long getPrimaryKey() { return primaryKey; }
    public void setPrimaryKey(Long primaryKey) { this.primaryKey = primaryKey; }
}
