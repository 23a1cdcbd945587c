/*
 * Bean with only a nullable Long primaryKey and its getter and setter.
 */
package com.dallatia.camviewplus.model;

/** A push query result; no caller reads a field but its key. */
public class DallaTiaPushQueryResultModel {
    private Long primaryKey;

    public Long getPrimaryKey() { return primaryKey; }
    public void setPrimaryKey(Long primaryKey) { this.primaryKey = primaryKey; }
}
