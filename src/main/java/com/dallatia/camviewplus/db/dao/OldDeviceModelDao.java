/*
 * Maps OldDeviceModel objects to a nine-column SQLite table and back for the greenDAO base class.
 * Each Properties ordinal is the field's column position in createTable and its cursor offset in
 * readEntity, and one less than its parameter index in bindValues. Adding or moving a field means
 * editing all four places in step. Inserted entities get their AUTOINCREMENT key written back by
 * updateKeyAfterInsert.
 */
package com.dallatia.camviewplus.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import com.dallatia.camviewplus.db.transfer.model.OldDeviceModel;

/** DAO for table "OLD_DEVICE_MODEL", in the form greenDAO 3.2.2 generates. */
public class OldDeviceModelDao extends AbstractDao<OldDeviceModel, Long> {

    public static final String TABLENAME = "OLD_DEVICE_MODEL";

    /**
     * Ordinals run 0 to 8 with no gaps. Id is the only key property and maps to the _id column.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DeviceName = new Property(1, String.class, "deviceName", false, "DEVICE_NAME");
        public final static Property DeviceIP = new Property(2, String.class, "deviceIP", false, "DEVICE_IP");
        public final static Property DevicePort = new Property(3, int.class, "devicePort", false, "DEVICE_PORT");
        public final static Property UsrName = new Property(4, String.class, "usrName", false, "USR_NAME");
        public final static Property UsrPwd = new Property(5, String.class, "usrPwd", false, "USR_PWD");
        public final static Property PushID = new Property(6, String.class, "pushID", false, "PUSH_ID");
        public final static Property Useddnsid = new Property(7, int.class, "useddnsid", false, "USEDDNSID");
        public final static Property UsedPush = new Property(8, int.class, "usedPush", false, "USED_PUSH");
    }

    public OldDeviceModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // The text columns accept NULL. DEVICE_PORT, USEDDNSID and USED_PUSH are NOT NULL because
        // their int fields always hold a value. IF NOT EXISTS lets this run on every open of an
        // existing file.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"OLD_DEVICE_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: id
                "\"DEVICE_NAME\" TEXT," + // 1: deviceName
                "\"DEVICE_IP\" TEXT," + // 2: deviceIP
                "\"DEVICE_PORT\" INTEGER NOT NULL," + // 3: devicePort
                "\"USR_NAME\" TEXT," + // 4: usrName
                "\"USR_PWD\" TEXT," + // 5: usrPwd
                "\"PUSH_ID\" TEXT," + // 6: pushID
                "\"USEDDNSID\" INTEGER NOT NULL," + // 7: useddnsid
                "\"USED_PUSH\" INTEGER NOT NULL );"); // 8: usedPush
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OldDeviceModel entity) {
        // Clears values left on the reused statement, so each null String skipped below ends up as
        // NULL in the row.
        stmt.clearBindings();
        Long id = entity.getId();
        // Without an id, parameter 1 stays NULL and SQLite assigns the next key.
        if (id != null) stmt.bindLong(1, id);
        String deviceName = entity.getDeviceName();
        if (deviceName != null) stmt.bindString(2, deviceName);
        String deviceIP = entity.getDeviceIP();
        if (deviceIP != null) stmt.bindString(3, deviceIP);
        // The int port is always bound. A port never set is stored as 0.
        stmt.bindLong(4, entity.getDevicePort());
        String usrName = entity.getUsrName();
        if (usrName != null) stmt.bindString(5, usrName);
        String usrPwd = entity.getUsrPwd();
        if (usrPwd != null) stmt.bindString(6, usrPwd);
        String pushID = entity.getPushID();
        if (pushID != null) stmt.bindString(7, pushID);
        stmt.bindLong(8, entity.getUseddnsid());
        // Parameter 9 is UsedPush's ordinal 8 plus one.
        stmt.bindLong(9, entity.getUsedPush());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OldDeviceModel entity) {
        // Delegates through a wrapper so that the mapping exists only in the DatabaseStatement
        // version.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset. A NULL there yields null.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public OldDeviceModel readEntity(Cursor cursor, int offset) {
        // Fills a fresh entity through the three-argument readEntity, so column reads stay in one
        // place.
        OldDeviceModel entity = new OldDeviceModel();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, OldDeviceModel entity, int offset) {
        // offset is where this entity's columns begin in the cursor. For example, with offset 0,
        // DeviceIP is column 2 and UsedPush is column 8.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDeviceName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDeviceIP(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // getInt is used without isNull because the column is declared NOT NULL.
        entity.setDevicePort(cursor.getInt(offset + 3));
        entity.setUsrName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUsrPwd(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPushID(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUseddnsid(cursor.getInt(offset + 7));
        entity.setUsedPush(cursor.getInt(offset + 8));
    }

    @Override
    protected final Long updateKeyAfterInsert(OldDeviceModel entity, long rowId) {
        // Stores the new row id as the entity's key and returns it to the base class.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(OldDeviceModel entity) {
        // A null entity gives a null key rather than an exception.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(OldDeviceModel entity) {
        // Calls getId directly, so the entity must not be null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
