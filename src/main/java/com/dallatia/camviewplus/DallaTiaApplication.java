/*
 * Sets up the app process at start. It keeps itself as the static instance and subscribes to the
 * default EventBus. It then runs, in sequence, the utility, product, file, database, DbTransfer
 * and repository init calls. After that it acts on ActionEvents posted anywhere in the app, always
 * on the main thread.
 */
package com.dallatia.camviewplus;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialog;
import com.dallatia.camviewplus.db.GreenDaoHelper;
import com.dallatia.camviewplus.db.transfer.DbTransfer;
import com.dallatia.camviewplus.model.data.ActionEvent;
import com.dallatia.camviewplus.model.data.AlarmInfoRepostiory;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.notification.service.PushRegisterIntentService;
import com.dallatia.camviewplus.utils.AppFileUtils;
import com.dallatia.camviewplus.utils.settings.ProductSelector;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DallaTiaApplication extends Application {
    /**
     * Set in onCreate; getInstance returns null before the application has been created.
     */
    private static DallaTiaApplication instance;

    public static DallaTiaApplication getInstance() {
        return instance;
    }

    /**
     * Closes every activity ActivityUtils tracks; the application object and its EventBus
     * registration stay.
     */
    public static void finishAllActivity() {
        ActivityUtils.finishAllActivities();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // One application takes the ActionEvents, before the devices log in and post them.
        if (instance != null && EventBus.getDefault().isRegistered(instance)) {
            EventBus.getDefault().unregister(instance);
        }
        instance = this;
        EventBus.getDefault().register(this);
        Utils.init(this);
        ProductSelector.initProduct();
        AppFileUtils.init(this);
        GreenDaoHelper.initGreenDao();
        DbTransfer.transferData(this);
        DeviceRepostiory.INSTANCE.init();
        AlarmInfoRepostiory.INSTANCE.init();
    }

    /**
     * Carries out the ActionEvents the app's parts post: ShowToast shows its text,
     * ProcessDevicePush hands its extras to PushRegisterIntentService, ShowDialog (a recorder's
     * USB-disk upgrade report) tells the screen on top.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActionEvent(ActionEvent event) {
        switch (event.getType()) {
            case ShowToast:
                // The event's data must be a String here and a Bundle for ProcessDevicePush; any
                // other type throws ClassCastException on the main thread.
                ToastUtils.showShort((String) event.getData());
                break;
            case ProcessDevicePush:
                Intent intent = new Intent(this, PushRegisterIntentService.class);
                // The service receives the event type's value as the intent action and the posted
                // Bundle's entries as extras.
                intent.setAction(RSDefine.ActionEventType.ProcessDevicePush.getValue());
                intent.putExtras((Bundle) event.getData());
                startService(intent);
                break;
            case ShowDialog:
                // When no activity is on top the report is dropped, not kept for later; the
                // dialog's only button just dismisses it.
                Activity top = ActivityUtils.getTopActivity();
                if (top != null) {
                    new CustomDialog.MessageDialogBuilder(top).setMessage(R.string.PUSH_UDISK_UPGRADE)
                            .addAction(0, R.string.PUSH_OK, 0, (dialog, index) -> dialog.dismiss()).show();
                }
                break;
            default:
                break;
        }
    }
}
