/*
 * Holds one static DaoSession on the database that DBOpenHelper opens, and hands out its Old*
 * DAOs. initOldGreenDao must run before any getter; until then daoSession is null and every getter
 * throws NullPointerException.
 */
package com.dallatia.camviewplus.db.transfer;

import com.dallatia.camviewplus.DallaTiaApplication;
import com.dallatia.camviewplus.db.dao.DaoMaster;
import com.dallatia.camviewplus.db.dao.DaoSession;
import com.dallatia.camviewplus.db.dao.OldAlarmInfoModelDao;
import com.dallatia.camviewplus.db.dao.OldDeviceModelDao;
import com.dallatia.camviewplus.db.dao.OldImageModelDao;
import com.dallatia.camviewplus.db.dao.OldVideoModelDao;

/** A session on the old product's database (DBOpenHelper) for DbTransfer's Old* DAOs. */
public class OldGreenDaoHelper {
    /**
     * Shared by all callers. Each initOldGreenDao call replaces it.
     */
    private static DaoSession daoSession;

    public static void initOldGreenDao() {
        // getWritableDatabase opens the file on the calling thread, running DBOpenHelper's table
        // creation if needed. It is resolved against the application instance from getInstance,
        // which must already exist.
        daoSession = new DaoMaster(new DBOpenHelper(DallaTiaApplication.getInstance()).getWritableDatabase()).newSession();
    }

    public static OldDeviceModelDao getOldDeviceModelDao() {
        // Returns the DAO that the current session supplies.
        return daoSession.getOldDeviceModelDao();
    }

    public static OldAlarmInfoModelDao getOldAlarmInfoModelDao() {
        return daoSession.getOldAlarmInfoModelDao();
    }

    public static OldImageModelDao getOldImageModelDao() {
        return daoSession.getOldImageModelDao();
    }

    public static OldVideoModelDao getOldVideoModelDao() {
        return daoSession.getOldVideoModelDao();
    }
}
