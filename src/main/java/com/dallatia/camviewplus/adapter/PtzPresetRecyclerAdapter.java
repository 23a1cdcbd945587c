/*
 * Shows one row per preset model with its index label and call, set and clear buttons. A single
 * listener per holder looks up the row's preset index at click time and sends the call to the
 * PresetCallback method that matches the tapped view's id.
 */
package com.dallatia.camviewplus.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.ptz.PresetCallback;
import com.dallatia.camviewplus.model.PtzPresetPointModel;

import java.util.List;

/**
 * The PTZ panel's preset rows: each row's buttons call, set or clear its preset.
 */
public class PtzPresetRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final int mLayout;
    private final Context mContext;
    private final List<PtzPresetPointModel> mData;
    private final PresetCallback mCallback;

    public PtzPresetRecyclerAdapter(int layout, Context context, List<PtzPresetPointModel> data, PresetCallback callback) {
        mLayout = layout;
        mContext = context;
        mData = data;
        mCallback = callback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(mLayout, parent, false)) {
        };
        View.OnClickListener click = v -> {
            // Read at click time, not captured at bind, so a recycled holder acts on the row it
            // now shows; e.g. a row holding index 4 sends callPoint(4), whatever its position.
            int point = mData.get(holder.getAdapterPosition()).getIndex();
            if (v.getId() == R.id.tv_ptz_call) {
                mCallback.callPoint(point);
            } else if (v.getId() == R.id.tv_ptz_set) {
                mCallback.setPoint(point);
            } else {
                // Any id other than call or set counts as clear; only the three ids in the loop
                // below get this listener.
                mCallback.clearPoint(point);
            }
        };
        // One listener shared by the three buttons keeps the row lookup in one place.
        for (int id : new int[]{R.id.tv_ptz_call, R.id.tv_ptz_set, R.id.tv_ptz_clear}) {
            holder.itemView.findViewById(id).setOnClickListener(click);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView.findViewById(R.id.tv_ptz_label)).setText(mData.get(position).getIndexStr());
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
