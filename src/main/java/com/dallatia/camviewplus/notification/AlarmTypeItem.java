/*
 * An immutable pair of an alarm type number and its display name, making one entry of the filter
 * list.
 */
package com.dallatia.camviewplus.notification;

/** One choice of the alarm-type filter: an RSAlarmType value and its label. */
public class AlarmTypeItem {
    private final int alarmType;
    private final String name;

    public AlarmTypeItem(int alarmType, String name) {
        this.alarmType = alarmType;
        this.name = name;
    }

    public int getAlarmType() {
        return alarmType;
    }

    public String getName() {
        return name;
    }
}
