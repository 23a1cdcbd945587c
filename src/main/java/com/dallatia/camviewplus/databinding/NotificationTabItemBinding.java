/*
 * Declares the tab binding; a subclass turns its NotificationTabData variable into the title, the
 * selection and the unread badge.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.view.View;

import com.dallatia.camviewplus.notification.NotificationTabData;

/** Binding of layout notification_tab_item (one notification tab). */
public abstract class NotificationTabItemBinding extends ViewDataBinding {
    protected NotificationTabData mData;

    /**
     * The tab's views are not exposed as fields.
     */
    protected NotificationTabItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setData(@Nullable NotificationTabData data);
}
