package com.dallatia.camviewplus.notification.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.dallatia.camviewplus.db.GreenDaoHelper;
import com.dallatia.camviewplus.model.DeviceModel;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;

/**
 * Opens or closes a device's push. Extras: "PushType" int, "pushID" String, "PrimaryKey" long and
 * "open" int (0 = close). Closing marks push off on the saved device whose push ID it names.
 */
public class PushRegisterIntentService extends IntentService {

    public PushRegisterIntentService() {
        super("PushRegisterIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null || !RSDefine.ActionEventType.ProcessDevicePush.getValue().equals(intent.getAction())
                || intent.getIntExtra("open", 0) != 0) {
            return;
        }
        long primaryKey = intent.getLongExtra("PrimaryKey", -1);
        String pushID = intent.getStringExtra("pushID");
        // The device list and its observables belong to the main thread.
        new Handler(Looper.getMainLooper()).post(() -> {
            for (RSDevice device : DeviceRepostiory.INSTANCE.getList()) {
                DeviceModel model = device.getModel();
                if (model != null && model.getPrimaryKey() != null && model.getPrimaryKey() == primaryKey
                        && TextUtils.equals(model.getPushID(), pushID)) {
                    model.setPushOn(0);
                    device.pushOnObservable.set(false);
                    GreenDaoHelper.getDeviceModelDao().update(model);
                }
            }
        });
    }
}
