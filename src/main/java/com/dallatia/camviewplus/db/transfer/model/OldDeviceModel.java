/*
 * Holds one device row as OldDeviceModelDao reads and writes it: a nullable Long key, nullable
 * String fields and int fields that always carry a value.
 */
package com.dallatia.camviewplus.db.transfer.model;

/** A device row of the old product's database, read once by DbTransfer. */
public class OldDeviceModel {
    /**
     * Null before insert. On insert, updateKeyAfterInsert sets it to the row id.
     */
    private Long id;
    private String deviceName;
    private String deviceIP;
    /**
     * A port never set is 0, and 0 is what gets stored.
     */
    private int devicePort;
    private String usrName;
    /**
     * Kept as plain text, exactly as the column stores it.
     */
    private String usrPwd;
    private String pushID;
    /**
     * useddnsid and usedPush are ints, matching INTEGER NOT NULL columns, so an unset value is 0.
     */
    private int useddnsid;
    private int usedPush;

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public String getDeviceName() { return deviceName; }
    public void setDeviceName(String deviceName) { this.deviceName = deviceName; }
    public String getDeviceIP() { return deviceIP; }
    public void setDeviceIP(String deviceIP) { this.deviceIP = deviceIP; }
    public int getDevicePort() { return devicePort; }
    public void setDevicePort(int devicePort) { this.devicePort = devicePort; }
    public String getUsrName() { return usrName; }
    public void setUsrName(String usrName) { this.usrName = usrName; }
    public String getUsrPwd() { return usrPwd; }
    public void setUsrPwd(String usrPwd) { this.usrPwd = usrPwd; }
    public String getPushID() { return pushID; }
    public void setPushID(String pushID) { this.pushID = pushID; }
    public int getUseddnsid() { return useddnsid; }
    public void setUseddnsid(int useddnsid) { this.useddnsid = useddnsid; }
    public int getUsedPush() { return usedPush; }
    public void setUsedPush(int usedPush) { this.usedPush = usedPush; }
}
