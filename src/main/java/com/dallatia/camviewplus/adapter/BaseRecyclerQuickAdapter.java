/*
 * Binds each row's data-binding layout to its item through the variable BR.item and flushes the
 * binding at once. Every row also registers the three alarm buttons as item-child clicks, which
 * reach the adapter's item-child click listener.
 */
package com.dallatia.camviewplus.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallatia.camviewplus.BR;
import com.dallatia.camviewplus.R;

import java.util.List;

/**
 * A list whose rows are data-binding layouts with the variable "item"; the alarm row's live,
 * playback and delete buttons are item-child clicks. The empty layout shows while there is no data.
 */
public class BaseRecyclerQuickAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    public BaseRecyclerQuickAdapter(Context context, int layoutResId, int emptyLayoutResId, List<T> data) {
        super(layoutResId, data);
        setEmptyView(emptyLayoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        // executePendingBindings below applies the item now, not on the next frame, so a recycled
        // row never briefly shows its old item.
        ViewDataBinding binding = DataBindingUtil.bind(null, helper.itemView, mLayoutResId);
        binding.setVariable(BR.item, item);
        binding.executePendingBindings();
        helper.addOnClickListener(R.id.iv_alarm_live, R.id.iv_alarm_playback, R.id.iv_alarm_deleted);
    }
}
