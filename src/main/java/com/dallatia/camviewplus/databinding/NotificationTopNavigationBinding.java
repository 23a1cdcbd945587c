/*
 * Declares the top navigation binding: it exposes its TabLayout for the screen to fill and holds a
 * viewModel variable that a subclass receives.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.dallatia.camviewplus.notification.NotificationViewModel;

/** Binding of layout notification_top_navigation. */
public abstract class NotificationTopNavigationBinding extends ViewDataBinding {
    public final TabLayout tabLayout;
    protected NotificationViewModel mViewModel;

    /**
     * The TabLayout arrives already found in the inflated layout.
     */
    protected NotificationTopNavigationBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TabLayout tabLayout) {
        super(bindingComponent, root, localFieldCount);
        this.tabLayout = tabLayout;
    }

    public abstract void setViewModel(@Nullable NotificationViewModel viewModel);
}
