/*
 * Stand-in for Baidu push's PushManager (the Baidu push SDK, which no registry serves): no network.
 * Starting the push work binds this install: its channel id, made once and kept, is what Baidu's
 * bind callback would hand the app, and the app keeps it in its settings as "baiduToken".
 */
package com.baidu.android.pushservice;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.UUID;

public class PushManager {

    public static void resumeWork(Context context) {
        SharedPreferences own = context.getSharedPreferences("baidu_push", Context.MODE_PRIVATE);
        String channelId = own.getString("channelId", null);
        if (channelId == null) {
            channelId = UUID.randomUUID().toString().replace("-", "");
            own.edit().putString("channelId", channelId).apply();
        }
        // The Baidu SDK does not write the app's settings; it hands the channel id to the app's
        // push receiver on bind. This stub stores it directly under the app's key instead.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("baiduToken", channelId).apply();
    }
}
