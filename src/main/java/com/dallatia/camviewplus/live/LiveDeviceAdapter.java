/*
 * Keeps one flat row list mixing RSGroup, RSDevice and RSChannel objects, rebuilt by refresh, and
 * binds every row to the same item layout according to its type. refresh also moves a shared
 * property callback from the old devices to the new ones, so changes of connection, talking, alarm
 * switch or name redraw the list on the main thread. Row clicks go to the device or group listener
 * given at construction.
 */
package com.dallatia.camviewplus.live;

import android.databinding.Observable;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.live.group.GroupItemClickListener;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.model.data.RSGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * The device panel of the live screen: the channel groups, then each saved device with its
 * channels. Clicks, long clicks and the alarm switch go to the listeners; a device's connection
 * or talk change is reported as deviceStatusChanged.
 */
public class LiveDeviceAdapter extends RecyclerView.Adapter<LiveDeviceAdapter.Holder> {
    private final DeviceChannelListener mDeviceListener;
    private final GroupItemClickListener mGroupListener;
    private final boolean mShowGroups;
    /**
     * The order is the display order: groups first when shown, then each device followed directly
     * by its channels. Any row that is neither a group nor a device is bound as a channel.
     */
    private final List<Object> mRows = new ArrayList<>();
    /**
     * Property changes may arrive on any thread; posting through this handler keeps listener calls
     * and notifyDataSetChanged on the main thread.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final Observable.OnPropertyChangedCallback mStatus = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // Reported once the change is over, as the list redraws.
            mMainHandler.post(() -> {
                for (Object row : mRows) {
                    // Matches on the exact observable instance. Alarm switch and name changes
                    // redraw the list but report no status change.
                    if (row instanceof RSDevice && (((RSDevice) row).isConnected == sender || ((RSDevice) row).isDeviceTalkingState == sender)) {
                        mDeviceListener.deviceStatusChanged((RSDevice) row);
                    }
                }
                notifyDataSetChanged();
            });
        }
    };

    public LiveDeviceAdapter(DeviceChannelListener deviceListener, GroupItemClickListener groupListener, boolean showGroups) {
        mDeviceListener = deviceListener;
        mGroupListener = groupListener;
        mShowGroups = showGroups;
    }

    /** Lists the saved groups and devices again. */
    public void refresh() {
        // Unhooks the old devices before clearing, so devices no longer listed stop calling back
        // into this adapter, and repeated refreshes don't stack callbacks.
        for (Object row : mRows) {
            if (row instanceof RSDevice) {
                observe((RSDevice) row, false);
            }
        }
        mRows.clear();
        if (mShowGroups) {
            // Groups are loaded only when the adapter was made with showGroups.
            mRows.addAll(RSGroup.loadAll());
        }
        for (RSDevice device : DeviceRepostiory.INSTANCE.getList()) {
            observe(device, true);
            mRows.add(device);
            mRows.addAll(device.getChannelList());
        }
        notifyDataSetChanged();
    }

    private void observe(RSDevice device, boolean add) {
        // The same four observables are used for adding and removing, so whatever refresh adds it
        // can later remove.
        for (Observable o : new Observable[]{device.isConnected, device.isDeviceTalkingState, device.mAlarmSwitch, device.deviceNameObservable}) {
            if (add) {
                o.addOnPropertyChangedCallback(mStatus);
            } else {
                o.removeOnPropertyChangedCallback(mStatus);
            }
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_device, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Object row = mRows.get(position);
        View item = holder.itemView;
        // Item views are recycled across row types, so the long click, state text and alarm switch
        // are reset before each bind. Otherwise a group or channel row would keep a device row's
        // settings.
        item.setOnLongClickListener(null);
        holder.state.setText("");
        holder.alarm.setVisibility(View.GONE);
        if (row instanceof RSGroup) {
            RSGroup group = (RSGroup) row;
            holder.name.setText(group.getModel().getGroupName());
            item.setOnClickListener(v -> mGroupListener.groupItemClick(group));
        } else if (row instanceof RSDevice) {
            RSDevice device = (RSDevice) row;
            holder.name.setText(device.deviceNameObservable.get());
            holder.state.setText(device.mConnectionState.get());
            item.setOnClickListener(v -> mDeviceListener.deviceItemClick(device));
            item.setOnLongClickListener(v -> {
                mDeviceListener.deviceItemLongClick(v, device);
                return true;
            });
            // The switch is shown only for devices that support it, and its checked state is taken
            // from mAlarmSwitch on every bind.
            holder.alarm.setVisibility(device.checkIsSupportAlarmSwitch() ? View.VISIBLE : View.GONE);
            holder.alarm.setChecked(device.mAlarmSwitch.get());
            // A CompoundButton toggles before its click listener runs, so isChecked passes the
            // state after the click.
            holder.alarm.setOnClickListener(v -> mDeviceListener.deviceAlarmSwitch(device, holder.alarm, holder.alarm.isChecked()));
        } else {
            RSChannel channel = (RSChannel) row;
            // The leading spaces indent channels under their device.
            holder.name.setText("    " + channel.getModel().getChannelName());
            // The device comes from the channel itself, not from the row above it.
            item.setOnClickListener(v -> mDeviceListener.channelItemClick(channel.getmDevice(), channel));
        }
    }

    @Override
    public int getItemCount() {
        return mRows.size();
    }

    /**
     * Caches the three views of item_live_device, so binding does no view lookups.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView state;
        final CompoundButton alarm;

        Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_name);
            state = itemView.findViewById(R.id.tv_state);
            alarm = itemView.findViewById(R.id.sw_alarm);
        }
    }
}
