/*
 * Maps AlarmInfoModel objects to ALARM_INFO_MODEL rows and back for greenDAO's AbstractDao, which
 * calls these methods on insert, update, load and query. The column order in createTable fixes
 * everything else: SQL column n is Properties ordinal n, cursor column offset+n and statement
 * parameter n+1. Adding or moving a column therefore means changing all four together. The primary
 * key is the SQLite row id, which updateKeyAfterInsert writes back after an insert.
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

import com.dallatia.camviewplus.model.AlarmInfoModel;

/** DAO for table "ALARM_INFO_MODEL", in the form greenDAO 3.2.2 generates. */
public class AlarmInfoModelDao extends AbstractDao<AlarmInfoModel, Long> {

    /**
     * Must match the table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "ALARM_INFO_MODEL";

    /**
     * Column descriptors that queries use, e.g. queryBuilder().where(Properties.PushID.eq(id)).
     * The first argument is the column position and the last is the SQL name, and the true flag
     * marks PrimaryKey as the key.
     */
    public static class Properties {
        public final static Property PrimaryKey = new Property(0, Long.class, "primaryKey", true, "PRIMARY_KEY");
        public final static Property PushID = new Property(1, String.class, "pushID", false, "PUSH_ID");
        public final static Property DeviceName = new Property(2, String.class, "deviceName", false, "DEVICE_NAME");
        public final static Property ChannelName = new Property(3, String.class, "channelName", false, "CHANNEL_NAME");
        public final static Property ChannelID = new Property(4, String.class, "channelID", false, "CHANNEL_ID");
        public final static Property ChannelIndex = new Property(5, String.class, "channelIndex", false, "CHANNEL_INDEX");
        public final static Property AlarmType = new Property(6, int.class, "alarmType", false, "ALARM_TYPE");
        public final static Property AlarmTypeContent = new Property(7, String.class, "alarmTypeContent", false, "ALARM_TYPE_CONTENT");
        public final static Property AlarmTimeFormat = new Property(8, String.class, "alarmTimeFormat", false, "ALARM_TIME_FORMAT");
        public final static Property AlarmTime = new Property(9, Long.class, "alarmTime", false, "ALARM_TIME");
        public final static Property NowTime = new Property(10, Long.class, "nowTime", false, "NOW_TIME");
        public final static Property PushType = new Property(11, int.class, "pushType", false, "PUSH_TYPE");
        public final static Property Hddsn = new Property(12, String.class, "hddsn", false, "HDDSN");
        public final static Property Hddmodel = new Property(13, String.class, "hddmodel", false, "HDDMODEL");
        /**
         * Stored as an INTEGER NOT NULL column holding 1 for true and 0 for false.
         */
        public final static Property Selected = new Property(14, boolean.class, "selected", false, "SELECTED");
    }

