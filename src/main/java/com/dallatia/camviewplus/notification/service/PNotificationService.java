/*
 * Runs each start command on the main thread, passes a play-alarm request to the top activity when
 * that activity is MainActivity, and stops itself after every command.
 */
package com.dallatia.camviewplus.notification.service;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.blankj.utilcode.util.ActivityUtils;
import com.dallatia.camviewplus.MainActivity;
import com.dallatia.camviewplus.model.data.RSDefine;

/**
 * Plays the video of a stored alarm: for ProcessPlayAlarmVideo it asks MainActivity to show the
 * screen named by "playModel" ("Live" or "remote_playback"), handing it the extras with the alarm
 * ("RSAlarmInfo"), whose channel that screen opens.
 */
public class PNotificationService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && RSDefine.ActionEventType.ProcessPlayAlarmVideo.getValue().equals(intent.getAction())) {
            Activity top = ActivityUtils.getTopActivity();
            // When another activity is on top, the request is dropped rather than kept for later.
            if (top instanceof MainActivity) {
                ((MainActivity) top).changeFragmentCallback(intent.getStringExtra("playModel"), intent.getExtras());
            }
        }
        // Stopping by startId ends the service only after its latest command, and START_NOT_STICKY
        // keeps the system from restarting it without an intent.
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
