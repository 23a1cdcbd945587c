/*
 * Handles one push open or close request at a time on the IntentService worker thread. It picks
 * the token, registers or unregisters with PushServer on that thread, then posts the device update
 * to the main thread. The register call also installs a listener that turns each later pushed
 * message into a stored alarm, again on the main thread, by matching the message's push type and
 * ID against the saved devices.
 */
package com.dallatia.camviewplus.notification.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.dallatia.camviewplus.db.GreenDaoHelper;
import com.dallatia.camviewplus.model.AlarmInfoModel;
import com.dallatia.camviewplus.model.DeviceModel;
import com.dallatia.camviewplus.model.data.AlarmInfoRepostiory;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSAlarmInfo;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.notification.NotificationSubscriptionActivity;
import com.dallatia.camviewplus.utils.PreferenceHelper;
import com.dallatia.pushserver.PushServer;
import com.google.firebase.iid.FirebaseInstanceId;

import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

/**
 * Opens or closes a device's push. Extras: "PushType" int, "pushID" String, "PrimaryKey" long and
 * "open" int (1 open, 0 close). This install's token for the push type (Baidu's channel id kept as
 * "baiduToken", else the Firebase token) is registered with the push service for the push ID, or
 * unregistered. The saved device with that key and push ID then keeps push on when registered,
 * off when closed, and reads its login reply again, where a Baidu, GCM or TUTK recorder reports
 * its push state. An alarm pushed for a registered device is stored as an unread alarm.
 */
public class PushRegisterIntentService extends IntentService {

    public PushRegisterIntentService() {
        super("PushRegisterIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null || !RSDefine.ActionEventType.ProcessDevicePush.getValue().equals(intent.getAction())) {
            return;
        }
        // Missing extras fall back to push type -1, a null push ID, key -1 and close.
        int pushType = intent.getIntExtra("PushType", -1);
        String pushID = intent.getStringExtra("pushID");
        long primaryKey = intent.getLongExtra("PrimaryKey", -1);
        boolean open = intent.getIntExtra("open", 0) == 1;
        // Only Baidu push uses the stored channel id; every other push type, -1 included, uses the
        // Firebase token, which is null until Firebase has issued one.
        String token = pushType == RSDefine.RSPushType.BaiDuPush.getValue()
                ? PreferenceHelper.getString(this, "baiduToken", "") : FirebaseInstanceId.getInstance().getToken();
        Context app = getApplicationContext();
        // A failed registration returns before the device update, so the saved device keeps its
        // old push state; a close always reaches the update, whatever unregister does.
        if (open && !PushServer.register(pushType, pushID, token, message -> onAlarmPush(app, pushType, pushID, message))) {
            return;
        } else if (!open) {
            PushServer.unregister(pushType, pushID, token);
        }
        // The device list and its observables belong to the main thread.
        new Handler(Looper.getMainLooper()).post(() -> {
            for (RSDevice device : DeviceRepostiory.INSTANCE.getList()) {
                DeviceModel model = device.getModel();
                // The null check has to come first, because comparing the boxed key with a long
                // unboxes it and would throw for a device without a key.
                if (model != null && model.getPrimaryKey() != null && model.getPrimaryKey() == primaryKey
                        && TextUtils.equals(model.getPushID(), pushID)) {
                    // The model, the observable the UI binds to and the login reply are all
                    // brought up to date before the model is saved.
                    model.setPushOn(open ? 1 : 0);
                    device.pushOnObservable.set(open);
                    device.reloadLoginRsp();
                    GreenDaoHelper.getDeviceModelDao().update(model);
                }
            }
        });
    }

    /**
     * A pushed alarm, {"alarmType": RSAlarmType value, "channel": number, "time": ms}, of the saved
     * device with this push type and ID, is stored unless its type is unsubscribed for the device.
     */
    private static void onAlarmPush(Context context, int pushType, String pushID, String message) {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (RSDevice device : DeviceRepostiory.INSTANCE.getList()) {
                DeviceModel model = device.getModel();
                // Devices match here by push type and push ID, not by primary key; the first match
                // ends the loop through the return below, so one message stores at most one alarm.
                if (model.getPushType() != pushType || !TextUtils.equals(model.getPushID(), pushID)) continue;
                try {
                    JSONObject json = new JSONObject(message);
                    int type = json.getInt("alarmType");
                    // Only alarmType is required: a missing channel reads as 0 and a missing time
                    // as the moment of arrival. A message without alarmType, or one that does not
                    // parse, is logged and nothing is stored.
                    int channel = json.optInt("channel");
                    long time = json.optLong("time", System.currentTimeMillis());
                    // This return also leaves the loop, so an unsubscribed type stores nothing for
                    // any device.
                    if (!NotificationSubscriptionActivity.isSubscribed(context, model.getPrimaryKey(), type)) return;
                    AlarmInfoModel alarm = new AlarmInfoModel();
                    alarm.setPushID(pushID);
                    alarm.setPushType(pushType);
                    alarm.setDeviceName(model.getDevName());
                    RSChannel rsChannel = device.getChannelByNo(channel);
                    // A channel without a name is named by its number counted from 1, so channel 0
                    // is named 1.
                    alarm.setChannelName(rsChannel == null ? String.valueOf(channel + 1) : rsChannel.getModel().getChannelName());
                    alarm.setChannelIndex(String.valueOf(channel));
                    // The stored channel mask: 64-bit words joined by '-', bit n of a word for its channel n.
                    alarm.setChannelID(TextUtils.join("", Collections.nCopies(channel / 64, "0-")) + BigInteger.ONE.shiftLeft(channel % 64));
                    alarm.setAlarmType(type);
                    alarm.setAlarmTypeContent(NotificationSubscriptionActivity.alarmTypeName(context, type));
                    alarm.setAlarmTime(time);
                    // Locale.US keeps the digits of the formatted time in ASCII whatever the
                    // device locale; the formatter uses the default time zone.
                    alarm.setAlarmTimeFormat(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(time)));
                    alarm.setNowTime(System.currentTimeMillis());
                    AlarmInfoRepostiory.INSTANCE.insertRSAlarmInfo(new RSAlarmInfo(alarm));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return;
            }
        });
    }
}
