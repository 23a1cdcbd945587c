/*
 * Maps GroupModel objects, each a key and a group name, to GROUP_MODEL rows for greenDAO's
 * AbstractDao. Column 0 is the autoincrement key and column 1 is the name, and every method here
 * reads or binds them in that order.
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

import com.dallatia.camviewplus.model.GroupModel;

/** DAO for table "GROUP_MODEL", in the form greenDAO 3.2.2 generates. */
public class GroupModelDao extends AbstractDao<GroupModel, Long> {

    public static final String TABLENAME = "GROUP_MODEL";

    public static class Properties {
        public final static Property PrimaryKey = new Property(0, Long.class, "primaryKey", true, "PRIMARY_KEY");
        public final static Property GroupName = new Property(1, String.class, "groupName", false, "GROUP_NAME");
    }

    public GroupModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // GROUP_NAME is the only column beside the key, and it may be NULL.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"GROUP_MODEL\" (" + //
                "\"PRIMARY_KEY\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: primaryKey
                "\"GROUP_NAME\" TEXT);"); // 1: groupName
    }

    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that does not exist is a no-op.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GROUP_MODEL\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GroupModel entity) {
        // Resets the reused statement, so a null groupName binds as NULL rather than the name of
        // the previous group.
        stmt.clearBindings();
        Long primaryKey = entity.getPrimaryKey();
        // Leaving a null key unbound lets SQLite assign the next row id on insert.
        if (primaryKey != null) stmt.bindLong(1, primaryKey);
        String groupName = entity.getGroupName();
        if (groupName != null) stmt.bindString(2, groupName);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, GroupModel entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL key reads as null.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public GroupModel readEntity(Cursor cursor, int offset) {
        GroupModel entity = new GroupModel();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, GroupModel entity, int offset) {
        // Reads the key from column offset and the name from offset + 1; with offset 0, those are
        // columns 0 and 1.
        entity.setPrimaryKey(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGroupName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected final Long updateKeyAfterInsert(GroupModel entity, long rowId) {
        // The new row id is the key, so storing it lets later updates and deletes reach this row.
        entity.setPrimaryKey(rowId);
        return rowId;
    }

    @Override
    public Long getKey(GroupModel entity) {
        // Accepts a null entity, unlike hasKey.
        return entity != null ? entity.getPrimaryKey() : null;
    }

    @Override
    public boolean hasKey(GroupModel entity) {
        return entity.getPrimaryKey() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True lets greenDAO update and refresh group entities.
        return true;
    }
}
