/*
 * Declares the toolbar binding, exposing its menu icon, next icon and title for the including
 * screen to set up directly.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallatia.camviewplus.model.data.AlarmInfoRepostiory;

/** Binding of layout toolbar_layout. */
public abstract class ToolbarLayoutBinding extends ViewDataBinding {
    public final ImageView ivTitleMenu;
    public final ImageView ivTitleNext;
    public final TextView tvTitle;
    /**
     * Unlike the notification bindings, this viewModel variable is an AlarmInfoRepostiory.
     */
    protected AlarmInfoRepostiory mViewModel;

    /**
     * The three views arrive already found in the inflated layout, in the order menu, next, title.
     */
    protected ToolbarLayoutBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView ivTitleMenu, ImageView ivTitleNext, TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.ivTitleMenu = ivTitleMenu;
        this.ivTitleNext = ivTitleNext;
        this.tvTitle = tvTitle;
    }

    public abstract void setViewModel(@Nullable AlarmInfoRepostiory viewModel);
}
