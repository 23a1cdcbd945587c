package com.dallatia.camviewplus.notification;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.dallatia.camviewplus.R;

/** The push settings of the notification centre (the push issue fills it in). */
public class NotificationSettingActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.NOTIFICATIONS_SETTING_TITLE);
    }
}
