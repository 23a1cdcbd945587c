/*
 * Immutable record of one recorded piece: the hour, begin and end seconds within that hour, and a
 * record type that TimeBarView colours.
 */
package com.dallatia.camviewplus.customwidget.timebar;

/**
 * A recorded piece of one hour of a day: from beginSecond to endSecond of the hour (0..3600), of a
 * record type (1 normal, 2 alarm).
 */
public class VideoHourOfDayInfo {
    private final int hour;
    /**
     * Relative to the hour; TimeBarView adds hour*3600 to place it in the day.
     */
    private final int beginSecond;
    private final int endSecond;
    private final int recordType;

    public VideoHourOfDayInfo(int hour, int beginSecond, int endSecond, int recordType) {
        this.hour = hour;
        this.beginSecond = beginSecond;
        this.endSecond = endSecond;
        this.recordType = recordType;
    }

    public int getHour() {
        return hour;
    }

    public int getBeginSecond() {
        return beginSecond;
    }

    public int getEndSecond() {
        return endSecond;
    }

    public int getRecordType() {
        return recordType;
    }
}
