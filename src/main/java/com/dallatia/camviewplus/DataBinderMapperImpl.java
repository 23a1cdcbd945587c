/*
 * Maps a layout resource id to a factory for its binding class, so a caller holding only a layout
 * id and its root view gets the matching ViewDataBinding. The table is filled once in the static
 * initializer, when the class first loads, and only read after that.
 */
package com.dallatia.camviewplus;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.view.View;

/**
 * The layout-id -> binding table the data-binding compiler would generate, read by
 * DataBindingUtil. Each binding layout adds one line to the static block:
 * BINDERS.put(R.layout.x, XBindingImpl::new);
 */
public class DataBinderMapperImpl {
    /**
     * A constructor reference such as XBindingImpl::new fits here when that class has a
     * (DataBindingComponent, View) constructor.
     */
    interface Binder {
        ViewDataBinding create(DataBindingComponent bindingComponent, View root);
    }

    /**
     * Keyed by layout id; a second put for the same id would replace the first factory.
     */
    private static final SparseArray<Binder> BINDERS = new SparseArray<>();

    static {
        BINDERS.put(R.layout.device_add_act, com.dallatia.camviewplus.databinding.DeviceAddActBindingImpl::new);
        BINDERS.put(R.layout.device_list_item, com.dallatia.camviewplus.databinding.DeviceListItemBindingImpl::new);
        BINDERS.put(R.layout.live_frag, com.dallatia.camviewplus.databinding.LiveFragBindingImpl::new);
        BINDERS.put(R.layout.notification_frag, com.dallatia.camviewplus.databinding.NotificationFragBindingImpl::new);
        BINDERS.put(R.layout.toolbar_layout, com.dallatia.camviewplus.databinding.ToolbarLayoutBindingImpl::new);
        BINDERS.put(R.layout.notification_top_navigation, com.dallatia.camviewplus.databinding.NotificationTopNavigationBindingImpl::new);
        BINDERS.put(R.layout.notification_dev_channel_layout, com.dallatia.camviewplus.databinding.NotificationDevChannelLayoutBindingImpl::new);
        BINDERS.put(R.layout.notification_calendar_layout, com.dallatia.camviewplus.databinding.NotificationCalendarLayoutBindingImpl::new);
        BINDERS.put(R.layout.notification_alarm_type_layout, com.dallatia.camviewplus.databinding.NotificationAlarmTypeLayoutBindingImpl::new);
        BINDERS.put(R.layout.notification_tab_item, com.dallatia.camviewplus.databinding.NotificationTabItemBindingImpl::new);
        BINDERS.put(R.layout.layout_alarm, com.dallatia.camviewplus.databinding.LayoutAlarmBindingImpl::new);
        BINDERS.put(R.layout.notification_push_setting_item, com.dallatia.camviewplus.databinding.NotificationPushSettingItemBindingImpl::new);
        BINDERS.put(R.layout.activity_feedback, com.dallatia.camviewplus.databinding.ActivityFeedbackBindingImpl::new);
        BINDERS.put(R.layout.live_ptz_tool, com.dallatia.camviewplus.databinding.LivePtzToolBindingImpl::new);
        BINDERS.put(R.layout.live_fisheye_tool, com.dallatia.camviewplus.databinding.LiveFisheyeToolBindingImpl::new);
    }

    public static ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View root, int layoutId) {
        Binder binder = BINDERS.get(layoutId);
        // A layout without an entry yields null rather than throwing, so callers must check the
        // result. For example, R.layout.activity_main is not registered, so asking for it returns
        // null.
        return binder == null ? null : binder.create(bindingComponent, root);
    }
}
