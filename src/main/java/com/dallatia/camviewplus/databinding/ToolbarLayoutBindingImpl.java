/*
 * Wires the toolbar layout, which has nothing to observe: its three views are found and untagged
 * once, and the model is only stored. With no local fields there is never pending work, so
 * executeBindings does nothing.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallatia.camviewplus.BR;
import com.dallatia.camviewplus.model.data.AlarmInfoRepostiory;

/** toolbar_layout binds no expression: its views are set up by the screen that includes it. */
public class ToolbarLayoutBindingImpl extends ToolbarLayoutBinding {

    public ToolbarLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private ToolbarLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // In the layout the slots run menu (1), title (2), next (3), but the base constructor
        // takes menu, next, title. That is why indexes 3 and 2 appear crossed.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[3], (TextView) bindings[2]);
        root.setTag(null);
        ivTitleMenu.setTag(null);
        tvTitle.setTag(null);
        ivTitleNext.setTag(null);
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
        setViewModel((AlarmInfoRepostiory) variable);
        return true;
    }

    @Override
    public void setViewModel(@Nullable AlarmInfoRepostiory viewModel) {
        // The model is only stored; no rebind is scheduled because no view reads it.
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
