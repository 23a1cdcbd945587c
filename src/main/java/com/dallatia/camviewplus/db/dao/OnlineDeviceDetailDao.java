/*
 * Maps OnlineDeviceDetail objects to a table whose only column is its AUTOINCREMENT key, so each
 * row stores nothing beyond that key. The key column is named PRIMARY_KEY rather than _id, and
 * each method reads and writes it through getPrimaryKey and setPrimaryKey. Besides creating the
 * table, this class can drop it.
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

import com.dallatia.camviewplus.model.OnlineDeviceDetail;

/** DAO for table "ONLINE_DEVICE_DETAIL", in the form greenDAO 3.2.2 generates. */
public class OnlineDeviceDetailDao extends AbstractDao<OnlineDeviceDetail, Long> {

    public static final String TABLENAME = "ONLINE_DEVICE_DETAIL";

    public static class Properties {
        /**
         * This single property is both the key and the whole row. Its ordinal 0 is bind index 1
         * and cursor offset 0.
         */
        public final static Property PrimaryKey = new Property(0, Long.class, "primaryKey", true, "PRIMARY_KEY");
    }

    public OnlineDeviceDetailDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is kept as is.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"ONLINE_DEVICE_DETAIL\" (" + //
                "\"PRIMARY_KEY\" INTEGER PRIMARY KEY AUTOINCREMENT );"); // 0: primaryKey
    }

    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent makes SQLite raise an error.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ONLINE_DEVICE_DETAIL\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OnlineDeviceDetail entity) {
        // Clears the reused statement first, so a null key really is bound as NULL.
        stmt.clearBindings();
        Long primaryKey = entity.getPrimaryKey();
        // A null key leaves parameter 1 NULL, letting SQLite assign the next key. Inserting such
        // an entity thus only produces a new key.
        if (primaryKey != null) stmt.bindLong(1, primaryKey);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OnlineDeviceDetail entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null when the key column holds NULL.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public OnlineDeviceDetail readEntity(Cursor cursor, int offset) {
        // Creates an empty entity and lets the overload below set its key.
        OnlineDeviceDetail entity = new OnlineDeviceDetail();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, OnlineDeviceDetail entity, int offset) {
        // Reads column offset+0, the key, treating NULL as null.
        entity.setPrimaryKey(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
    }

    @Override
    protected final Long updateKeyAfterInsert(OnlineDeviceDetail entity, long rowId) {
        // Writes the row id SQLite assigned on insert into the entity.
        entity.setPrimaryKey(rowId);
        return rowId;
    }

    @Override
    public Long getKey(OnlineDeviceDetail entity) {
        // Null-safe, returning null for a null entity.
        return entity != null ? entity.getPrimaryKey() : null;
    }

    @Override
    public boolean hasKey(OnlineDeviceDetail entity) {
        // Requires a non-null entity.
        return entity.getPrimaryKey() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
