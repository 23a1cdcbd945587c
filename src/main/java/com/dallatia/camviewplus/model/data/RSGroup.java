/*
 * Rebuilds the saved groups from GreenDao and links each group's channel rows to the live
 * RSChannel objects held by DeviceRepostiory. loadAll therefore has to run after
 * DeviceRepostiory.init, or every link comes back null. A row whose key matches no current channel
 * is still kept, with a null RSChannel.
 */
package com.dallatia.camviewplus.model.data;

import com.dallatia.camviewplus.db.GreenDaoHelper;
import com.dallatia.camviewplus.db.dao.GroupChannelModelDao;
import com.dallatia.camviewplus.model.GroupChannelModel;
import com.dallatia.camviewplus.model.GroupModel;

import java.util.ArrayList;
import java.util.List;

/**
 * A saved group of channels (a favourite) with its channels.
 */
public class RSGroup {
    private final GroupModel model;
    /**
     * Filled only by loadAll; getChannelList returns this list itself.
     */
    private final List<RSGroupChannel> channelList = new ArrayList<>();

    public RSGroup(GroupModel model) {
        this.model = model;
    }

    /** The saved groups; their channels are looked up among the devices' channels. */
    public static List<RSGroup> loadAll() {
        List<RSGroup> groups = new ArrayList<>();
        for (GroupModel model : GreenDaoHelper.getDaoSession().getGroupModelDao().loadAll()) {
            RSGroup group = new RSGroup(model);
            // Takes only this group's rows, in whatever order the query returns, since no ordering
            // is set.
            for (GroupChannelModel channel : GreenDaoHelper.getDaoSession().getGroupChannelModelDao().queryBuilder()
                    .where(GroupChannelModelDao.Properties.GroupId.eq(model.getPrimaryKey())).list()) {
                group.channelList.add(new RSGroupChannel(channel, findChannel(channel.getChannelKey())));
            }
            groups.add(group);
        }
        return groups;
    }

    /**
     * A linear scan over every channel of every device. A null key always gives null, and the
     * first matching channel wins.
     */
    private static RSChannel findChannel(Long channelKey) {
        for (RSDevice device : DeviceRepostiory.INSTANCE.getList()) {
            for (RSChannel channel : device.getChannelList()) {
                if (channelKey != null && channelKey.equals(channel.getModel().getPrimaryKey())) {
                    return channel;
                }
            }
        }
        return null;
    }

    public GroupModel getModel() {
        return model;
    }

    public List<RSGroupChannel> getChannelList() {
        return channelList;
    }
}
