/*
 * Holds one alarm row: the Long key stays null until insert or load sets it, and the int and long
 * fields map to NOT NULL columns.
 */
package com.dallatia.camviewplus.db.transfer.model;

/** An alarm row of the old product's database, read once by DbTransfer. */
public class OldAlarmInfoModel {
    /**
     * Null until an insert assigns a key or a load reads one.
     */
    private Long id;
    private String pushID;
    /**
     * Unlike the image and video models, channel here is a String.
     */
    private String channel;
    private String msg;
    private int alarmType;
    private String alarmTypeMsg;
    /**
     * The event time is kept as text, unlike the long playTime and nowTime.
     */
    private String event_time;
    private String hhDDNS;
    private String hhdModel;
    /**
     * The primitive fields default to 0 when unset, and those values are written to the NOT NULL
     * columns.
     */
    private int pushType;
    private long playTime;
    private long nowTime;
    /**
     * Stored as an int, not a boolean, matching its INTEGER column.
     */
    private int isSelect;

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public String getPushID() { return pushID; }
    public void setPushID(String pushID) { this.pushID = pushID; }
    public String getChannel() { return channel; }
    public void setChannel(String channel) { this.channel = channel; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public int getAlarmType() { return alarmType; }
    public void setAlarmType(int alarmType) { this.alarmType = alarmType; }
    public String getAlarmTypeMsg() { return alarmTypeMsg; }
    public void setAlarmTypeMsg(String alarmTypeMsg) { this.alarmTypeMsg = alarmTypeMsg; }
    public String getEvent_time() { return event_time; }
    public void setEvent_time(String event_time) { this.event_time = event_time; }
    public String getHhDDNS() { return hhDDNS; }
    public void setHhDDNS(String hhDDNS) { this.hhDDNS = hhDDNS; }
    public String getHhdModel() { return hhdModel; }
    public void setHhdModel(String hhdModel) { this.hhdModel = hhdModel; }
    public int getPushType() { return pushType; }
    public void setPushType(int pushType) { this.pushType = pushType; }
    public long getPlayTime() { return playTime; }
    public void setPlayTime(long playTime) { this.playTime = playTime; }
    public long getNowTime() { return nowTime; }
    public void setNowTime(long nowTime) { this.nowTime = nowTime; }
    public int getIsSelect() { return isSelect; }
    public void setIsSelect(int isSelect) { this.isSelect = isSelect; }
}
