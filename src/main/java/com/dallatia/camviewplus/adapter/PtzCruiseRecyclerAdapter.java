/*
 * Shows one row per cruise model with its index label. The start and stop buttons are wired once
 * per view holder and ignore the row, so every row starts or stops through the same two callback
 * methods.
 */
package com.dallatia.camviewplus.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.ptz.CruiseCallback;
import com.dallatia.camviewplus.model.PtzCuriseModel;

import java.util.List;

/**
 * The PTZ panel's cruise rows: each row's buttons start or stop the cruise.
 */
public class PtzCruiseRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final int mLayout;
    private final Context mContext;
    private final List<PtzCuriseModel> mData;
    private final CruiseCallback mCallback;

    public PtzCruiseRecyclerAdapter(int layout, Context context, List<PtzCuriseModel> data, CruiseCallback callback) {
        mLayout = layout;
        mContext = context;
        mData = data;
        mCallback = callback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The empty anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(mLayout, parent, false)) {
        };
        // Wired at creation, not in onBindViewHolder, so a recycled holder needs no rewiring; the
        // listeners carry no position.
        holder.itemView.findViewById(R.id.tv_ptz_start).setOnClickListener(v -> mCallback.startCruise());
        holder.itemView.findViewById(R.id.tv_ptz_stop).setOnClickListener(v -> mCallback.stopCruise());
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView.findViewById(R.id.tv_ptz_label)).setText(mData.get(position).getIndexStr());
    }

    @Override
    public int getItemCount() {
        // Counts the caller's list directly; after that list changes, the adapter must be notified
        // before the RecyclerView sees the new size.
        return mData.size();
    }
}
