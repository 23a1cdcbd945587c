/*
 * Bean with only a nullable Long primaryKey and its getter and setter.
 */
package com.dallatia.camviewplus.model;

/** A push token; no caller reads a field but its key. */
public class DallaTiaPushTokenModel {
    private Long primaryKey;

    public Long getPrimaryKey() { return primaryKey; }
    public void setPrimaryKey(Long primaryKey) { this.primaryKey = primaryKey; }
}
