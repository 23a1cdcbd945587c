/*
 * Maps DeviceModel objects to DEVICE_MODEL rows and back for greenDAO's AbstractDao. Each row
 * holds a device's name, address, port, user name, password, encryptedPassword and push id,
 * several int settings and a top flag. The column order in createTable defines the rest:
 * Properties ordinal n is SQL column n, statement parameter n+1 and cursor column offset+n. Adding
 * or moving a column means changing all four together.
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

import com.dallatia.camviewplus.model.DeviceModel;

/** DAO for table "DEVICE_MODEL", in the form greenDAO 3.2.2 generates. */
public class DeviceModelDao extends AbstractDao<DeviceModel, Long> {

    public static final String TABLENAME = "DEVICE_MODEL";

    public static class Properties {
        /**
         * Queries name these constants, e.g. where(Properties.DeviceIndex.gt(0)). The first
         * argument is the column's position and the last is its SQL name.
         */
        public final static Property PrimaryKey = new Property(0, Long.class, "primaryKey", true, "PRIMARY_KEY");
        public final static Property DevName = new Property(1, String.class, "devName", false, "DEV_NAME");
        public final static Property Address = new Property(2, String.class, "address", false, "ADDRESS");
        public final static Property Port = new Property(3, int.class, "port", false, "PORT");
        public final static Property UserName = new Property(4, String.class, "userName", false, "USER_NAME");
        public final static Property Password = new Property(5, String.class, "password", false, "PASSWORD");
        public final static Property EncryptedPassword = new Property(6, String.class, "encryptedPassword", false, "ENCRYPTED_PASSWORD");
        public final static Property PushID = new Property(7, String.class, "pushID", false, "PUSH_ID");
        public final static Property PushOn = new Property(8, int.class, "pushOn", false, "PUSH_ON");
        public final static Property PushType = new Property(9, int.class, "pushType", false, "PUSH_TYPE");
        public final static Property SupportPersonRecord = new Property(10, int.class, "supportPersonRecord", false, "SUPPORT_PERSON_RECORD");
        public final static Property DeviceIndex = new Property(11, int.class, "deviceIndex", false, "DEVICE_INDEX");
        /**
         * Kept as INTEGER 1 or 0 in the TOP column.
         */
        public final static Property Top = new Property(12, boolean.class, "top", false, "TOP");
    }

    public DeviceModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // The six NOT NULL INTEGER columns back int and boolean fields, which bindValues binds
        // every time; the text columns may be NULL.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"DEVICE_MODEL\" (" + //
                "\"PRIMARY_KEY\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: primaryKey
                "\"DEV_NAME\" TEXT," + // 1: devName
                "\"ADDRESS\" TEXT," + // 2: address
                "\"PORT\" INTEGER NOT NULL," + // 3: port
                "\"USER_NAME\" TEXT," + // 4: userName
                "\"PASSWORD\" TEXT," + // 5: password
                "\"ENCRYPTED_PASSWORD\" TEXT," + // 6: encryptedPassword
                "\"PUSH_ID\" TEXT," + // 7: pushID
                "\"PUSH_ON\" INTEGER NOT NULL," + // 8: pushOn
                "\"PUSH_TYPE\" INTEGER NOT NULL," + // 9: pushType
                "\"SUPPORT_PERSON_RECORD\" INTEGER NOT NULL," + // 10: supportPersonRecord
                "\"DEVICE_INDEX\" INTEGER NOT NULL," + // 11: deviceIndex
                "\"TOP\" INTEGER NOT NULL );"); // 12: top
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DEVICE_MODEL\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DeviceModel entity) {
        // Resets the reused statement, so any null string field inserts as NULL rather than the
        // value bound for the previous device.
        stmt.clearBindings();
        Long primaryKey = entity.getPrimaryKey();
        // Leaving a null key unbound lets SQLite assign one on insert.
        if (primaryKey != null) stmt.bindLong(1, primaryKey);
        String devName = entity.getDevName();
        if (devName != null) stmt.bindString(2, devName);
        String address = entity.getAddress();
        if (address != null) stmt.bindString(3, address);
        // Primitive fields are bound with no null check; port has ordinal 3, so it goes to
        // parameter 4.
        stmt.bindLong(4, entity.getPort());
        String userName = entity.getUserName();
        if (userName != null) stmt.bindString(5, userName);
        String password = entity.getPassword();
        if (password != null) stmt.bindString(6, password);
        String encryptedPassword = entity.getEncryptedPassword();
        if (encryptedPassword != null) stmt.bindString(7, encryptedPassword);
        String pushID = entity.getPushID();
        if (pushID != null) stmt.bindString(8, pushID);
        stmt.bindLong(9, entity.getPushOn());
        stmt.bindLong(10, entity.getPushType());
        stmt.bindLong(11, entity.getSupportPersonRecord());
        stmt.bindLong(12, entity.getDeviceIndex());
        // true becomes 1 and false becomes 0.
        stmt.bindLong(13, entity.getTop() ? 1L : 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DeviceModel entity) {
        // Sends the platform statement through the same binding code by way of a wrapper.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // NULL reads as null, not as 0.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public DeviceModel readEntity(Cursor cursor, int offset) {
        DeviceModel entity = new DeviceModel();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DeviceModel entity, int offset) {
        // With offset 2, as in a cursor whose first two columns belong to another table, devName
        // is read from column 3 and top from column 14. String columns keep NULL as null, and int
        // columns are read directly, which relies on their NOT NULL constraint.
        entity.setPrimaryKey(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDevName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAddress(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPort(cursor.getInt(offset + 3));
        entity.setUserName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPassword(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setEncryptedPassword(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPushID(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPushOn(cursor.getInt(offset + 8));
        entity.setPushType(cursor.getInt(offset + 9));
        entity.setSupportPersonRecord(cursor.getInt(offset + 10));
        entity.setDeviceIndex(cursor.getInt(offset + 11));
        // Any nonzero value reads as true, matching the 1 that bindValues writes.
        entity.setTop(cursor.getShort(offset + 12) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(DeviceModel entity, long rowId) {
        // The row id is the key, so writing it back lets later update and delete calls find this
        // row.
        entity.setPrimaryKey(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DeviceModel entity) {
        // Returns null for a null entity or for one whose key is still null.
        return entity != null ? entity.getPrimaryKey() : null;
    }

    @Override
    public boolean hasKey(DeviceModel entity) {
        // False for an entity whose key is null, such as one not yet inserted; a null entity
        // throws.
        return entity.getPrimaryKey() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True lets greenDAO update and refresh entities of this type.
        return true;
    }
}
