/*
 * Holds the push on/off state for one device and acts when the user flips it. The state comes from
 * the device model or the login response. It is read again each time the device's connection flag
 * changes. A touch listener marks the next switch change as made by the user. Only such a change
 * starts PushRegisterIntentService with the push type, push ID, primary key and requested state,
 * so changes made by refreshing pushSwitch are ignored. A separate entry point opens the alarm
 * subscription screen for a connected device.
 */
package com.dallatia.camviewplus.notification;

import android.content.Intent;
import android.databinding.Observable;
import android.databinding.ObservableBoolean;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;

import com.baidu.android.pushservice.PushManager;
import com.blankj.utilcode.util.ActivityUtils;
import com.google.firebase.iid.FirebaseInstanceId;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.eventbus.ActionEventBus;
import com.dallatia.camviewplus.model.DeviceModel;
import com.dallatia.camviewplus.model.data.ActionEvent;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.notification.service.PushRegisterIntentService;
import com.dallatia.camviewplus.utils.AppLog2;
import com.dallatia.camviewplus.utils.PreferenceHelper;
import com.dallatia.camviewplus.utils.settings.ProductSelector;

import org.json.JSONException;
import org.json.JSONObject;

public class DevicePushSetting {
    private static final String TAG = "DevicePushSetting";

