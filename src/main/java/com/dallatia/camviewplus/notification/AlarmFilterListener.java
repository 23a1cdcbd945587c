/*
 * A callback for the filter list that passes an RSAlarmType value together with its label.
 */
package com.dallatia.camviewplus.notification;

/** Told when an alarm type is picked in the alarm-type filter list. */
public interface AlarmFilterListener {
    void alarmTypeItemClick(int alarmType, String alarmTypeName);
}
