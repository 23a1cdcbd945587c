/*
 * Keeps the feedback form in step with a FeedbackModel through one dirty flag. Setting the model,
 * or a change from any of the fourteen observables it registers, marks the binding dirty and asks
 * for a rebind. executeBindings then rereads every value, pushes texts, hints, visibility and
 * enablement into the views, and attaches text watchers and click listeners that call back into
 * the model. The first seven entries of the observed array must be the text fields, because the
 * loop casts them to ObservableField<String> and pairs them with view slots 2 to 8.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.Observable;
import android.databinding.ObservableField;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.dallatia.camviewplus.BR;
import com.dallatia.camviewplus.about.FeedbackModel;

/**
 * Runs the expressions activity_feedback.xml lists: any change of the model or of one of its
 * observables rebinds the whole form; the form's edit fields write back into the model.
 */
public class ActivityFeedbackBindingImpl extends ActivityFeedbackBinding {
    // Views by their binding_N slot; slots 2..8 show the model's text fields in texts(..) order.
    private final Object[] mViews;
    /**
     * Set by every invalidation and field change, and cleared at the start of executeBindings;
     * hasPendingBindings reports it.
     */
    private boolean mDirty;

    public ActivityFeedbackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 14);
        // Twelve slots are mapped from the layout's binding tags; the super call reserves fourteen
        // local fields, one per registered observable.
        mViews = mapBindings(bindingComponent, root, 12, null, null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirty = true;
        }
        requestRebind();
    }

    @Override
    public synchronized boolean hasPendingBindings() {
        return mDirty;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        if (variableId != BR.viewModel) return false;
        setViewModel((FeedbackModel) value);
        return true;
    }

    @Override
    public void setViewModel(@Nullable FeedbackModel viewModel) {
        mViewModel = viewModel;
        notifyPropertyChanged(BR.viewModel);
        invalidateAll();
    }

    /**
     * A change from any slot causes a full rebind; returning true tells the base class to schedule
     * it.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            mDirty = true;
        }
        return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void executeBindings() {
        final FeedbackModel m;
        synchronized (this) {
            m = mViewModel;
            mDirty = false;
        }
        // With no model, fourteen nulls drop all earlier registrations, so the old model's changes
        // stop reaching this binding.
        Observable[] observed = m == null ? new Observable[14] : new Observable[]{m.deviceInfo, m.name, m.email,
                m.number, m.placeOfPurchase, m.mobileCarrier, m.details, m.deviceInfoHint, m.fullNameHint,
                m.emailHint, m.detailsHint, m.showFeedbackList, m.showFeedbackMsg, m.isEnabled};
        for (int i = 0; i < observed.length; i++) {
            updateRegistration(i, observed[i]);
        }
        if (m == null) return;
        for (int i = 0; i < 7; i++) {
            final TextView view = (TextView) mViews[i + 2];
            final ObservableField<String> field = (ObservableField<String>) observed[i];
            TextViewBindingAdapter.setText(view, field.get());
            // Slot 2 (device info, i 0) only displays its text; the other six fields copy each
            // edit back into their ObservableField.
            if (i > 0) {
                TextViewBindingAdapter.setTextWatcher(view, null, null, null,
                        () -> field.set(TextViewBindingAdapter.getTextString(view)));
            }
        }
        ((TextView) mViews[2]).setHint(m.deviceInfoHint.get());
        ((TextView) mViews[3]).setHint(m.fullNameHint.get());
        ((TextView) mViews[4]).setHint(m.emailHint.get());
        ((TextView) mViews[8]).setHint(m.detailsHint.get());
        ((View) mViews[1]).setVisibility(m.showFeedbackList.get());
        ((View) mViews[10]).setVisibility(m.showFeedbackMsg.get());
        ((View) mViews[9]).setEnabled(m.isEnabled.get());
        ((View) mViews[2]).setOnClickListener(v -> m.onItemClick());
        ((View) mViews[9]).setOnClickListener(v -> m.sendEmail());
        ((View) mViews[11]).setOnClickListener(v -> m.btnDone());
    }
}
