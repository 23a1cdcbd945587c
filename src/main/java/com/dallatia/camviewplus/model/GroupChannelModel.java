/*
 * Join row linking one GroupModel to one ChannelModel by their primary keys. Each row holds a
 * single groupKey, so a channel in two groups needs two rows.
 */
package com.dallatia.camviewplus.model;

/** A channel in a group: the keys of its GroupModel and of its ChannelModel. */
public class GroupChannelModel {
    private Long primaryKey;
    /**
     * Boxed Longs that may be null; match keys with equals.
     */
    private Long groupKey;
    private Long channelKey;

    public Long getPrimaryKey() { return primaryKey; }
    public void setPrimaryKey(Long primaryKey) { this.primaryKey = primaryKey; }
    public Long getGroupKey() { return groupKey; }
    public void setGroupKey(Long groupKey) { this.groupKey = groupKey; }
    public Long getChannelKey() { return channelKey; }
    public void setChannelKey(Long channelKey) { this.channelKey = channelKey; }
}
