package com.dallatia.camviewplus.model.data;

import android.text.TextUtils;

import com.dallatia.camviewplus.db.GreenDaoHelper;
import com.dallatia.camviewplus.db.dao.AlarmInfoModelDao;
import com.dallatia.camviewplus.model.AlarmInfoModel;

import java.util.List;

/**
 * The stored alarms of the devices.
 */
public enum AlarmInfoRepostiory {
    INSTANCE;

    /** Gives the alarms of the device with this push id its new name. */
    public void updateDeviceNameOfAlarmInfo(String devName, String pushId) {
        if (TextUtils.isEmpty(pushId)) return;
        AlarmInfoModelDao dao = GreenDaoHelper.getDaoSession().getAlarmInfoModelDao();
        List<AlarmInfoModel> alarms = dao.queryBuilder().where(AlarmInfoModelDao.Properties.PushID.eq(pushId)).list();
        for (AlarmInfoModel alarm : alarms) {
            alarm.setDeviceName(devName);
        }
        dao.updateInTx(alarms);
    }
}
