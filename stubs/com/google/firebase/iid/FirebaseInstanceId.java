/*
 * Stand-in for Firebase's instance id (firebase-iid): the served library needs a set-up FirebaseApp
 * and gets its token from Firebase's servers, which no run here reaches. This one uses no network:
 * the token of this install is made once and kept in the app's private files.
 */
package com.google.firebase.iid;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

import java.util.UUID;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public synchronized String getToken() {
        SharedPreferences prefs = Utils.getApp().getSharedPreferences("firebase_iid", Context.MODE_PRIVATE);
        String token = prefs.getString("token", null);
        // Never returns null, unlike Firebase's getToken, which gives null until a token is
        // available.
        if (token == null) {
            token = UUID.randomUUID().toString();
            prefs.edit().putString("token", token).apply();
        }
        return token;
    }
}
