/*
 * Plain bean for one saved device, with getters and setters that store values unchecked.
 * ChannelModel rows point to it through deviceKey, which holds this primaryKey.
 */
package com.dallatia.camviewplus.model;

/** A recorder the user saved: where it is, how to log in, its push settings and its place in the list. */
public class DeviceModel {
    /**
     * A boxed Long that may be null; compare it with equals, not ==.
     */
    private Long primaryKey;
    private String devName;
    private String address;
    /**
     * A plain int, so it is 0 until set; nothing here checks its range.
     */
    private int port;
    private String userName;
    /**
     * Holds both password and encryptedPassword; nothing in this class keeps the two consistent.
     */
    private String password;
    private String encryptedPassword;
    private String pushID;
    /**
     * pushOn, pushType and supportPersonRecord are plain ints, not booleans or enums, so any value
     * is accepted.
     */
    private int pushOn;
    private int pushType;
    private int supportPersonRecord;
    /**
     * deviceIndex and top are separate fields that the class never compares or combines.
     */
    private int deviceIndex;
    private boolean top;

    public Long getPrimaryKey() { return primaryKey; }
    public void setPrimaryKey(Long primaryKey) { this.primaryKey = primaryKey; }
    public String getDevName() { return devName; }
    public void setDevName(String devName) { this.devName = devName; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public int getPort() { return port; }
    public void setPort(int port) { this.port = port; }
    public String getUserName() { return userName; }
    public void setUserName(String userName) { this.userName = userName; }
    public String getPassword() { return password; }
    public void setPassword(String password) { this.password = password; }
    public String getEncryptedPassword() { return encryptedPassword; }
    public void setEncryptedPassword(String encryptedPassword) { this.encryptedPassword = encryptedPassword; }
    public String getPushID() { return pushID; }
    public void setPushID(String pushID) { this.pushID = pushID; }
    public int getPushOn() { return pushOn; }
    public void setPushOn(int pushOn) { this.pushOn = pushOn; }
    public int getPushType() { return pushType; }
    public void setPushType(int pushType) { this.pushType = pushType; }
    public int getSupportPersonRecord() { return supportPersonRecord; }
    public void setSupportPersonRecord(int supportPersonRecord) { this.supportPersonRecord = supportPersonRecord; }
    public int getDeviceIndex() { return deviceIndex; }
    public void setDeviceIndex(int deviceIndex) { this.deviceIndex = deviceIndex; }
    /**
     * Uses the get prefix rather than is for a boolean, which code looking for an isTop accessor
     * will not find.
     */
    public boolean getTop() { return top; }
    public void setTop(boolean top) { this.top = top; }
}
