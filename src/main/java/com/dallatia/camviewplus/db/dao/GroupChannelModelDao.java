/*
 * Maps GroupChannelModel objects to GROUP_CHANNEL_MODEL rows for greenDAO's AbstractDao. Each row
 * pairs a groupKey with a channelKey, and both are nullable longs. The SQL column order, the
 * Properties ordinals, the bindValues parameters (ordinal plus one) and the readEntity offsets
 * agree. The key comes from SQLite's row id through updateKeyAfterInsert.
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

import com.dallatia.camviewplus.model.GroupChannelModel;

/** DAO for table "GROUP_CHANNEL_MODEL", in the form greenDAO 3.2.2 generates. */
public class GroupChannelModelDao extends AbstractDao<GroupChannelModel, Long> {

    public static final String TABLENAME = "GROUP_CHANNEL_MODEL";

    public static class Properties {
        public final static Property PrimaryKey = new Property(0, Long.class, "primaryKey", true, "PRIMARY_KEY");
        /**
         * The constants and columns say GROUP_ID and CHANNEL_ID, while the entity fields are
         * groupKey and channelKey. Queries on those fields go through these constants.
         */
        public final static Property GroupId = new Property(1, Long.class, "groupKey", false, "GROUP_ID");
        public final static Property ChannelId = new Property(2, Long.class, "channelKey", false, "CHANNEL_ID");
    }

    public GroupChannelModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // Neither link column is NOT NULL, so a row may carry a null groupKey or channelKey.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"GROUP_CHANNEL_MODEL\" (" + //
                "\"PRIMARY_KEY\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: primaryKey
                "\"GROUP_ID\" INTEGER," + // 1: groupKey
                "\"CHANNEL_ID\" INTEGER);"); // 2: channelKey
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GROUP_CHANNEL_MODEL\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GroupChannelModel entity) {
        // Clearing first lets a null groupKey or channelKey insert as NULL instead of the previous
        // entity's value.
        stmt.clearBindings();
        Long primaryKey = entity.getPrimaryKey();
        if (primaryKey != null) stmt.bindLong(1, primaryKey);
        Long groupKey = entity.getGroupKey();
        // groupKey has ordinal 1, so it goes to parameter 2, and channelKey goes to parameter 3.
        if (groupKey != null) stmt.bindLong(2, groupKey);
        Long channelKey = entity.getChannelKey();
        if (channelKey != null) stmt.bindLong(3, channelKey);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, GroupChannelModel entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public GroupChannelModel readEntity(Cursor cursor, int offset) {
        GroupChannelModel entity = new GroupChannelModel();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, GroupChannelModel entity, int offset) {
        // offset locates this entity's first column in the cursor; with offset 4, groupKey comes
        // from column 5 and channelKey from column 6. NULL columns become null keys.
        entity.setPrimaryKey(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGroupKey(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setChannelKey(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(GroupChannelModel entity, long rowId) {
        // Writes the new row id back as the key, so the object can later be updated or deleted.
        entity.setPrimaryKey(rowId);
        return rowId;
    }

    @Override
    public Long getKey(GroupChannelModel entity) {
        return entity != null ? entity.getPrimaryKey() : null;
    }

    @Override
    public boolean hasKey(GroupChannelModel entity) {
        // Throws on a null entity, unlike getKey.
        return entity.getPrimaryKey() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
