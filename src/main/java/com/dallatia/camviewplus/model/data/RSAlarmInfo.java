/*
 * Wraps one AlarmInfoModel so the screens and the repository share the same model object. Marking
 * an alarm read changes only that object in memory; AlarmInfoRepostiory writes it to the database.
 */
package com.dallatia.camviewplus.model.data;

import com.dallatia.camviewplus.model.AlarmInfoModel;

import java.io.Serializable;

/** A stored alarm as the notification centre lists it; handed to the player screens whole. */
public class RSAlarmInfo implements Serializable {
    /**
     * equals is not overridden, so AlarmInfoRepostiory.deleteRsAlarmInfoList removes only these
     * exact wrapper objects.
     */
    private final AlarmInfoModel alarmInfoModel;

    public RSAlarmInfo(AlarmInfoModel alarmInfoModel) {
        this.alarmInfoModel = alarmInfoModel;
    }

    public AlarmInfoModel getAlarmInfoModel() {
        return alarmInfoModel;
    }

    /** Marks the alarm read (true) or unread; the repository writes it. */
    public void updateSelected(boolean selected) {
        alarmInfoModel.setSelected(selected);
    }
}
