/*
 * Declares the typed binding for the feedback form: the FeedbackModel it is bound to and the
 * setter that the implementation overrides to rebind the form.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.view.View;

import com.dallatia.camviewplus.about.FeedbackModel;

/**
 * Binding of layout activity_feedback: the feedback form bound to a FeedbackModel.
 */
public abstract class ActivityFeedbackBinding extends ViewDataBinding {
    /**
     * The subclass reads this under its lock when binding runs.
     */
    @Bindable
    protected FeedbackModel mViewModel;

    protected ActivityFeedbackBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(@Nullable FeedbackModel viewModel);
}
