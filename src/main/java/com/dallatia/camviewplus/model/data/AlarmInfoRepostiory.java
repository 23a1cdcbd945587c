/*
 * Keeps one in-memory list of stored alarms, newest first, mirrored to the GreenDao AlarmInfoModel
 * table, and republishes the unread counts after every change. init must run once the database is
 * open and before any other call. Every insert, update or delete writes the table and then calls
 * changed. changed recounts unread alarms for the whole list and for each tab through
 * AlarmInfoFilter, which reads this same list back. The LiveData counts are set directly on the
 * main thread and posted from any other thread; the optional DataChangeNotify is told last.
 */
package com.dallatia.camviewplus.model.data;

import android.arch.lifecycle.MutableLiveData;
import android.os.Looper;
import android.text.TextUtils;

import com.dallatia.camviewplus.db.GreenDaoHelper;
import com.dallatia.camviewplus.db.dao.AlarmInfoModelDao;
import com.dallatia.camviewplus.model.AlarmInfoModel;
import com.dallatia.camviewplus.notification.AlarmInfoFilter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The stored alarms of the devices, newest first, with the unread counts (all, and per tab) that
 * the badge and the notification tabs show. An alarm is read once its "selected" flag is set.
 */
public enum AlarmInfoRepostiory {
    /**
     * Enum singleton, so the list and the LiveData counts exist once per process.
     */
    INSTANCE;

    /** Told after every change of the stored alarms. */
    public interface DataChangeNotify {
        void changeNotify();
    }

    /**
     * Counts unread alarms in the whole list. The three below count only the event, AI and
     * exception tabs, so a system alarm is in this total but in none of them.
     */
    public final MutableLiveData<Integer> unreadCount = new MutableLiveData<>();
    public final MutableLiveData<Integer> unreadEventCount = new MutableLiveData<>();
    public final MutableLiveData<Integer> unreadAICount = new MutableLiveData<>();
    public final MutableLiveData<Integer> unreadExceptionCount = new MutableLiveData<>();

    /**
     * Newest first: init orders by descending primary key and inserts go to index 0. getList hands
     * out this list itself, not a copy.
     */
    private final List<RSAlarmInfo> list = new ArrayList<>();
    /**
     * Only one listener; a later setDataChangeNotify replaces the earlier one.
     */
    private DataChangeNotify dataChangeNotify;

    private static AlarmInfoModelDao dao() {
        return GreenDaoHelper.getDaoSession().getAlarmInfoModelDao();
    }

    /** Loads the stored alarms. Needs the database open. */
    public void init() {
        list.clear();
        // Descending primary key puts the most recently inserted row first, which matches the add
        // at index 0 in insertRSAlarmInfo.
        for (AlarmInfoModel model : dao().queryBuilder().orderDesc(AlarmInfoModelDao.Properties.PrimaryKey).list()) {
            list.add(new RSAlarmInfo(model));
        }
        changed();
    }

    public List<RSAlarmInfo> getList() {
        return list;
    }

    public int getListSize() {
        return list.size();
    }

    public void setDataChangeNotify(DataChangeNotify dataChangeNotify) {
        this.dataChangeNotify = dataChangeNotify;
    }

    /** Stores a new alarm (unread unless marked) as the newest one. */
    public void insertRSAlarmInfo(RSAlarmInfo info) {
        // The row is inserted before the alarm is listed, so GreenDao has given the model its key
        // before the key-based update and delete methods look it up.
        dao().insert(info.getAlarmInfoModel());
        list.add(0, info);
        changed();
    }

    public void updateRSAlarmInfo(RSAlarmInfo info) {
        dao().update(info.getAlarmInfoModel());
        changed();
    }

    public void updateRSAlarmInfoForPrimaryKey(Long key, boolean selected) {
        // Every listed alarm whose key equals key is updated and written. When none match, changed
        // still runs and the counts are recomputed.
        for (RSAlarmInfo info : list) {
            if (info.getAlarmInfoModel().getPrimaryKey().equals(key)) {
                info.updateSelected(selected);
                dao().update(info.getAlarmInfoModel());
            }
        }
        changed();
    }

    public void deleteRSAlarmInfo(Long key) {
        // Drops matching entries from the list, then deletes the row by key even when no listed
        // alarm matched.
        for (Iterator<RSAlarmInfo> it = list.iterator(); it.hasNext(); ) {
            if (it.next().getAlarmInfoModel().getPrimaryKey().equals(key)) it.remove();
        }
        dao().deleteByKey(key);
        changed();
    }

    public void deleteRsAlarmInfoList(List<RSAlarmInfo> infos) {
        // The models are collected first, so the same model objects that leave the list are
        // deleted in one transaction.
        List<AlarmInfoModel> models = models(infos);
        list.removeAll(infos);
        dao().deleteInTx(models);
        changed();
    }

    /** Marks every listed alarm as read (checked) or unread. */
    public void checkRSAlarmInfoList(List<RSAlarmInfo> infos, boolean checked) {
        // Flags are set in memory first and then written in one transaction, so the recount in
        // changed sees the new values.
        for (RSAlarmInfo info : infos) info.updateSelected(checked);
        dao().updateInTx(models(infos));
        changed();
    }

    /** Gives the alarms of the device with this push id its new name. */
    public void updateDeviceNameOfAlarmInfo(String devName, String pushId) {
        // TextUtils.isEmpty covers both null and empty, and in either case nothing is written.
        if (TextUtils.isEmpty(pushId)) return;
        AlarmInfoModelDao dao = GreenDaoHelper.getDaoSession().getAlarmInfoModelDao();
        List<AlarmInfoModel> alarms = dao.queryBuilder().where(AlarmInfoModelDao.Properties.PushID.eq(pushId)).list();
        for (AlarmInfoModel alarm : alarms) {
            alarm.setDeviceName(devName);
        }
        // Only the table is written here. changed is not called, so the counts and
        // DataChangeNotify are not refreshed by this method.
        dao.updateInTx(alarms);
    }

    private static List<AlarmInfoModel> models(List<RSAlarmInfo> infos) {
        List<AlarmInfoModel> models = new ArrayList<>();
        for (RSAlarmInfo info : infos) models.add(info.getAlarmInfoModel());
        return models;
    }

    /**
     * An alarm counts as unread while its selected flag is false.
     */
    private static int unread(List<RSAlarmInfo> infos) {
        int count = 0;
        for (RSAlarmInfo info : infos) {
            if (!info.getAlarmInfoModel().getSelected()) count++;
        }
        return count;
    }

    private static void set(MutableLiveData<Integer> data, int value) {
        // LiveData.setValue may only be called on the main thread. From any other thread the value
        // is posted and arrives later.
        if (Looper.myLooper() == Looper.getMainLooper()) data.setValue(value);
        else data.postValue(value);
    }

    /**
     * The tab lists come from AlarmInfoFilter scanning this same list, so the list must already
     * hold the change before this runs.
     */
    private void changed() {
        set(unreadCount, unread(list));
        set(unreadEventCount, unread(AlarmInfoFilter.filterEventNotificationInfo()));
        set(unreadAICount, unread(AlarmInfoFilter.filterAINotificationInfo()));
        set(unreadExceptionCount, unread(AlarmInfoFilter.filterExceptionNotificationInfo()));
        if (dataChangeNotify != null) dataChangeNotify.changeNotify();
    }
}
