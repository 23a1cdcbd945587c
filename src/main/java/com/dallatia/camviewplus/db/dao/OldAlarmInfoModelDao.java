/*
 * Maps OldAlarmInfoModel objects to rows of a thirteen-column SQLite table and back, while the
 * greenDAO base class runs the actual queries. Each field's ordinal in Properties is used three
 * ways: as its column position in createTable, as its cursor offset in readEntity, and, plus one,
 * as its bind index in bindValues. All three must change together. An insert runs bindValues and
 * then updateKeyAfterInsert, which writes the new row id back into the entity. A load runs readKey
 * and readEntity.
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

import com.dallatia.camviewplus.db.transfer.model.OldAlarmInfoModel;

/** DAO for table "OLD_ALARM_INFO_MODEL", in the form greenDAO 3.2.2 generates. */
public class OldAlarmInfoModelDao extends AbstractDao<OldAlarmInfoModel, Long> {

    public static final String TABLENAME = "OLD_ALARM_INFO_MODEL";

    /**
     * Ordinal 0 is the only key property. Queries built from these Property objects use the column
     * names given here, so each name must match createTable exactly, including _id for the key.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property PushID = new Property(1, String.class, "pushID", false, "PUSH_ID");
        public final static Property Channel = new Property(2, String.class, "channel", false, "CHANNEL");
        public final static Property Msg = new Property(3, String.class, "msg", false, "MSG");
        public final static Property AlarmType = new Property(4, int.class, "alarmType", false, "ALARM_TYPE");
        public final static Property AlarmTypeMsg = new Property(5, String.class, "alarmTypeMsg", false, "ALARM_TYPE_MSG");
        public final static Property Event_time = new Property(6, String.class, "event_time", false, "EVENT_TIME");
        public final static Property HhDDNS = new Property(7, String.class, "hhDDNS", false, "HH_DDNS");
        public final static Property HhdModel = new Property(8, String.class, "hhdModel", false, "HHD_MODEL");
        public final static Property PushType = new Property(9, int.class, "pushType", false, "PUSH_TYPE");
        public final static Property PlayTime = new Property(10, long.class, "playTime", false, "PLAY_TIME");
        public final static Property NowTime = new Property(11, long.class, "nowTime", false, "NOW_TIME");
        public final static Property IsSelect = new Property(12, int.class, "isSelect", false, "IS_SELECT");
    }

    public OldAlarmInfoModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing on an existing table, so it can run on
        // every open. The four primitive fields get NOT NULL columns because bindValues always
        // binds them. The nullable Long key and the Strings get plain columns.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"OLD_ALARM_INFO_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: id
                "\"PUSH_ID\" TEXT," + // 1: pushID
                "\"CHANNEL\" TEXT," + // 2: channel
                "\"MSG\" TEXT," + // 3: msg
                "\"ALARM_TYPE\" INTEGER NOT NULL," + // 4: alarmType
                "\"ALARM_TYPE_MSG\" TEXT," + // 5: alarmTypeMsg
                "\"EVENT_TIME\" TEXT," + // 6: event_time
                "\"HH_DDNS\" TEXT," + // 7: hhDDNS
                "\"HHD_MODEL\" TEXT," + // 8: hhdModel
                "\"PUSH_TYPE\" INTEGER NOT NULL," + // 9: pushType
                "\"PLAY_TIME\" INTEGER NOT NULL," + // 10: playTime
                "\"NOW_TIME\" INTEGER NOT NULL," + // 11: nowTime
                "\"IS_SELECT\" INTEGER NOT NULL );"); // 12: isSelect
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OldAlarmInfoModel entity) {
        // Compiled statements are reused, so earlier values must be cleared. Without this, a bind
        // skipped below would keep the previous row's value instead of leaving NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so SQLite's AUTOINCREMENT picks the key. A set id is
        // written as given.
        if (id != null) stmt.bindLong(1, id);
        String pushID = entity.getPushID();
        if (pushID != null) stmt.bindString(2, pushID);
        String channel = entity.getChannel();
        if (channel != null) stmt.bindString(3, channel);
        String msg = entity.getMsg();
        if (msg != null) stmt.bindString(4, msg);
        // Primitives are bound without a check. A field that was never set is stored as its
        // default 0.
        stmt.bindLong(5, entity.getAlarmType());
        String alarmTypeMsg = entity.getAlarmTypeMsg();
        if (alarmTypeMsg != null) stmt.bindString(6, alarmTypeMsg);
        String event_time = entity.getEvent_time();
        if (event_time != null) stmt.bindString(7, event_time);
        String hhDDNS = entity.getHhDDNS();
        if (hhDDNS != null) stmt.bindString(8, hhDDNS);
        String hhdModel = entity.getHhdModel();
        if (hhdModel != null) stmt.bindString(9, hhdModel);
        stmt.bindLong(10, entity.getPushType());
        stmt.bindLong(11, entity.getPlayTime());
        stmt.bindLong(12, entity.getNowTime());
        // Index 13 is IsSelect's ordinal 12 plus one, because statement parameters count from 1
        // while cursor columns count from 0.
        stmt.bindLong(13, entity.getIsSelect());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OldAlarmInfoModel entity) {
        // Wraps the platform statement so that both statement types share one binding routine.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the key column's position in the cursor, which lets this work on rows that
        // carry other columns first. A NULL key gives null rather than 0.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public OldAlarmInfoModel readEntity(Cursor cursor, int offset) {
        // Builds an empty entity and fills it through the overload below, so the column mapping
        // lives in one place.
        OldAlarmInfoModel entity = new OldAlarmInfoModel();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, OldAlarmInfoModel entity, int offset) {
        // Each read uses offset plus ordinal. For example, with offset 5, PushID comes from cursor
        // column 6 and IsSelect from column 17.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPushID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setChannel(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMsg(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // NOT NULL columns are read directly, with no isNull check.
        entity.setAlarmType(cursor.getInt(offset + 4));
        entity.setAlarmTypeMsg(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setEvent_time(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setHhDDNS(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setHhdModel(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPushType(cursor.getInt(offset + 9));
        entity.setPlayTime(cursor.getLong(offset + 10));
        entity.setNowTime(cursor.getLong(offset + 11));
        entity.setIsSelect(cursor.getInt(offset + 12));
    }

    @Override
    protected final Long updateKeyAfterInsert(OldAlarmInfoModel entity, long rowId) {
        // Receives the row id SQLite assigned on insert. For an INTEGER PRIMARY KEY column the row
        // id is the key itself, so the entity now matches its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(OldAlarmInfoModel entity) {
        // Null-safe, unlike hasKey below, which requires a non-null entity.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(OldAlarmInfoModel entity) {
        // False means the entity carries no key yet, for example before its first insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
