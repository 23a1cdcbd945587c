/*
 * Plain Serializable bean for one pushed alarm: keys, the device and channel names, alarm type and
 * time, push type and the hddsn and hddmodel strings. Every getter and setter stores or returns
 * the field with no checks, so the Long and String fields may hold null. No serialVersionUID is
 * declared, so Java computes one from the class shape; adding, removing or changing a field makes
 * earlier serialized alarms fail to deserialize.
 */
package com.dallatia.camviewplus.model;

import java.io.Serializable;

/** An alarm a device pushed, as the notification centre keeps it. */
public class AlarmInfoModel implements Serializable {
    /**
     * A boxed Long that may be null; compare keys with equals, because == compares Long objects.
     */
    private Long primaryKey;
    private String pushID;
    private String deviceName;
    private String channelName;
    /**
     * channelID and channelIndex are both Strings, not numbers, so they are compared as text.
     */
    private String channelID;
    private String channelIndex;
    /**
     * A numeric alarm type, with a separate text field that is not derived from it.
     */
    private int alarmType;
    private String alarmTypeContent;
    /**
     * A preformatted time string kept next to the raw alarmTime, with nothing here keeping the two
     * in step.
     */
    private String alarmTimeFormat;
    /**
     * alarmTime and nowTime are boxed; unboxing a null one into a long throws
     * NullPointerException.
     */
    private Long alarmTime;
    private Long nowTime;
    private int pushType;
    private String hddsn;
    private String hddmodel;
    /**
     * A plain boolean, so it starts false. It is included when the object is serialized.
     */
    private boolean selected;

    public Long getPrimaryKey() { return primaryKey; }
    public void setPrimaryKey(Long primaryKey) { this.primaryKey = primaryKey; }
    public String getPushID() { return pushID; }
    public void setPushID(String pushID) { this.pushID = pushID; }
    public String getDeviceName() { return deviceName; }
    public void setDeviceName(String deviceName) { this.deviceName = deviceName; }
    public String getChannelName() { return channelName; }
    public void setChannelName(String channelName) { this.channelName = channelName; }
    public String getChannelID() { return channelID; }
    public void setChannelID(String channelID) { this.channelID = channelID; }
    public String getChannelIndex() { return channelIndex; }
    public void setChannelIndex(String channelIndex) { this.channelIndex = channelIndex; }
    public int getAlarmType() { return alarmType; }
    public void setAlarmType(int alarmType) { this.alarmType = alarmType; }
    public String getAlarmTypeContent() { return alarmTypeContent; }
    public void setAlarmTypeContent(String alarmTypeContent) { this.alarmTypeContent = alarmTypeContent; }
    public String getAlarmTimeFormat() { return alarmTimeFormat; }
    public void setAlarmTimeFormat(String alarmTimeFormat) { this.alarmTimeFormat = alarmTimeFormat; }
    public Long getAlarmTime() { return alarmTime; }
    public void setAlarmTime(Long alarmTime) { this.alarmTime = alarmTime; }
    public Long getNowTime() { return nowTime; }
    public void setNowTime(Long nowTime) { this.nowTime = nowTime; }
    public int getPushType() { return pushType; }
    public void setPushType(int pushType) { this.pushType = pushType; }
    public String getHddsn() { return hddsn; }
    public void setHddsn(String hddsn) { this.hddsn = hddsn; }
    public String getHddmodel() { return hddmodel; }
    public void setHddmodel(String hddmodel) { this.hddmodel = hddmodel; }
    public boolean getSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }
}
