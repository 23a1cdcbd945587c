/*
 * Maps OldVideoModel objects to a six-column SQLite table for the greenDAO base class. The layout
 * matches the image table with one extra text column, VideoName, at ordinal 3, which shifts
 * ImageName to 4 and SaveTime to 5. Each ordinal serves as the column position, the cursor offset
 * and, plus one, the bind index, so all of them move together. Keys come from AUTOINCREMENT and
 * are written back by updateKeyAfterInsert.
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

import com.dallatia.camviewplus.db.transfer.model.OldVideoModel;

/** DAO for table "OLD_VIDEO_MODEL", in the form greenDAO 3.2.2 generates. */
public class OldVideoModelDao extends AbstractDao<OldVideoModel, Long> {

    public static final String TABLENAME = "OLD_VIDEO_MODEL";

    /**
     * Ordinals 0 to 5 must follow the column order in createTable.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DeviceName = new Property(1, String.class, "deviceName", false, "DEVICE_NAME");
        public final static Property Channel = new Property(2, int.class, "channel", false, "CHANNEL");
        public final static Property VideoName = new Property(3, String.class, "videoName", false, "VIDEO_NAME");
        public final static Property ImageName = new Property(4, String.class, "imageName", false, "IMAGE_NAME");
        public final static Property SaveTime = new Property(5, long.class, "saveTime", false, "SAVE_TIME");
    }

    public OldVideoModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS leaves an existing table and its rows untouched. The int and long fields
        // map to NOT NULL columns.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"OLD_VIDEO_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: id
                "\"DEVICE_NAME\" TEXT," + // 1: deviceName
                "\"CHANNEL\" INTEGER NOT NULL," + // 2: channel
                "\"VIDEO_NAME\" TEXT," + // 3: videoName
                "\"IMAGE_NAME\" TEXT," + // 4: imageName
                "\"SAVE_TIME\" INTEGER NOT NULL );"); // 5: saveTime
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OldVideoModel entity) {
        // Clears the reused statement, so that null names skipped below store NULL instead of
        // earlier values.
        stmt.clearBindings();
        Long id = entity.getId();
        // With a null id, parameter 1 stays NULL and SQLite chooses the key.
        if (id != null) stmt.bindLong(1, id);
        String deviceName = entity.getDeviceName();
        if (deviceName != null) stmt.bindString(2, deviceName);
        stmt.bindLong(3, entity.getChannel());
        String videoName = entity.getVideoName();
        // VideoName's ordinal 3 becomes parameter 4.
        if (videoName != null) stmt.bindString(4, videoName);
        String imageName = entity.getImageName();
        if (imageName != null) stmt.bindString(5, imageName);
        // Primitives are always bound. An unset save time is stored as 0.
        stmt.bindLong(6, entity.getSaveTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OldVideoModel entity) {
        // Shares the binding logic by wrapping the platform statement.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key column alone at offset. A NULL key gives null.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public OldVideoModel readEntity(Cursor cursor, int offset) {
        // Creates an empty entity and lets the overload below fill it.
        OldVideoModel entity = new OldVideoModel();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, OldVideoModel entity, int offset) {
        // Column index is offset plus ordinal. For example, with offset 0, VideoName is column 3
        // and ImageName is column 4.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDeviceName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // Read without isNull because CHANNEL is NOT NULL.
        entity.setChannel(cursor.getInt(offset + 2));
        entity.setVideoName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setImageName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSaveTime(cursor.getLong(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(OldVideoModel entity, long rowId) {
        // Copies the assigned row id into the entity as its key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(OldVideoModel entity) {
        // Null-safe lookup of the key.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(OldVideoModel entity) {
        // Dereferences the entity, so null is not allowed. The result is false until a key exists.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
