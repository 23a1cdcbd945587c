/*
 * Wires the form's binding to its model and routes two activity results into that model.
 */
package com.dallatia.camviewplus.about;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.about.feedbackbean.FeedbackDeviceBean;
import com.dallatia.camviewplus.base.BaseActivity;
import com.dallatia.camviewplus.databinding.ActivityFeedbackBinding;

import java.util.List;

/**
 * The feedback form, bound to a FeedbackModel that follows this screen's lifecycle. Receives the
 * devices FeedbackDeviceActivity picked (request 1) and, back from the e-mail app (request 2),
 * swaps the form for the closing message.
 */
public class FeedbackActivity extends BaseActivity {
    private FeedbackModel mModel;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model set below drives the form's fields through this binding.
        ActivityFeedbackBinding binding = DataBindingUtil.setContentView(this, getLayoutResId());
        mModel = new FeedbackModel(this);
        getLifecycle().addObserver(mModel);
        // Starts with null, before any device has been picked; a list from the picker replaces it
        // on request 1.
        mModel.initData(null);
        binding.setViewModel(mModel);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or one with no intent, leaves the model as it was.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            mModel.initData((List<FeedbackDeviceBean>) data.getSerializableExtra(FeedbackDeviceActivity.EXTRA_DEVICES));
        } else if (requestCode == 2) {
            mModel.showFeedbackList.set(View.GONE);
            mModel.showFeedbackMsg.set(View.VISIBLE);
        }
    }
}
