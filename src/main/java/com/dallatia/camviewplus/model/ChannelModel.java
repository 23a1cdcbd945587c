/*
 * Plain bean for one saved channel. It points to its device only through deviceKey, so finding the
 * device means looking up the DeviceModel whose primaryKey equals that value.
 */
package com.dallatia.camviewplus.model;

/** A channel of a saved device; deviceKey is the primary key of its DeviceModel. */
public class ChannelModel {
    /**
     * Both keys are boxed Longs that may be null; compare them with equals, not ==.
     */
    private Long primaryKey;
    private Long deviceKey;
    private int channelNO;
    private String channelName;

    public Long getPrimaryKey() { return primaryKey; }
    public void setPrimaryKey(Long primaryKey) { this.primaryKey = primaryKey; }
    public Long getDeviceKey() { return deviceKey; }
    public void setDeviceKey(Long deviceKey) { this.deviceKey = deviceKey; }
    public int getChannelNO() { return channelNO; }
    public void setChannelNO(int channelNO) { this.channelNO = channelNO; }
    public String getChannelName() { return channelName; }
    public void setChannelName(String channelName) { this.channelName = channelName; }
}
