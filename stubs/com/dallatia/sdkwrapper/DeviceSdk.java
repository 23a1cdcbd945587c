/*
 * Stand-in for the recorder SDK (DVR/NVR/IPC) that the app's native library wraps: no recorder is
 * reached. Recorders are read at each login from a JSON file named by the system property
 * "dallatia.recorders", else <files dir>/recorders.json: one entry per address,
 *   {"192.168.1.10": {"user": "admin", "password": "1", "reply": {login reply}, "channels": [...],
 *                     "params": {"<name>": value}}}
 * A right login answers status "success" and then MsgRemoteCHStatusReq (the entry's "channels", or
 * {"Channel": i, "Status": 2} for each of ChannelNum channels); a wrong user or password answers
 * "user or password error"; an unknown address "unknown error". Callbacks come on one SDK thread.
 * A recorder keeps what it is set to (its name, its password) by writing it back to that file.
 */
package com.dallatia.sdkwrapper;

import android.util.Base64;

import com.blankj.utilcode.util.Utils;
import com.dallatia.sdkwrapper.callback.DeviceCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

public final class DeviceSdk {
    public static final String PROPERTY = "dallatia.recorders";
    public static final String FILE_NAME = "recorders.json";

    private static final ExecutorService THREAD = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "device-sdk");
        t.setDaemon(true);
        return t;
    });
    private static final Map<Long, Session> SESSIONS = new ConcurrentHashMap<>();
    private static final AtomicLong NEXT_ID = new AtomicLong(1);

    /** One login: the recorder it reached (null when unknown) and the callback it answers to. */
    static final class Session {
        final String address;
        final JSONObject recorder;
        final DeviceCallback callback;
        volatile boolean loggedIn;

        Session(String address, JSONObject recorder, DeviceCallback callback) {
            this.address = address;
            this.recorder = recorder;
            this.callback = callback;
        }
    }

    private DeviceSdk() {
    }

    /** Starts a login; param is {"ip", "port", "user", "password"}. Returns the session id. */
    public static long login(String param, DeviceCallback callback) throws JSONException {
        JSONObject p = new JSONObject(param);
        Session s = new Session(p.getString("ip"), recorders().optJSONObject(p.getString("ip")), callback);
        String channels = s.recorder == null ? null : channelStatus(s.recorder).toString();
        long id = NEXT_ID.getAndIncrement();
        SESSIONS.put(id, s);
        post(() -> {
            if (s.recorder == null) {
                status(s, "unknown error");
            } else if (!s.recorder.optString("user").equals(p.optString("user"))
                    || !s.recorder.optString("password").equals(p.optString("password"))) {
                status(s, "user or password error");
            } else {
                s.loggedIn = true;
                status(s, "success");
                s.callback.alarm_callback_process("MsgRemoteCHStatusReq", channels);
            }
        });
        return id;
    }

    /** The recorder's login reply (JSON text) once logged in, else "". */
    public static String getLoginRsp(long id) {
        Session s = loggedIn(id);
        return s == null ? "" : s.recorder.optJSONObject("reply").toString();
    }

    /** A value of the recorder's "params" as text, or null. */
    public static String getParam(long id, String name) {
        Session s = loggedIn(id);
        JSONObject params = s == null ? null : s.recorder.optJSONObject("params");
        Object value = params == null ? null : params.opt(name);
        return value == null ? null : value.toString();
    }

    public static void logout(long id) {
        SESSIONS.remove(id);
    }

    /** The recorder at address sends a message to every session logged in to it; returns how many. */
    public static int deliver(String address, String type, String param) {
        int count = 0;
        for (Session s : SESSIONS.values()) {
            if (s.loggedIn && s.address.equals(address)) {
                count++;
                post(() -> s.callback.alarm_callback_process(type, param));
            }
        }
        return count;
    }

    /**
     * Renames the recorder of a logged-in session (the name in Base64): it keeps the name and
     * reports MsgDevNameChange to every session logged in to it. False when not logged in.
     */
    public static boolean setDeviceName(long id, String base64Name) {
        Session s = loggedIn(id);
        if (s == null) return false;
        try {
            String name = new String(Base64.decode(base64Name, Base64.DEFAULT), "UTF-8");
            JSONObject all = recorders();
            all.getJSONObject(s.address).getJSONObject("reply").put("DeviceName", name);
            save(all);
            deliver(s.address, "MsgDevNameChange", new JSONObject().put("Name", name).toString());
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Sets a parameter of the recorder of a logged-in session. It knows one: (505, 800), the login
     * password, which the next login then needs. False when not logged in or for another parameter.
     */
    public static boolean setParameter(long id, int mainCmd, int subCmd, String value) {
        Session s = loggedIn(id);
        if (s == null || mainCmd != 505 || subCmd != 800) return false;
        try {
            JSONObject all = recorders();
            all.getJSONObject(s.address).put("password", value);
            save(all);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** Waits until every callback queued so far has been made. */
    public static void flush() {
        try {
            THREAD.submit(() -> { }).get();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static Session loggedIn(long id) {
        Session s = SESSIONS.get(id);
        return s != null && s.loggedIn ? s : null;
    }

    static void post(Runnable callback) {
        THREAD.execute(callback);
    }

    private static void status(Session s, String status) {
        s.callback.connction_callback_process("{\"status\":\"" + status + "\"}");
    }

    private static JSONArray channelStatus(JSONObject recorder) throws JSONException {
        JSONArray channels = recorder.optJSONArray("channels");
        if (channels != null) return channels;
        channels = new JSONArray();
        for (int i = 0; i < recorder.getJSONObject("reply").optInt("ChannelNum"); i++) {
            channels.put(new JSONObject().put("Channel", i).put("Status", 2));
        }
        return channels;
    }

    private static File file() {
        String path = System.getProperty(PROPERTY);
        return path != null ? new File(path) : new File(Utils.getApp().getFilesDir(), FILE_NAME);
    }

    private static void save(JSONObject recorders) throws Exception {
        try (OutputStream out = new FileOutputStream(file())) {
            out.write(recorders.toString().getBytes("UTF-8"));
        }
    }

    private static JSONObject recorders() {
        try (InputStream in = new FileInputStream(file())) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return new JSONObject(out.toString("UTF-8"));
        } catch (Exception e) {
            return new JSONObject();
        }
    }
}
