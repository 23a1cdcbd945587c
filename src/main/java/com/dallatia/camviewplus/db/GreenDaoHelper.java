/*
 * Keeps one process-wide DaoSession in a static field and hands out that session or its device and
 * channel DAOs. initGreenDao must run before any getter or clearDb, because until then the field
 * is null and those calls throw NullPointerException.
 */
package com.dallatia.camviewplus.db;

import com.dallatia.camviewplus.DallaTiaApplication;
import com.dallatia.camviewplus.db.dao.ChannelModelDao;
import com.dallatia.camviewplus.db.dao.DaoMaster;
import com.dallatia.camviewplus.db.dao.DaoSession;
import com.dallatia.camviewplus.db.dao.DeviceModelDao;

import org.greenrobot.greendao.database.Database;

/**
 * Opens the app's database "appdata.db" (schema DaoMaster.SCHEMA_VERSION) and hands out its
 * session and DAOs.
 */
public class GreenDaoHelper {
    public static final String DB_NAME = "appdata.db";
    private static DaoSession daoSession;

    /** Opens the database; one opened before is closed (DbTransfer reopens it after deleting it). */
    public static void initGreenDao() {
        // Closing the old session's database first means that calling this again does not leave
        // two open connections to the same file.
        if (daoSession != null) {
            daoSession.getDatabase().close();
        }
        daoSession = DaoMaster.newDevSession(DallaTiaApplication.getInstance(), DB_NAME);
    }

    public static DaoSession getDaoSession() {
        return daoSession;
    }

    public static DeviceModelDao getDeviceModelDao() {
        return daoSession.getDeviceModelDao();
    }

    public static ChannelModelDao getChannelModelDao() {
        return daoSession.getChannelModelDao();
    }

    /** Empties every table of the app's database. */
    public static void clearDb() {
        Database db = daoSession.getDatabase();
        DaoMaster.dropAllTables(db, true);
        DaoMaster.createAllTables(db, true);
        // Also drops the session's cached entities, so objects loaded before the wipe are not
        // handed back for rows that no longer exist.
        daoSession.clear();
    }
}
