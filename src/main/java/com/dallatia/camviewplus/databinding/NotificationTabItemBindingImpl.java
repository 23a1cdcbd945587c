/*
 * Renders one notification tab from its NotificationTabData. setData stores the data and schedules
 * a rebind. executeBindings subscribes to title, selected and unreadCount in slots 0-2 and copies
 * them to the two text views. A change to any of the three returns through onFieldChange, which
 * marks the binding dirty.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.dallatia.camviewplus.BR;
import com.dallatia.camviewplus.notification.NotificationTabData;

/** Binds a tab: its title (shown selected with the tab) and its unread count, hidden at 0. */
public class NotificationTabItemBindingImpl extends NotificationTabItemBinding {
    private final TextView mboundView1;
    private final TextView mboundView2;
    private boolean mDirty;

    public NotificationTabItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private NotificationTabItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3);
        mboundView1 = (TextView) bindings[1];
        mboundView2 = (TextView) bindings[2];
        root.setTag(null);
        mboundView1.setTag(null);
        mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        mDirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return mDirty;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId != BR.data) return false;
        setData((NotificationTabData) variable);
        return true;
    }

    @Override
    public void setData(@Nullable NotificationTabData data) {
        mData = data;
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Other field ids are ignored. Returning true lets the base class schedule the rebind.
        if (fieldId != BR._all) return false;
        mDirty = true;
        return true;
    }

    @Override
    protected void executeBindings() {
        // Cleared before the data is read, so a change that arrives during the pass is not lost.
        mDirty = false;
        NotificationTabData data = mData;
        ObservableField<String> title = data == null ? null : data.title;
        ObservableBoolean selected = data == null ? null : data.selected;
        ObservableInt unreadCount = data == null ? null : data.unreadCount;
        updateRegistration(0, title);
        updateRegistration(1, selected);
        updateRegistration(2, unreadCount);
        // Null data or a null count gives 0, which hides the badge.
        int count = unreadCount == null ? 0 : unreadCount.get();
        mboundView1.setText(title == null ? null : title.get());
        // setSelected turns on the title's selected state, so state-based colors or backgrounds
        // mark the chosen tab.
        mboundView1.setSelected(selected != null && selected.get());
        mboundView2.setText(String.valueOf(count));
        // Example: a count of 3 shows "3". A count of 0 or less still sets the text but hides the
        // view.
        mboundView2.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }
}
