/*
 * Draws a mixed list of device and channel rows, with a layout for each item type. Device rows
 * show the name and expanded state and send arrow taps to the item-child click listener; a tap
 * elsewhere on the row calls the device's onClick. Channel rows call their own onClick and then
 * redraw the whole list.
 */
package com.dallatia.camviewplus.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.notification.ChannelItem;
import com.dallatia.camviewplus.notification.DeviceItem;

import java.util.List;

/**
 * The device/channel filter tree over the caller's list: device rows (the arrow, rl_dev_arrow, is
 * an item-child click that expands them) and, while expanded, their channel rows.
 */
public class NotificationDevExpandableAdapter extends BaseQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public NotificationDevExpandableAdapter(List<MultiItemEntity> data) {
        // Items must be DeviceItem or ChannelItem: convert casts anything that is not a DeviceItem
        // to ChannelItem.
        super(0, data);
        addItemType(DeviceItem.TYPE, R.layout.notification_dev_item);
        addItemType(ChannelItem.TYPE, R.layout.notification_channel_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        if (item instanceof DeviceItem) {
            DeviceItem device = (DeviceItem) item;
            helper.setText(R.id.tv_dev_name, device.getRsDevice().deviceNameObservable.get());
            // Activated marks the arrow while the device is expanded.
            helper.getView(R.id.rl_dev_arrow).setActivated(device.isExpanded());
            helper.addOnClickListener(R.id.rl_dev_arrow);
            helper.itemView.setOnClickListener(v -> device.onClick());
        } else {
            ChannelItem channel = (ChannelItem) item;
            helper.setText(R.id.tv_channel_name, channel.getChannel().getModel().getChannelName());
            helper.itemView.setSelected(channel.selected.get());
            helper.itemView.setOnClickListener(v -> {
                channel.onClick();
                // The full redraw comes after channel.onClick, so every row reads its selected
                // state again.
                notifyDataSetChanged();
            });
        }
    }
}
