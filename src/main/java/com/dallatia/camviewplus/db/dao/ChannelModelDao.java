/*
 * Maps ChannelModel objects to CHANNEL_MODEL rows and back for greenDAO's AbstractDao. Each row
 * holds a channel number, a name and a nullable long in DEVICE_ID. The SQL column order, the
 * Properties ordinals, the bindValues parameters (ordinal plus one) and the readEntity offsets
 * must stay aligned. Keys come from SQLite's row id through updateKeyAfterInsert.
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

import com.dallatia.camviewplus.model.ChannelModel;

/** DAO for table "CHANNEL_MODEL", in the form greenDAO 3.2.2 generates. */
public class ChannelModelDao extends AbstractDao<ChannelModel, Long> {

    public static final String TABLENAME = "CHANNEL_MODEL";

    public static class Properties {
        public final static Property PrimaryKey = new Property(0, Long.class, "primaryKey", true, "PRIMARY_KEY");
        /**
         * The constant is DeviceId and the column DEVICE_ID, but the entity field it reads and
         * writes is deviceKey. Queries filter through this constant, so renaming only one side
         * breaks the mapping.
         */
        public final static Property DeviceId = new Property(1, Long.class, "deviceKey", false, "DEVICE_ID");
        public final static Property ChannelNo = new Property(2, int.class, "channelNO", false, "CHANNEL_NO");
        public final static Property ChannelName = new Property(3, String.class, "channelName", false, "CHANNEL_NAME");
    }

    public ChannelModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // CHANNEL_NO is NOT NULL because it backs an int field that bindValues always binds, while
        // DEVICE_ID and CHANNEL_NAME accept NULL.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"CHANNEL_MODEL\" (" + //
                "\"PRIMARY_KEY\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: primaryKey
                "\"DEVICE_ID\" INTEGER," + // 1: deviceKey
                "\"CHANNEL_NO\" INTEGER NOT NULL," + // 2: channelNO
                "\"CHANNEL_NAME\" TEXT );"); // 3: channelName
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHANNEL_MODEL\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChannelModel entity) {
        // Clears the values left on the reused statement, so a null deviceKey or channelName binds
        // as NULL instead of the previous channel's value.
        stmt.clearBindings();
        Long primaryKey = entity.getPrimaryKey();
        if (primaryKey != null) stmt.bindLong(1, primaryKey);
        Long deviceKey = entity.getDeviceKey();
        if (deviceKey != null) stmt.bindLong(2, deviceKey);
        // channelNO has ordinal 2, so it goes to parameter 3.
        stmt.bindLong(3, entity.getChannelNO());
        String channelName = entity.getChannelName();
        if (channelName != null) stmt.bindString(4, channelName);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ChannelModel entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public ChannelModel readEntity(Cursor cursor, int offset) {
        ChannelModel entity = new ChannelModel();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ChannelModel entity, int offset) {
        // With offset 0, columns 0 to 3 are read in schema order, and a NULL DEVICE_ID comes back
        // as a null deviceKey.
        entity.setPrimaryKey(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDeviceKey(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setChannelNO(cursor.getInt(offset + 2));
        entity.setChannelName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(ChannelModel entity, long rowId) {
        // The new row id becomes the entity's key, so later updates and deletes of this object
        // reach the inserted row.
        entity.setPrimaryKey(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ChannelModel entity) {
        return entity != null ? entity.getPrimaryKey() : null;
    }

    @Override
    public boolean hasKey(ChannelModel entity) {
        // Throws on a null entity, whereas getKey returns null.
        return entity.getPrimaryKey() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
