/*
 * Stand-in for the recorder SDK (DVR/NVR/IPC) that the app's native library wraps: no recorder is
 * reached. Recorders are read at each login from a JSON file named by the system property
 * "dallatia.recorders", else <files dir>/recorders.json: one entry per address,
 *   {"192.168.1.10": {"user": "admin", "password": "1", "reply": {login reply}, "channels": [...],
 *                     "params": {"<name>": value}}}
 * A right login answers status "success" and then MsgRemoteCHStatusReq (the entry's "channels", or
 * {"Channel": i, "Status": 2} for each of ChannelNum channels); a wrong user or password answers
 * "user or password error"; an unknown address "unknown error". Callbacks come on one SDK thread.
 * Live view: a preview opens only on a channel whose status is 2 (online); no frames are decoded,
 * capture writes a plain one-colour picture (BMP data) and a local record a small file. A recorder
 * talks with one session at a time. A new name or alarm switch changes the session's recorder entry
 * (the name shows in its login reply); it keeps a new name or password by writing it back to the
 * file, and reports a new name as MsgDevNameChange. The switch and the flood light / siren of a
 * channel whose status has "FloodLight": 1 are reported back as MsgCustomReportInfo /
 * MsgDevPreviewChangeReport.
 * PTZ commands move a channel's head and lens, keep its presets and cruise (its param "ptz").
 * Calls answer 0 (done) or -1 (refused).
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
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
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
    private static final Map<Long, Preview> PREVIEWS = new ConcurrentHashMap<>();
    private static final Map<String, Long> TALKS = new ConcurrentHashMap<>();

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

    /** One live preview of a channel; the fisheye mode its renderer would show, and its record. */
    static final class Preview {
        final Session session;
        final int channel;
        volatile int fishEyeMode = 18;
        volatile File record;

        Preview(Session session, int channel) {
            this.session = session;
            this.channel = channel;
        }
    }

    private DeviceSdk() {
    }

    /** Opens a live preview of channel (streamType 0 main, 1 sub); its id, 0 when refused. */
    public static long startPreview(long id, int channel, int streamType) {
        Session s = loggedIn(id);
        if (s == null || channelInfo(s, channel).optInt("Status") != 2) return 0;
        long preview = NEXT_ID.getAndIncrement();
        PREVIEWS.put(preview, new Preview(s, channel));
        return preview;
    }

    public static int stopPreview(long preview) {
        stopRecord(preview);
        return PREVIEWS.remove(preview) == null ? -1 : 0;
    }

    /** Turns the preview's audio on or off. */
    public static int openSound(long preview, boolean open) {
        return PREVIEWS.containsKey(preview) ? 0 : -1;
    }

    /** Writes the preview's current picture to path: a plain picture in the channel's colour. */
    public static int capture(long preview, String path) {
        Preview p = PREVIEWS.get(preview);
        if (p == null) return -1;
        int w = 64, h = 36, size = 54 + w * h * 4;
        ByteBuffer bmp = ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
        bmp.put((byte) 'B').put((byte) 'M').putInt(size).putInt(0).putInt(54).putInt(40).putInt(w).putInt(h)
                .putShort((short) 1).putShort((short) 32).putInt(0).putInt(w * h * 4).putInt(2835).putInt(2835).putInt(0).putInt(0);
        int colour = 0xFF203040 + p.channel * 0x1F2F;
        while (bmp.hasRemaining()) bmp.putInt(colour);
        return write(path, bmp.array()) ? 0 : -1;
    }

    /** Starts recording the preview into path (its picture into thumbnail, if given). */
    public static int startRecord(long preview, String path, String thumbnail) {
        Preview p = PREVIEWS.get(preview);
        if (p == null || p.record != null || !write(path, ("recording of channel " + p.channel + "\n").getBytes())) return -1;
        if (thumbnail != null) capture(preview, thumbnail);
        p.record = new File(path);
        return 0;
    }

    public static int stopRecord(long preview) {
        Preview p = PREVIEWS.get(preview);
        if (p == null || p.record == null) return -1;
        p.record = null;
        return 0;
    }

    /** The renderer's fisheye view of the preview (0..17; 18 closes it). */
    public static int setFishEyeMode(long preview, int mode) {
        Preview p = PREVIEWS.get(preview);
        if (p == null || mode < 0 || mode > 18) return -1;
        p.fishEyeMode = mode;
        return 0;
    }

    /** A fisheye PTZ command (JSON) for an open fisheye view. */
    public static int fishEyePtzControl(long preview, String param) {
        Preview p = PREVIEWS.get(preview);
        return p == null || p.fishEyeMode == 18 || param == null ? -1 : 0;
    }

    /**
     * A PTZ command (JSON: see PtzControlUtil) for channel; lens: it moves the lens (zoom, focus),
     * not the head. The recorder keeps each channel's state in its param "ptz": {"<channel>":
     * {"move": head move, "lens": lens move (each with "speed") while they run, "presets": [set
     * points], "at": last called point, "cruise": [points]}}. A cruise runs as the head's "scan line";
     * calling an unset point, or a cruise over one, is refused.
     */
    public static int ptzControl(long id, int channel, String command, boolean lens) {
        Session s = loggedIn(id);
        if (s == null || channelInfo(s, channel).optInt("Status") != 2) return -1;
        try {
            JSONObject c = new JSONObject(command);
            JSONObject ch = child(child(child(s.recorder, "params"), "ptz"), String.valueOf(channel));
            JSONArray presets = ch.optJSONArray("presets");
            if (presets == null) ch.put("presets", presets = new JSONArray());
            String action = c.getString("action");
            if (action.equals("preset")) {
                int point = c.getInt("point"), at = indexOf(presets, point);
                String op = c.getString("op");
                if (op.equals("set") && at < 0) presets.put(point);
                else if (op.equals("clear") && at >= 0) presets.remove(at);
                else if (op.equals("call") && at < 0) return -1;
                else if (op.equals("call")) ch.put("at", point);
            } else if (action.equals("set cruise")) {
                JSONArray points = c.getJSONArray("points");
                for (int i = 0; i < points.length(); i++) if (indexOf(presets, points.getInt(i)) < 0) return -1;
                ch.put("cruise", points).put("cruise speed", c.getInt("speed"));
            } else if (action.equals("call cruise")) {
                if (!ch.has("cruise")) return -1;
                ch.put("move", "scan line").put("speed", ch.getInt("cruise speed"));
            } else if (c.getString("state").equals("start")) {
                ch.put(lens ? "lens" : "move", action).put("speed", c.getInt("speed"));
            } else if (action.equals(ch.optString(lens ? "lens" : "move"))) {
                ch.remove(lens ? "lens" : "move");
            }
            return 0;
        } catch (JSONException e) {
            return -1;
        }
    }

    /** Starts a two-way talk with the recorder; refused while another session talks to it. */
    public static int startTalk(long id, int channel) {
        Session s = loggedIn(id);
        if (s == null) return -1;
        Long talking = TALKS.putIfAbsent(s.address, id);
        return talking == null || talking == id ? 0 : -1;
    }

    public static int stopTalk(long id) {
        Session s = SESSIONS.get(id);
        return s != null && TALKS.remove(s.address, id) ? 0 : -1;
    }

    /** Renames the recorder; name is Base64 (UTF-8). */
    public static int setDeviceName(long id, String base64Name) {
        Session s = loggedIn(id);
        if (s == null) return -1;
        try {
            String name = new String(Base64.decode(base64Name, Base64.DEFAULT), "UTF-8");
            if (name.trim().isEmpty()) return -1;
            s.recorder.getJSONObject("reply").put("DeviceName", name);
            JSONObject all = recorders();
            all.getJSONObject(s.address).getJSONObject("reply").put("DeviceName", name);
            save(all);
            deliver(s.address, "MsgDevNameChange", new JSONObject().put("Name", name).toString());
            return 0;
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Sets a parameter of the recorder. It knows one: (505, 800), the login password, which the
     * next login then needs.
     */
    public static int setParameter(long id, int mainCmd, int subCmd, String value) {
        Session s = loggedIn(id);
        if (s == null || mainCmd != 505 || subCmd != 800) return -1;
        try {
            JSONObject all = recorders();
            all.getJSONObject(s.address).put("password", value);
            save(all);
            return 0;
        } catch (Exception e) {
            return -1;
        }
    }

    public static int setAlarmSwitch(long id, boolean on) {
        Session s = loggedIn(id);
        if (s == null) return -1;
        deliver(s.address, "MsgCustomReportInfo", "{\"alarmSwitch\":" + (on ? 1 : 0) + "}");
        return 0;
    }

    /** Switches the flood light and the siren (audio alarm) of a flood-light channel. */
    public static int setFloodLight(long id, int channel, boolean light, boolean siren) {
        Session s = loggedIn(id);
        if (s == null || channelInfo(s, channel).optInt("FloodLight") != 1) return -1;
        deliver(s.address, "MsgDevPreviewChangeReport", "{\"chn\":" + channel + ",\"FloodLightMode\":" + (light ? 1 : 0)
                + ",\"AudioAlarmSwitch\":" + (siren ? 1 : 0) + "}");
        return 0;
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
        stopTalk(id);
        Session s = SESSIONS.remove(id);
        PREVIEWS.values().removeIf(p -> p.session == s);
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

    private static JSONObject channelInfo(Session s, int channel) {
        try {
            JSONObject info = channelStatus(s.recorder).optJSONObject(channel);
            return info == null ? new JSONObject() : info;
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    private static JSONObject child(JSONObject parent, String name) throws JSONException {
        JSONObject child = parent.optJSONObject(name);
        if (child == null) parent.put(name, child = new JSONObject());
        return child;
    }

    private static int indexOf(JSONArray array, int value) {
        for (int i = 0; i < array.length(); i++) if (array.optInt(i) == value) return i;
        return -1;
    }

    private static boolean write(String path, byte[] data) {
        File file = new File(path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
            return true;
        } catch (Exception e) {
            return false;
        }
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
