/*
 * Gives DAO access to equipment.db by creating the four Old* tables with IF NOT EXISTS. onCreate,
 * onUpgrade and onDowngrade all make the same calls. A file stored at any version therefore ends
 * up at version 1 with any missing tables added and existing rows left alone.
 */
package com.dallatia.camviewplus.db.transfer;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dallatia.camviewplus.db.dao.OldAlarmInfoModelDao;
import com.dallatia.camviewplus.db.dao.OldDeviceModelDao;
import com.dallatia.camviewplus.db.dao.OldImageModelDao;
import com.dallatia.camviewplus.db.dao.OldVideoModelDao;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;

/**
 * Opens the old product's database "equipment.db". Whatever version it was stored with, opening
 * it makes sure the four old tables exist, so DbTransfer reads an absent table as empty.
 */
public class DBOpenHelper extends SQLiteOpenHelper {
    public static final String DB_NAME = "equipment.db";

    public DBOpenHelper(Context context) {
        // Passing version 1 means SQLiteOpenHelper calls onUpgrade or onDowngrade when a file
        // carries any other version.
        super(context, DB_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Wraps the platform database in the greenDAO Database type that createTable expects.
        Database database = new StandardDatabase(db);
        OldDeviceModelDao.createTable(database, true);
        OldAlarmInfoModelDao.createTable(database, true);
        OldImageModelDao.createTable(database, true);
        OldVideoModelDao.createTable(database, true);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Instead of altering or dropping anything, this only adds tables that are missing, so
        // rows already in the file survive.
        onCreate(db);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Overridden because SQLiteOpenHelper's default onDowngrade throws. Here a file with a
        // higher version still opens.
        onCreate(db);
    }
}
