/*
 * Holds the views and nested bindings of the notification screen so the screen can reach them by
 * field, and declares the viewModel variable that a subclass binds. The five included layouts
 * appear as their own binding objects, each with its own variable and rebind cycle: the
 * alarm-type, calendar and device/channel panels, the toolbar and the top navigation. The
 * constructor only stores the references it is given. Beyond that, mViewModel is the only state
 * the class keeps.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.dallatia.camviewplus.notification.NotificationViewModel;

/** Binding of layout notification_frag (variable viewModel). */
public abstract class NotificationFragBinding extends ViewDataBinding {
    public final ImageView notificaitonIvAllcheck;
    public final ImageView notificaitonIvCalendar;
    public final ImageView notificaitonIvChannel;
    public final ImageView notificaitonIvFilter;
    /**
     * The three filter panels and the top navigation declare a NotificationViewModel variable, the
     * same type as this screen's.
     */
    public final NotificationAlarmTypeLayoutBinding notificationAlarmTypeLayout;
    public final View notificationBottomView;
    public final NotificationCalendarLayoutBinding notificationCalendarLayout;
    public final NotificationDevChannelLayoutBinding notificationDevChannelLayout;
    public final ImageView notificationIvClearall;
    public final RecyclerView notificationRecyclerview;
    /**
     * The toolbar binding's variable is an AlarmInfoRepostiory, not a NotificationViewModel.
     */
    public final ToolbarLayoutBinding notificationToolbar;
    public final NotificationTopNavigationBinding notificationTopNav;
    protected NotificationViewModel mViewModel;

    /**
     * localFieldCount is the number of observables the subclass may register; every view and
     * nested binding arrives already built from the inflated layout.
     */
    protected NotificationFragBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ImageView notificaitonIvAllcheck, ImageView notificaitonIvCalendar, ImageView notificaitonIvChannel,
            ImageView notificaitonIvFilter, NotificationAlarmTypeLayoutBinding notificationAlarmTypeLayout,
            View notificationBottomView, NotificationCalendarLayoutBinding notificationCalendarLayout,
            NotificationDevChannelLayoutBinding notificationDevChannelLayout, ImageView notificationIvClearall,
            RecyclerView notificationRecyclerview, ToolbarLayoutBinding notificationToolbar,
            NotificationTopNavigationBinding notificationTopNav) {
        super(bindingComponent, root, localFieldCount);
        this.notificaitonIvAllcheck = notificaitonIvAllcheck;
        this.notificaitonIvCalendar = notificaitonIvCalendar;
        this.notificaitonIvChannel = notificaitonIvChannel;
        this.notificaitonIvFilter = notificaitonIvFilter;
        this.notificationAlarmTypeLayout = notificationAlarmTypeLayout;
        this.notificationBottomView = notificationBottomView;
        this.notificationCalendarLayout = notificationCalendarLayout;
        this.notificationDevChannelLayout = notificationDevChannelLayout;
        this.notificationIvClearall = notificationIvClearall;
        this.notificationRecyclerview = notificationRecyclerview;
        this.notificationToolbar = notificationToolbar;
        this.notificationTopNav = notificationTopNav;
    }

    public abstract void setViewModel(@Nullable NotificationViewModel viewModel);
}