    public AlarmInfoModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * With ifNotExists true, a repeated call is a no-op instead of an SQL error. The NOT NULL
     * columns are the ones backed by primitive fields, which bindValues always binds.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"ALARM_INFO_MODEL\" (" + //
                "\"PRIMARY_KEY\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: primaryKey
                "\"PUSH_ID\" TEXT," + // 1: pushID
                "\"DEVICE_NAME\" TEXT," + // 2: deviceName
                "\"CHANNEL_NAME\" TEXT," + // 3: channelName
                "\"CHANNEL_ID\" TEXT," + // 4: channelID
                "\"CHANNEL_INDEX\" TEXT," + // 5: channelIndex
                "\"ALARM_TYPE\" INTEGER NOT NULL," + // 6: alarmType
                "\"ALARM_TYPE_CONTENT\" TEXT," + // 7: alarmTypeContent
                "\"ALARM_TIME_FORMAT\" TEXT," + // 8: alarmTimeFormat
                "\"ALARM_TIME\" INTEGER," + // 9: alarmTime
                "\"NOW_TIME\" INTEGER," + // 10: nowTime
                "\"PUSH_TYPE\" INTEGER NOT NULL," + // 11: pushType
                "\"HDDSN\" TEXT," + // 12: hddsn
                "\"HDDMODEL\" TEXT," + // 13: hddmodel
                "\"SELECTED\" INTEGER NOT NULL );"); // 14: selected
    }

    /**
     * With ifExists true, this can run even where the table was never created.
     */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ALARM_INFO_MODEL\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AlarmInfoModel entity) {
        // The compiled statement is reused, so without this a null field would keep the value
        // bound for the previous entity instead of becoming NULL.
        stmt.clearBindings();
        Long primaryKey = entity.getPrimaryKey();
        // A null key stays unbound and so inserts as NULL, which makes SQLite assign the next row
        // id.
        if (primaryKey != null) stmt.bindLong(1, primaryKey);
        String pushID = entity.getPushID();
        if (pushID != null) stmt.bindString(2, pushID);
        String deviceName = entity.getDeviceName();
        if (deviceName != null) stmt.bindString(3, deviceName);
        String channelName = entity.getChannelName();
        if (channelName != null) stmt.bindString(4, channelName);
        String channelID = entity.getChannelID();
        if (channelID != null) stmt.bindString(5, channelID);
        String channelIndex = entity.getChannelIndex();
        if (channelIndex != null) stmt.bindString(6, channelIndex);
        // The parameter index is the property ordinal plus one, so alarmType (ordinal 6) goes to
        // parameter 7. Primitive fields are bound with no null check.
        stmt.bindLong(7, entity.getAlarmType());
        String alarmTypeContent = entity.getAlarmTypeContent();
        if (alarmTypeContent != null) stmt.bindString(8, alarmTypeContent);
        String alarmTimeFormat = entity.getAlarmTimeFormat();
        if (alarmTimeFormat != null) stmt.bindString(9, alarmTimeFormat);
        Long alarmTime = entity.getAlarmTime();
        if (alarmTime != null) stmt.bindLong(10, alarmTime);
        Long nowTime = entity.getNowTime();
        if (nowTime != null) stmt.bindLong(11, nowTime);
        stmt.bindLong(12, entity.getPushType());
        String hddsn = entity.getHddsn();
        if (hddsn != null) stmt.bindString(13, hddsn);
        String hddmodel = entity.getHddmodel();
        if (hddmodel != null) stmt.bindString(14, hddmodel);
        // The boolean is written as 1 or 0, which readEntity turns back with getShort != 0.
        stmt.bindLong(15, entity.getSelected() ? 1L : 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AlarmInfoModel entity) {
        // Wraps the platform statement so both overloads share one binding routine.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL key column yields null rather than 0.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public AlarmInfoModel readEntity(Cursor cursor, int offset) {
        AlarmInfoModel entity = new AlarmInfoModel();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AlarmInfoModel entity, int offset) {
        // offset is where this entity's columns start in the cursor, which lies past another
        // table's columns in a joined query; with offset 3, alarmType is read from column 9.
        // Nullable columns map NULL to null, while primitive columns are read directly because the
        // schema declares them NOT NULL.
        entity.setPrimaryKey(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPushID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDeviceName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setChannelName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setChannelID(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setChannelIndex(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAlarmType(cursor.getInt(offset + 6));
        entity.setAlarmTypeContent(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setAlarmTimeFormat(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setAlarmTime(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setNowTime(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setPushType(cursor.getInt(offset + 11));
        entity.setHddsn(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setHddmodel(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setSelected(cursor.getShort(offset + 14) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(AlarmInfoModel entity, long rowId) {
        // In an INTEGER PRIMARY KEY table the row id is the key itself, so copying it onto the
        // entity lets a later update or delete find the row.
        entity.setPrimaryKey(rowId);
        return rowId;
    }

    @Override
    public Long getKey(AlarmInfoModel entity) {
        // Unlike hasKey, this accepts a null entity and returns null.
        return entity != null ? entity.getPrimaryKey() : null;
    }

    @Override
    public boolean hasKey(AlarmInfoModel entity) {
        return entity.getPrimaryKey() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True lets greenDAO update and refresh existing entities of this type.
        return true;
    }
}
