/*
 * Sets up the greenDAO schema at version 22. The constructor registers twelve DAO classes, so each
 * one has a config in daoConfigMap, and newSession passes that map to a DaoSession.
 * createAllTables and dropAllTables handle only eight of those tables; the four Old* DAOs are
 * registered but are never created or dropped here. OpenHelper builds the tables on first open,
 * and DevOpenHelper drops and rebuilds them on any version change, so all rows are lost on
 * upgrade. newDevSession runs helper, writable database, master and session in that order.
 */
package com.dallatia.camviewplus.db.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        GroupChannelModelDao.createTable(db, ifNotExists);
        AlarmInfoModelDao.createTable(db, ifNotExists);
        DallaTiaPushTokenModelDao.createTable(db, ifNotExists);
        GroupModelDao.createTable(db, ifNotExists);
        OnlineDeviceDetailDao.createTable(db, ifNotExists);
        DeviceModelDao.createTable(db, ifNotExists);
        DallaTiaPushQueryResultModelDao.createTable(db, ifNotExists);
        ChannelModelDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        GroupChannelModelDao.dropTable(db, ifExists);
        AlarmInfoModelDao.dropTable(db, ifExists);
        DallaTiaPushTokenModelDao.dropTable(db, ifExists);
        GroupModelDao.dropTable(db, ifExists);
        OnlineDeviceDetailDao.dropTable(db, ifExists);
        DeviceModelDao.dropTable(db, ifExists);
        DallaTiaPushQueryResultModelDao.dropTable(db, ifExists);
        ChannelModelDao.dropTable(db, ifExists);
    }
    
    /**
     * Opens a session on a database whose helper drops all tables
     * and recreates them on schema upgrade.
     */
    public static DaoSession newDevSession(Context context, String name) {
        DevOpenHelper helper = new DevOpenHelper(context, name);
        // Opening the writable database is what triggers onCreate or onUpgrade, so the tables
        // exist before any DAO touches them.
        Database db = helper.getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);

        return daoMaster.newSession();
    }

    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            // The helper compares SCHEMA_VERSION with the version stored in the file to decide
            // between onCreate and onUpgrade.
            super(context, name, SCHEMA_VERSION);
        }
    
        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }
    
        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }
    
    /**
     * Database helper that drops all tables and recreates them on upgrade.
     */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }
    
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }
    
        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // ifExists is true so that a table absent from the older schema does not make the drop
            // fail before onCreate runs.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    /**
     * Raising this number sends existing installs through onUpgrade, which with DevOpenHelper
     * wipes every table it drops.
     */
    public static final int SCHEMA_VERSION = 22;

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(OldImageModelDao.class);
        registerDaoClass(OldVideoModelDao.class);
        registerDaoClass(OldAlarmInfoModelDao.class);
        registerDaoClass(OldDeviceModelDao.class);
        registerDaoClass(GroupChannelModelDao.class);
        registerDaoClass(AlarmInfoModelDao.class);
        registerDaoClass(DallaTiaPushTokenModelDao.class);
        registerDaoClass(GroupModelDao.class);
        registerDaoClass(OnlineDeviceDetailDao.class);
        registerDaoClass(DeviceModelDao.class);
        registerDaoClass(DallaTiaPushQueryResultModelDao.class);
        registerDaoClass(ChannelModelDao.class);
    }

    @Override
    public DaoSession newSession() {
        // The no-argument form defaults to a Session identity scope, so each session caches
        // entities by key.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

}
