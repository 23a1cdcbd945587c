/*
 * Keeps the day panel's label and close area in step with a NotificationViewModel. setViewModel
 * stores the model and schedules a rebind. executeBindings then subscribes to dateText, shows its
 * value in the label and points the close area at closeCalendar. A later dateText change returns
 * through onFieldChange, which marks the binding dirty so the next pass redraws the label.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.dallatia.camviewplus.BR;
import com.dallatia.camviewplus.customwidget.calendar.CalendarView;
import com.dallatia.camviewplus.notification.NotificationViewModel;

/** Binds the day filter panel: its label shows viewModel.dateText, a click beside it closes it. */
public class NotificationCalendarLayoutBindingImpl extends NotificationCalendarLayoutBinding {
    private final TextView mboundView1;
    private final View mboundView2;
    private boolean mDirty;

    public NotificationCalendarLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Of the four slots, 1 is the label, 2 the close area and 3 the calendar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private NotificationCalendarLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (CalendarView) bindings[3]);
        mboundView1 = (TextView) bindings[1];
        mboundView2 = (View) bindings[2];
        root.setTag(null);
        mboundView1.setTag(null);
        mboundView2.setTag(null);
        calendar.setTag(null);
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
        if (variableId != BR.viewModel) return false;
        setViewModel((NotificationViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(@Nullable NotificationViewModel viewModel) {
        mViewModel = viewModel;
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
        mDirty = false;
        NotificationViewModel viewModel = mViewModel;
        ObservableField<String> label = viewModel == null ? null : viewModel.dateText;
        // Re-registering each pass follows a model swap to the new dateText; a null label
        // unsubscribes from the old one.
        updateRegistration(0, label);
        mboundView1.setText(label == null ? null : label.get());
        // The listener calls the model captured in this pass. Without a model it is removed and
        // clicks outside the panel do nothing.
        mboundView2.setOnClickListener(viewModel == null ? null : v -> viewModel.closeCalendar());
    }
}
