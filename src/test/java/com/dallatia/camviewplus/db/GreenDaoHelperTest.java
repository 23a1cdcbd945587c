/*
 * Checks that opening the database over a schema older than DaoMaster.SCHEMA_VERSION drops every
 * table and recreates it, losing old rows.
 */
package com.dallatia.camviewplus.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import com.dallatia.camviewplus.db.dao.DaoMaster;
import com.dallatia.camviewplus.model.DeviceModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GreenDaoHelperTest {
    /** The app opened its database at start; a stored older schema is dropped and recreated. */
    @Test
    public void olderStoredVersionDropsAndRecreatesTables() {
        // Uses the database that the app opened at start.
        SQLiteDatabase raw = (SQLiteDatabase) GreenDaoHelper.getDaoSession().getDatabase().getRawDatabase();
        raw.execSQL("DROP TABLE DEVICE_MODEL");
        // The replacement table has only PRIMARY_KEY and ADDRESS, so reading a device with its
        // full columns only works after the table is recreated.
        raw.execSQL("CREATE TABLE DEVICE_MODEL (PRIMARY_KEY INTEGER PRIMARY KEY, ADDRESS TEXT)");
        raw.execSQL("INSERT INTO DEVICE_MODEL (ADDRESS) VALUES (?)", new Object[]{"old"});
        // Sets the version one below the current one, to make the next open run the upgrade path.
        raw.setVersion(DaoMaster.SCHEMA_VERSION - 1);

        GreenDaoHelper.initGreenDao();

        // The "old" row is gone, since the table was dropped, not migrated.
        assertEquals(0, GreenDaoHelper.getDeviceModelDao().count());
        DeviceModel device = new DeviceModel();
        device.setAddress("new");
        device.setPort(9000);
        device.setTop(true);
        GreenDaoHelper.getDeviceModelDao().insert(device);
        // Clears the session's entity cache, so load reads the row back from the table rather than
        // returning the inserted object.
        GreenDaoHelper.getDaoSession().clear();
        DeviceModel read = GreenDaoHelper.getDeviceModelDao().load(device.getPrimaryKey());
        assertEquals(9000, read.getPort());
        assertTrue(read.getTop());
        raw = (SQLiteDatabase) GreenDaoHelper.getDaoSession().getDatabase().getRawDatabase();
        // After the upgrade, the stored version equals the current one.
        assertEquals(DaoMaster.SCHEMA_VERSION, raw.getVersion());
    }
}
