/*
 * Holds one picture row: a nullable key, nullable device and image names, and a primitive channel
 * and save time.
 */
package com.dallatia.camviewplus.db.transfer.model;

/** A picture row of the old product's database, read once by DbTransfer. */
public class OldImageModel {
    /**
     * Null until insert or load sets it.
     */
    private Long id;
    private String deviceName;
    private int channel;
    private String imageName;
    /**
     * A long that defaults to 0 when never set.
     */
    private long saveTime;

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public String getDeviceName() { return deviceName; }
    public void setDeviceName(String deviceName) { this.deviceName = deviceName; }
    public int getChannel() { return channel; }
    public void setChannel(int channel) { this.channel = channel; }
    public String getImageName() { return imageName; }
    public void setImageName(String imageName) { this.imageName = imageName; }
    public long getSaveTime() { return saveTime; }
    public void setSaveTime(long saveTime) { this.saveTime = saveTime; }
}
