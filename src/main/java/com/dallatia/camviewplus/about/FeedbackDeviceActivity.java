/*
 * Lets the user check saved devices by name and returns the checked ones as FeedbackDeviceBeans.
 * Rows map to devices by position.
 */
package com.dallatia.camviewplus.about;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.SparseBooleanArray;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.about.feedbackbean.FeedbackDeviceBean;
import com.dallatia.camviewplus.base.BaseActivity;
import com.dallatia.camviewplus.model.DeviceModel;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDevice;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the saved devices to pick for feedback; OK returns the picked ones, as FeedbackDeviceBeans,
 * in the extra EXTRA_DEVICES.
 */
public class FeedbackDeviceActivity extends BaseActivity {
    public static final String EXTRA_DEVICES = "devices";

    @Override
    public int getLayoutResId() {
        return R.layout.activity_feedback_device;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A copy, so row i still means devices.get(i) in the click handler even if the
        // repository's list changes while the screen is open.
        final List<RSDevice> devices = new ArrayList<>(DeviceRepostiory.INSTANCE.getList());
        List<String> names = new ArrayList<>();
        for (RSDevice device : devices) {
            names.add(device.getModel().getDevName());
        }
        final ListView list = findViewById(R.id.feedback_device_list);
        // names was built in the same order as devices, so list position i and devices index i are
        // the same device.
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        findViewById(R.id.feedback_device_ok).setOnClickListener(v -> {
            ArrayList<FeedbackDeviceBean> picked = new ArrayList<>();
            // Positions never checked read as false from the SparseBooleanArray, so unchecked rows
            // are left out; with none checked an empty list still goes back as RESULT_OK.
            SparseBooleanArray checked = list.getCheckedItemPositions();
            for (int i = 0; i < devices.size(); i++) {
                if (checked.get(i)) {
                    DeviceModel model = devices.get(i).getModel();
                    // The id is the device model's primary key; e.g. a device saved under key 7
                    // yields id 7.
                    picked.add(new FeedbackDeviceBean(model.getDevName(), model.getPrimaryKey()));
                }
            }
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_DEVICES, picked));
            finish();
        });
    }
}
