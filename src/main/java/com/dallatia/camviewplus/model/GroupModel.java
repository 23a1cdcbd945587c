/*
 * Bean with a nullable Long key and a name; nothing here requires the name to be unique or
 * non-null.
 */
package com.dallatia.camviewplus.model;

/** A group of channels (a favourite), by name; its channels are GroupChannelModels. */
public class GroupModel {
    private Long primaryKey;
    private String groupName;

    public Long getPrimaryKey() { return primaryKey; }
    public void setPrimaryKey(Long primaryKey) { this.primaryKey = primaryKey; }
    public String getGroupName() { return groupName; }
    public void setGroupName(String groupName) { this.groupName = groupName; }
}
