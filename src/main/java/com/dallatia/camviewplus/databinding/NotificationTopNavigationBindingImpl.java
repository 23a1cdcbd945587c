/*
 * Wires the top navigation layout, which has nothing to observe: the TabLayout is found and
 * untagged once, and the model is only stored. With zero local fields, no registration or field
 * change can happen. So the binding never has pending work, and executeBindings does nothing.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.dallatia.camviewplus.BR;
import com.dallatia.camviewplus.notification.NotificationViewModel;

/** notification_top_navigation binds no expression: its views are set up by the screen that includes it. */
public class NotificationTopNavigationBindingImpl extends NotificationTopNavigationBinding {

    public NotificationTopNavigationBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private NotificationTopNavigationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Of the two mapped slots, slot 1 holds the TabLayout. The 0 tells the base class there
        // are no observables.
        super(bindingComponent, root, 0, (TabLayout) bindings[1]);
        root.setTag(null);
        tabLayout.setTag(null);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId != BR.viewModel) return false;
        setViewModel((NotificationViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(@Nullable NotificationViewModel viewModel) {
        // Storing the model schedules no rebind, since no view reads it.
        mViewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
