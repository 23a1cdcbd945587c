/*
 * Draws each alarm type as a TextView row, selected when its type equals selectedAlarmType. A
 * click only hands the type and name to the listener; the adapter changes the selection only
 * through setSelectedAlarmType.
 */
package com.dallatia.camviewplus.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallatia.camviewplus.notification.AlarmFilterListener;
import com.dallatia.camviewplus.notification.AlarmTypeItem;

import java.util.List;

/** The alarm-type filter choices; the chosen one shows selected, a new list starts unselected. */
public class NotificationAlarmTypeAdapter extends BaseQuickAdapter<AlarmTypeItem, BaseViewHolder> {
    private final AlarmFilterListener listener;
    /**
     * -1 means nothing is selected, so it cannot serve as a real alarm type.
     */
    private int selectedAlarmType = -1;

    public NotificationAlarmTypeAdapter(Context context, int layoutResId, List<AlarmTypeItem> data, AlarmFilterListener listener) {
        super(layoutResId, data);
        this.listener = listener;
    }

    public void setSelectedAlarmType(int alarmType) {
        selectedAlarmType = alarmType;
        // Redraws every row, since the old and new selected rows may be anywhere in the list.
        notifyDataSetChanged();
    }

    @Override
    public void setNewData(List<AlarmTypeItem> data) {
        // Cleared before the new rows bind, so a type from the old list does not mark a row in the
        // new one.
        selectedAlarmType = -1;
        super.setNewData(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AlarmTypeItem item) {
        TextView name = (TextView) helper.itemView;
        name.setText(item.getName());
        name.setSelected(item.getAlarmType() == selectedAlarmType);
        name.setOnClickListener(v -> listener.alarmTypeItemClick(item.getAlarmType(), item.getName()));
    }
}
