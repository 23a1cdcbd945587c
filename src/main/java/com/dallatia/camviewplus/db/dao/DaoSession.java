/*
 * Builds one DAO per registered entity for a single session on the shared database. The
 * constructor clones each DaoConfig from the master's map and gives the copy its own identity
 * scope, so the entity caches belong to this session. Each DAO then receives its config and this
 * session, and registerDao maps the entity class to that DAO, so generic calls such as
 * insert(entity) can find it. clear() empties the per-session caches, and the getters return the
 * same DAO instances for the whole life of the session.
 */
package com.dallatia.camviewplus.db.dao;

import com.dallatia.camviewplus.db.transfer.model.OldAlarmInfoModel;
import com.dallatia.camviewplus.db.transfer.model.OldDeviceModel;
import com.dallatia.camviewplus.db.transfer.model.OldImageModel;
import com.dallatia.camviewplus.db.transfer.model.OldVideoModel;
import com.dallatia.camviewplus.model.AlarmInfoModel;
import com.dallatia.camviewplus.model.ChannelModel;
import com.dallatia.camviewplus.model.DeviceModel;
import com.dallatia.camviewplus.model.GroupChannelModel;
import com.dallatia.camviewplus.model.GroupModel;
import com.dallatia.camviewplus.model.OnlineDeviceDetail;
import com.dallatia.camviewplus.model.DallaTiaPushQueryResultModel;
import com.dallatia.camviewplus.model.DallaTiaPushTokenModel;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the master's configs; each one carries the identity scope chosen by
     * the constructor's type argument.
     */
    private final DaoConfig oldImageConfig;
    private final DaoConfig oldVideoConfig;
    private final DaoConfig oldAlarmInfoConfig;
    private final DaoConfig oldDeviceConfig;
    private final DaoConfig groupChannelConfig;
    private final DaoConfig alarmInfoConfig;
    private final DaoConfig dallaTiaPushTokenConfig;
    private final DaoConfig groupConfig;
    private final DaoConfig onlineDeviceDetailConfig;
    private final DaoConfig deviceConfig;
    private final DaoConfig dallaTiaPushQueryResultConfig;
    private final DaoConfig channelConfig;

    /**
     * One DAO per config above, built once in the constructor and returned by the matching getter.
     */
    private final OldImageModelDao oldImageModelDao;
    private final OldVideoModelDao oldVideoModelDao;
    private final OldAlarmInfoModelDao oldAlarmInfoModelDao;
    private final OldDeviceModelDao oldDeviceModelDao;
    private final GroupChannelModelDao groupChannelModelDao;
    private final AlarmInfoModelDao alarmInfoModelDao;
    private final DallaTiaPushTokenModelDao dallaTiaPushTokenModelDao;
    private final GroupModelDao groupModelDao;
    private final OnlineDeviceDetailDao onlineDeviceDetailDao;
    private final DeviceModelDao deviceModelDao;
    private final DallaTiaPushQueryResultModelDao dallaTiaPushQueryResultModelDao;
    private final ChannelModelDao channelModelDao;

    /**
     * daoConfigMap must contain all twelve DAO classes; if a key is missing, get returns null and
     * the clone call throws a NullPointerException.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // Cloning before initIdentityScope keeps the scope off the master's shared entry, which
        // would otherwise let separate sessions share one cache.
        oldImageConfig = daoConfigMap.get(OldImageModelDao.class).clone();
        oldImageConfig.initIdentityScope(type);

        oldVideoConfig = daoConfigMap.get(OldVideoModelDao.class).clone();
        oldVideoConfig.initIdentityScope(type);

        oldAlarmInfoConfig = daoConfigMap.get(OldAlarmInfoModelDao.class).clone();
        oldAlarmInfoConfig.initIdentityScope(type);

        oldDeviceConfig = daoConfigMap.get(OldDeviceModelDao.class).clone();
        oldDeviceConfig.initIdentityScope(type);

        groupChannelConfig = daoConfigMap.get(GroupChannelModelDao.class).clone();
        groupChannelConfig.initIdentityScope(type);

        alarmInfoConfig = daoConfigMap.get(AlarmInfoModelDao.class).clone();
        alarmInfoConfig.initIdentityScope(type);

        dallaTiaPushTokenConfig = daoConfigMap.get(DallaTiaPushTokenModelDao.class).clone();
        dallaTiaPushTokenConfig.initIdentityScope(type);

        groupConfig = daoConfigMap.get(GroupModelDao.class).clone();
        groupConfig.initIdentityScope(type);

        onlineDeviceDetailConfig = daoConfigMap.get(OnlineDeviceDetailDao.class).clone();
        onlineDeviceDetailConfig.initIdentityScope(type);

        deviceConfig = daoConfigMap.get(DeviceModelDao.class).clone();
        deviceConfig.initIdentityScope(type);

        dallaTiaPushQueryResultConfig = daoConfigMap.get(DallaTiaPushQueryResultModelDao.class).clone();
        dallaTiaPushQueryResultConfig.initIdentityScope(type);

        channelConfig = daoConfigMap.get(ChannelModelDao.class).clone();
        channelConfig.initIdentityScope(type);

        // All configs are ready before any DAO is made, because each DAO picks up its config's
        // identity scope when it is constructed.
        oldImageModelDao = new OldImageModelDao(oldImageConfig, this);
        oldVideoModelDao = new OldVideoModelDao(oldVideoConfig, this);
        oldAlarmInfoModelDao = new OldAlarmInfoModelDao(oldAlarmInfoConfig, this);
        oldDeviceModelDao = new OldDeviceModelDao(oldDeviceConfig, this);
        groupChannelModelDao = new GroupChannelModelDao(groupChannelConfig, this);
        alarmInfoModelDao = new AlarmInfoModelDao(alarmInfoConfig, this);
        dallaTiaPushTokenModelDao = new DallaTiaPushTokenModelDao(dallaTiaPushTokenConfig, this);
        groupModelDao = new GroupModelDao(groupConfig, this);
        onlineDeviceDetailDao = new OnlineDeviceDetailDao(onlineDeviceDetailConfig, this);
        deviceModelDao = new DeviceModelDao(deviceConfig, this);
        dallaTiaPushQueryResultModelDao = new DallaTiaPushQueryResultModelDao(dallaTiaPushQueryResultConfig, this);
        channelModelDao = new ChannelModelDao(channelConfig, this);

        // The keys are entity classes, not DAO classes, because this is the lookup that the
        // session's generic methods use. An entity left out here makes those calls fail even
        // though its DAO exists.
        registerDao(OldImageModel.class, oldImageModelDao);
        registerDao(OldVideoModel.class, oldVideoModelDao);
        registerDao(OldAlarmInfoModel.class, oldAlarmInfoModelDao);
        registerDao(OldDeviceModel.class, oldDeviceModelDao);
        registerDao(GroupChannelModel.class, groupChannelModelDao);
        registerDao(AlarmInfoModel.class, alarmInfoModelDao);
        registerDao(DallaTiaPushTokenModel.class, dallaTiaPushTokenModelDao);
        registerDao(GroupModel.class, groupModelDao);
        registerDao(OnlineDeviceDetail.class, onlineDeviceDetailDao);
        registerDao(DeviceModel.class, deviceModelDao);
        registerDao(DallaTiaPushQueryResultModel.class, dallaTiaPushQueryResultModelDao);
        registerDao(ChannelModel.class, channelModelDao);
    }
    
    /**
     * Clears the identity scope of all twelve configs, including the Old* ones. A config added to
     * the constructor must be added here as well, or clear() will skip it.
     */
    public void clear() {
        oldImageConfig.clearIdentityScope();
        oldVideoConfig.clearIdentityScope();
        oldAlarmInfoConfig.clearIdentityScope();
        oldDeviceConfig.clearIdentityScope();
        groupChannelConfig.clearIdentityScope();
        alarmInfoConfig.clearIdentityScope();
        dallaTiaPushTokenConfig.clearIdentityScope();
        groupConfig.clearIdentityScope();
        onlineDeviceDetailConfig.clearIdentityScope();
        deviceConfig.clearIdentityScope();
        dallaTiaPushQueryResultConfig.clearIdentityScope();
        channelConfig.clearIdentityScope();
    }

    /**
     * Each of the twelve DAOs has one getter returning the instance built in the constructor, so
     * callers on the same session share its identity caches.
     */
    public AlarmInfoModelDao getAlarmInfoModelDao() {
        return alarmInfoModelDao;
    }

    public ChannelModelDao getChannelModelDao() {
        return channelModelDao;
    }

    public DeviceModelDao getDeviceModelDao() {
        return deviceModelDao;
    }

    public GroupChannelModelDao getGroupChannelModelDao() {
        return groupChannelModelDao;
    }

    public GroupModelDao getGroupModelDao() {
        return groupModelDao;
    }

    public OldAlarmInfoModelDao getOldAlarmInfoModelDao() {
        return oldAlarmInfoModelDao;
    }

    public OldDeviceModelDao getOldDeviceModelDao() {
        return oldDeviceModelDao;
    }

    public OldImageModelDao getOldImageModelDao() {
        return oldImageModelDao;
    }

    public OldVideoModelDao getOldVideoModelDao() {
        return oldVideoModelDao;
    }

    public OnlineDeviceDetailDao getOnlineDeviceDetailDao() {
        return onlineDeviceDetailDao;
    }

    public DallaTiaPushQueryResultModelDao getDallaTiaPushQueryResultModelDao() {
        return dallaTiaPushQueryResultModelDao;
    }

    public DallaTiaPushTokenModelDao getDallaTiaPushTokenModelDao() {
        return dallaTiaPushTokenModelDao;
    }
}
