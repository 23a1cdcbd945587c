/*
 * Maps OldImageModel objects to a five-column SQLite table for the greenDAO base class. Each
 * ordinal in Properties is reused as the column position in createTable, the cursor offset in
 * readEntity, and, plus one, the parameter index in bindValues. These must stay aligned. Insert
 * keys come back from SQLite through updateKeyAfterInsert.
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

import com.dallatia.camviewplus.db.transfer.model.OldImageModel;

/** DAO for table "OLD_IMAGE_MODEL", in the form greenDAO 3.2.2 generates. */
public class OldImageModelDao extends AbstractDao<OldImageModel, Long> {

    public static final String TABLENAME = "OLD_IMAGE_MODEL";

    /**
     * Channel and SaveTime are primitives, so their columns are NOT NULL. DeviceName and ImageName
     * may be null.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DeviceName = new Property(1, String.class, "deviceName", false, "DEVICE_NAME");
        public final static Property Channel = new Property(2, int.class, "channel", false, "CHANNEL");
        public final static Property ImageName = new Property(3, String.class, "imageName", false, "IMAGE_NAME");
        public final static Property SaveTime = new Property(4, long.class, "saveTime", false, "SAVE_TIME");
    }

    public OldImageModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS makes repeated calls on an existing file harmless.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"OLD_IMAGE_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: id
                "\"DEVICE_NAME\" TEXT," + // 1: deviceName
                "\"CHANNEL\" INTEGER NOT NULL," + // 2: channel
                "\"IMAGE_NAME\" TEXT," + // 3: imageName
                "\"SAVE_TIME\" INTEGER NOT NULL );"); // 4: saveTime
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OldImageModel entity) {
        // Resets the reused statement so that a null String skipped below is stored as NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        // A missing id leaves parameter 1 NULL for AUTOINCREMENT to fill.
        if (id != null) stmt.bindLong(1, id);
        String deviceName = entity.getDeviceName();
        if (deviceName != null) stmt.bindString(2, deviceName);
        stmt.bindLong(3, entity.getChannel());
        String imageName = entity.getImageName();
        if (imageName != null) stmt.bindString(4, imageName);
        // SaveTime's ordinal 4 becomes parameter 5 because binding counts from 1.
        stmt.bindLong(5, entity.getSaveTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OldImageModel entity) {
        // Routes platform statements to the shared binding routine.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL key column yields null rather than 0.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public OldImageModel readEntity(Cursor cursor, int offset) {
        // Creates the entity and delegates the column reads to the overload below.
        OldImageModel entity = new OldImageModel();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, OldImageModel entity, int offset) {
        // Reads are offset plus ordinal. For example, with offset 3, ImageName is read from cursor
        // column 6.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDeviceName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setChannel(cursor.getInt(offset + 2));
        entity.setImageName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSaveTime(cursor.getLong(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(OldImageModel entity, long rowId) {
        // Writes the row id SQLite assigned into the entity so that it now carries its key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(OldImageModel entity) {
        // Returns null for a null entity.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(OldImageModel entity) {
        // The entity must be non-null. The result is false until an id is set or assigned on
        // insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
