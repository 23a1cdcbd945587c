/*
 * Maps DallaTiaPushTokenModel objects for greenDAO's AbstractDao to DALLA_TIA_PUSH_TOKEN_MODEL, a
 * table that holds nothing but an autoincrement key. Every insert adds one row, and
 * updateKeyAfterInsert writes the row id that SQLite picked back onto the entity.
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

import com.dallatia.camviewplus.model.DallaTiaPushTokenModel;

/** DAO for table "DALLA_TIA_PUSH_TOKEN_MODEL", in the form greenDAO 3.2.2 generates. */
public class DallaTiaPushTokenModelDao extends AbstractDao<DallaTiaPushTokenModel, Long> {

    public static final String TABLENAME = "DALLA_TIA_PUSH_TOKEN_MODEL";

    public static class Properties {
        public final static Property PrimaryKey = new Property(0, Long.class, "primaryKey", true, "PRIMARY_KEY");
    }

    public DallaTiaPushTokenModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS is added only when ifNotExists is true. Otherwise, creating the table a
        // second time fails with an SQL error.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"DALLA_TIA_PUSH_TOKEN_MODEL\" (" + //
                "\"PRIMARY_KEY\" INTEGER PRIMARY KEY AUTOINCREMENT );"); // 0: primaryKey
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DALLA_TIA_PUSH_TOKEN_MODEL\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DallaTiaPushTokenModel entity) {
        // Without clearBindings, a reused statement would keep the previous entity's key, and a
        // keyless entity would then clash with an existing row instead of getting a fresh one.
        stmt.clearBindings();
        Long primaryKey = entity.getPrimaryKey();
        if (primaryKey != null) stmt.bindLong(1, primaryKey);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DallaTiaPushTokenModel entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // NULL maps to null instead of the 0 that getLong would give.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public DallaTiaPushTokenModel readEntity(Cursor cursor, int offset) {
        DallaTiaPushTokenModel entity = new DallaTiaPushTokenModel();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DallaTiaPushTokenModel entity, int offset) {
        // Reads from offset, the position of this table's key among the cursor's columns.
        entity.setPrimaryKey(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
    }

    @Override
    protected final Long updateKeyAfterInsert(DallaTiaPushTokenModel entity, long rowId) {
        // rowId is the new key because the key column is INTEGER PRIMARY KEY.
        entity.setPrimaryKey(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DallaTiaPushTokenModel entity) {
        return entity != null ? entity.getPrimaryKey() : null;
    }

    @Override
    public boolean hasKey(DallaTiaPushTokenModel entity) {
        // Calls getPrimaryKey directly, so a null entity throws here.
        return entity.getPrimaryKey() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows update and refresh for this entity type.
        return true;
    }
}
