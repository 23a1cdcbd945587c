/*
 * Declares the day filter panel binding: it exposes the CalendarView for the screen to drive and
 * leaves wiring the viewModel variable to a subclass.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.view.View;

import com.dallatia.camviewplus.customwidget.calendar.CalendarView;
import com.dallatia.camviewplus.notification.NotificationViewModel;

/** Binding of layout notification_calendar_layout (the day filter panel). */
public abstract class NotificationCalendarLayoutBinding extends ViewDataBinding {
    public final CalendarView calendar;
    protected NotificationViewModel mViewModel;

    /**
     * localFieldCount is the number of observables the subclass may register; the calendar arrives
     * already found in the inflated layout.
     */
    protected NotificationCalendarLayoutBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, CalendarView calendar) {
        super(bindingComponent, root, localFieldCount);
        this.calendar = calendar;
    }

    public abstract void setViewModel(@Nullable NotificationViewModel viewModel);
}
