/*
 * Builds one DevicePushSetting row per device in the repository when the activity is created and
 * shows the rows in a RecyclerView, binding each row through data binding. The rows stay in
 * settings for the activity's whole life, so onDestroy can reach each row's callback on its device
 * again.
 */
package com.dallatia.camviewplus.notification;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallatia.camviewplus.BR;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.recyclerview.RSLinearLayoutManager;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDevice;

import java.util.ArrayList;
import java.util.List;

/** The push settings of the notification centre: one DevicePushSetting row per device. */
public class NotificationSettingActivity extends AppCompatActivity {
    private final List<DevicePushSetting> settings = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_setting);
        // The row list is filled only once, so devices added to the repository later do not appear
        // until the activity is created again.
        for (RSDevice device : DeviceRepostiory.INSTANCE.getList()) {
            settings.add(new DevicePushSetting(device));
        }
        RecyclerView list = findViewById(R.id.push_setting_list);
        list.setLayoutManager(new RSLinearLayoutManager(this));
        list.setAdapter(new BaseQuickAdapter<DevicePushSetting, BaseViewHolder>(R.layout.notification_push_setting_item, settings) {
            @Override
            protected void convert(BaseViewHolder helper, DevicePushSetting item) {
                // Binds the row view to the item layout each time a row is shown, so a recycled
                // row always reflects the item it now holds.
                ViewDataBinding binding = DataBindingUtil.bind(null, helper.itemView, mLayoutResId);
                binding.setVariable(BR.item, item);
                binding.executePendingBindings();
            }
        });
    }

    /** The rows stop following their devices. */
    @Override
    protected void onDestroy() {
        // Removes each row's callback from its device's isConnected, so the repository's devices
        // keep no callback into this activity once it is gone.
        for (DevicePushSetting setting : settings) {
            setting.device.isConnected.removeOnPropertyChangedCallback(setting.propertyCallback);
        }
        super.onDestroy();
    }
}