    public RSDevice device;
    /**
     * Observable on/off state for the view; in this class only updateObserverFiled writes it, and
     * onSwitchChange never does.
     */
    public ObservableBoolean pushSwitch = new ObservableBoolean(false);
    /**
     * Re-reads the push state whenever device.isConnected changes, both on connect and on
     * disconnect.
     */
    Observable.OnPropertyChangedCallback propertyCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            updateObserverFiled();
        }
    };
    /**
     * Set by onSwitchTouch and cleared by onSwitchChange and updateObserverFiled; a switch change
     * counts as made by the user only while this is true.
     */
    private Boolean switchTouched = false;

    public DevicePushSetting(RSDevice device) {
        this.device = device;
        // The state is computed before the callback is registered, so the first value does not
        // wait for a connection change.
        updateObserverFiled();
        addPropertyCallback();
    }


    private void addPropertyCallback() {
        if (device != null) {
            device.isConnected.addOnPropertyChangedCallback(propertyCallback);
        }
    }

    /**
     * DallaTiaPush devices keep the state in the model, where pushOn 1 means on. Other types read
     * bit 10 of ControlBit2 in the login response: 0x400 (1024) gives (1024 >> 10) & 1 = 1, which
     * is on, and 0x3FF gives 0, which is off. A missing key turns the switch off. A null login
     * response, a null device or a device with no model leaves it unchanged.
     */
    private void updateObserverFiled() {
        // Cleared first so that a refresh which moves the switch is not taken by onSwitchChange as
        // a user toggle.
        switchTouched = false;
        if (device != null && device.getModel() != null) {
            DeviceModel model = device.getModel();
            if (model.getPushType() == RSDefine.RSPushType.DallaTiaPush.getValue()) {
                pushSwitch.set(model.getPushOn() == 1);
            } else {
                // update state from device
                JSONObject basicInfo = device.getmLoginRsp();
                if (basicInfo != null) {
                    // push state is bit 10 of ControlBit2
                    try {
                        long controlBITs2 = basicInfo.getLong("ControlBit2");
                        pushSwitch.set(((controlBITs2 >> 10) & 0X01) == 1);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        pushSwitch.set(false);
                    }
                }
            }
        }
    }

    /**
     * Only for a connected device with a model. DallaTiaPush opens
     * NotificationSubscriptionActivity and other types open PushSubscriptionActivity, both given
     * the primary key as "primaryKey".
     */
    public void alarmTypeSetting(View view) {
        if (device != null && device.isConnected.get()) {
            DeviceModel model = device.getModel();
            if (model != null) {
                Long deviceId = model.getPrimaryKey();
                Intent i = new Intent();
                if (device.getModel().getPushType() == RSDefine.RSPushType.DallaTiaPush.getValue()) {
                    i.setClass(view.getContext(), NotificationSubscriptionActivity.class);
                } else {
                    i.setClass(view.getContext(), PushSubscriptionActivity.class);
                }
                i.putExtra("primaryKey", deviceId);
                ActivityUtils.startActivity(i);
            }
        }
    }


    /**
     * Acts only on a change that follows onSwitchTouch, and clears the flag so the next change
     * made by code is ignored. Each known push type needs a non-empty ID from its own source. If
     * it is missing, a ShowToast event with a message for that type is posted and nothing is sent.
     * The same happens for an unknown type.
     */
    public void onSwitchChange(CompoundButton buttonView, boolean isChecked) {
        if (switchTouched) {
            switchTouched = false;
        } else {
            return;
        }
        ActionEventBus actionEventBus;
        Bundle bundle = new Bundle();
        DeviceModel model = device.getModel();
        if (model != null) {
            int pushType = model.getPushType();
            AppLog2.e(TAG, "name:" + model.getDevName() + "pushType: " + pushType);
            // -1 never reaches the bundle: every branch that falls through sets a real type, and
            // all the others return.
            int value = -1;
            if (model.getPushType() == RSDefine.RSPushType.DallaTiaPush.getValue()) {
                String pushId = FirebaseInstanceId.getInstance().getToken();
                // DallaTia push needs product support as well as a Firebase token.
                if (ProductSelector.productConfig.isSupportRSPush() && !TextUtils.isEmpty(pushId)) {
                    value = RSDefine.RSPushType.DallaTiaPush.getValue();
                } else {
                    String errText = buttonView.getContext().getResources().getString(R.string.NOTIFICATIONS_PUSH_RS_INIT_ERROR);
                    actionEventBus = ActionEventBus.getInstance();
                    ActionEvent actionEvent = new ActionEvent(RSDefine.ActionEventType.ShowToast, errText);
                    actionEventBus.post(actionEvent);
                    return;
                }
            } else if (model.getPushType() == RSDefine.RSPushType.BaiDuPush.getValue()) {
                // Trimmed, so a stored token made only of spaces counts as missing.
                String pushId = PreferenceHelper.getString(buttonView.getContext(), "baiduToken", "").trim();
                if (TextUtils.isEmpty(pushId)) {
                    // Baidu Push re-initialization
                    PushManager.resumeWork(buttonView.getContext());
                    String errText = buttonView.getContext().getResources().getString(R.string.NOTIFICATIONS_PUSH_BAIDU_INIT_ERROR);
                    actionEventBus = ActionEventBus.getInstance();
                    ActionEvent actionEvent = new ActionEvent(RSDefine.ActionEventType.ShowToast, errText);
                    actionEventBus.post(actionEvent);
                    return;
                } else {
                    value = RSDefine.RSPushType.BaiDuPush.getValue();
                }
            } else if (model.getPushType() == RSDefine.RSPushType.GCMPush.getValue()) {
                // GCM checks the ID already stored on the model, not a fresh token.
                String pushId = model.getPushID();
                if (TextUtils.isEmpty(pushId)) {
                    String errText = buttonView.getContext().getResources().getString(R.string.NOTIFICATIONS_PUSH_GCM_INIT_ERROR);
                    actionEventBus = ActionEventBus.getInstance();
                    ActionEvent actionEvent = new ActionEvent(RSDefine.ActionEventType.ShowToast, errText);
                    actionEventBus.post(actionEvent);
                    return;
                } else {
                    value = RSDefine.RSPushType.GCMPush.getValue();
                }
            } else if (model.getPushType() == RSDefine.RSPushType.TutkPush.getValue()) {
                // Tutk also checks the Firebase token, but without the product support check of
                // the DallaTiaPush branch.
                String pushId = FirebaseInstanceId.getInstance().getToken();
                if (TextUtils.isEmpty(pushId)) {
                    String errText = buttonView.getContext().getResources().getString(R.string.NOTIFICATIONS_PUSH_TUTK_INIT_ERROR);
                    actionEventBus = ActionEventBus.getInstance();
                    ActionEvent actionEvent = new ActionEvent(RSDefine.ActionEventType.ShowToast, errText);
                    actionEventBus.post(actionEvent);
                    return;
                } else {
                    value = RSDefine.RSPushType.TutkPush.getValue();
                }
            } else {
                String errText = buttonView.getContext().getResources().getString(R.string.NOTIFICATIONS_PUSH_NOTSUPPORT);
                actionEventBus = ActionEventBus.getInstance();
                ActionEvent actionEvent = new ActionEvent(RSDefine.ActionEventType.ShowToast, errText);
                actionEventBus.post(actionEvent);
                return;
            }
            bundle.putInt("PushType", value);
            // The pushID sent is always the model's, even when the check above used a Firebase
            // token or the stored preference.
            bundle.putString("pushID", model.getPushID());
            bundle.putLong("PrimaryKey", model.getPrimaryKey());
            // The new switch position: 1 when checked, 0 otherwise.
            bundle.putInt("open", isChecked ? 1 : 0);
            Intent intent = new Intent(buttonView.getContext(), PushRegisterIntentService.class);
            intent.putExtras(bundle);
            intent.setAction(RSDefine.ActionEventType.ProcessDevicePush.getValue());
            // The service receives the bundle under the ProcessDevicePush action, and the switch
            // itself is not changed here.
            buttonView.getContext().startService(intent);
        }

    }

    /**
     * Marks the next onSwitchChange as caused by the user; returning false still lets the switch
     * handle the touch and toggle.
     */
    public boolean onSwitchTouch(View v, MotionEvent event) {
        switchTouched = true;
        return false; // don't consume the touch event
    }

}
