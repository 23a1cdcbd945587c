/*
 * Stand-in for the recorder SDK (DVR/NVR/IPC) that the app's native library wraps: no recorder is
 * reached. Recorders are read at each login from a JSON file named by the system property
 * "dallatia.recorders", else <files dir>/recorders.json: one entry per address,
 *   {"192.168.1.10": {"user": "admin", "password": "1", "reply": {login reply}, "channels": [...],
 *                     "params": {"<name>": value}}}
 * A right login answers status "success" and then MsgRemoteCHStatusReq (the entry's "channels", or
 * {"Channel": i, "Status": 2} for each of ChannelNum channels) and each of those entries again as
 * a MsgDevStatReport; a wrong user or password answers
 * "user or password error"; an unknown address "unknown error". Callbacks come on one SDK thread.
 * Live view: a preview opens only on a channel whose status is 2 (online); no frames are decoded,
 * capture writes a plain one-colour picture (BMP data) and a local record a small file. A recorder
 * talks with one session at a time. A new name or alarm switch changes the session's recorder entry
 * (the name shows in its login reply); it keeps a new name or password by writing it back to the
 * file, and reports a new name as MsgDevNameChange. The switch and the flood light / siren of a
 * channel whose status has "FloodLight": 1 are reported back as MsgCustomReportInfo /
 * MsgDevPreviewChangeReport.
 * Push: a recorder whose PushType is Baidu (0), GCM (1) or TUTK (3) pushes through that push service
 * itself; its login reply has bit 10 of ControlBit2 on while the push service (stand-in
 * com.dallatia.pushserver) holds a registration for its push ID (MacAddr for Baidu, p2pId for GCM
 * and TUTK), off otherwise. The maker's push (2) keeps its state in the app.
 * PTZ commands move a channel's head and lens, keep its presets and cruise (its param "ptz").
 * A recorder entry with "relay": true reports a relay connection after the login.
 * Remote playback: the entry's "records" lists each channel's recordings, {"<channel>": [{"begin":
 * "yyyy-MM-dd HH:mm:ss", "end": ..., "type": 1 normal | 2 alarm, "stream": 0 main | 1 sub (absent:
 * both)}]}; month and day searches answer from it, and a playback plays them back in recorded time
 * (pause, slower, faster, seek) from the first recording at or after its time, its id doing what a
 * preview's does (sound, capture, record, fisheye). A stream change goes on with the other stream's
 * recordings from the playback's time, at its speed, with the statuses of a start.
 * Calls answer 0 (done) or -1 (refused).
 */
package com.dallatia.sdkwrapper;

import android.util.Base64;

import com.blankj.utilcode.util.Utils;
import com.dallatia.pushserver.PushServer;
import com.dallatia.sdkwrapper.callback.DeviceCallback;
import com.dallatia.sdkwrapper.callback.PlaybackCallback;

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
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeSet;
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
    private static final Map<Long, Playback> PLAYBACKS = new ConcurrentHashMap<>();
    private static final Set<Long> SEARCHES = ConcurrentHashMap.newKeySet();
    private static final long DAY = 86400000L;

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

    /**
     * Where a playback is in recorded time (ms): at position when the clock read since, going at
     * speed; until, recordType and callback are what it was started with.
     */
    static final class Playback {
        final long end;
        final String until;
        final int recordType;
        final PlaybackCallback callback;
        long position, since;
        double speed = 1;

        Playback(long position, long end, String until, int recordType, PlaybackCallback callback) {
            this.end = end;
            this.until = until;
            this.recordType = recordType;
            this.callback = callback;
            set(position, 1);
        }

        synchronized long now() {
            return Math.min(end, position + (long) ((System.currentTimeMillis() - since) * speed));
        }

        synchronized void set(long position, double speed) {
            this.position = position;
            this.since = System.currentTimeMillis();
            this.speed = speed;
        }
    }

    private DeviceSdk() {
    }

    /** Searches the month of date: month_callback {"day": d} for each day with recordings, then null. Its id, 0 refused. */
    public static long searchMonth(long id, int channel, String date, int streamType, int recordType, PlaybackCallback cb) {
        Session s = loggedIn(id);
        if (s == null) return 0;
        String first = date.substring(0, 7) + "-01 00:00:00";
        Date next = new Date(time(first) + 32 * DAY);
        long last = time(text(next.getTime()).substring(0, 7) + "-01 00:00:00") - 1000;
        TreeSet<Integer> days = new TreeSet<>();
        for (long[] r : records(s, channel, first, text(last), streamType, recordType)) {
            for (long t = Math.max(r[0], time(first)); t <= Math.min(r[1], last); t = (t / DAY + 1) * DAY) {
                days.add(Integer.parseInt(text(t).substring(8, 10)));
            }
        }
        long search = NEXT_ID.getAndIncrement();
        SEARCHES.add(search);
        post(() -> {
            for (int day : days) {
                if (SEARCHES.contains(search)) cb.month_callback("{\"day\":" + day + "}");
            }
            if (SEARCHES.remove(search)) cb.month_callback(null);
        });
        return search;
    }

    /** Searches [begin, end]: day_callback with each recording in it (cut to it), then null. Its id, 0 refused. */
    public static long searchDay(long id, int channel, String begin, String end, int streamType, int recordType, PlaybackCallback cb) {
        Session s = loggedIn(id);
        if (s == null) return 0;
        List<String> found = new ArrayList<>();
        for (long[] r : records(s, channel, begin, end, streamType, recordType)) {
            found.add("{\"begin\":\"" + text(Math.max(r[0], time(begin))) + "\",\"end\":\"" + text(Math.min(r[1], time(end)))
                    + "\",\"type\":" + r[2] + "}");
        }
        long search = NEXT_ID.getAndIncrement();
        SEARCHES.add(search);
        post(() -> {
            for (String record : found) {
                if (SEARCHES.contains(search)) cb.day_callback(record);
            }
            if (SEARCHES.remove(search)) cb.day_callback(null);
        });
        return search;
    }

    public static int stopSearch(long search) {
        return SEARCHES.remove(search) ? 0 : -1;
    }

    /**
     * Plays back the recordings of [time, end]: statuses "start open stream", then "open stream
     * success" and "network frame arrieved", or "record no data" (none), or "channel offline". Its
     * id, 0 when refused.
     */
    public static long startPlayback(long id, int channel, String time, String end, int streamType, int recordType, PlaybackCallback cb) {
        Session s = loggedIn(id);
        if (s == null) return 0;
        long playback = NEXT_ID.getAndIncrement();
        PREVIEWS.put(playback, new Preview(s, channel));
        play(playback, s, channel, time, end, streamType, recordType, cb);
        return playback;
    }

    /** Plays (again) under the id playback: the recordings of the stream from time; its statuses posted. */
    private static Playback play(long playback, Session s, int channel, String time, String end, int streamType, int recordType,
                                 PlaybackCallback cb) {
        List<long[]> found = records(s, channel, time, end, streamType, recordType);
        Playback p = found.isEmpty() ? new Playback(time(time), time(time), end, recordType, cb)
                : new Playback(Math.max(time(time), found.get(0)[0]), found.get(found.size() - 1)[1], end, recordType, cb);
        PLAYBACKS.put(playback, p);
        String[] statuses = channelInfo(s, channel).optInt("Status") != 2 ? new String[]{"start open stream", "channel offline"}
                : found.isEmpty() ? new String[]{"start open stream", "record no data"}
                : new String[]{"start open stream", "open stream success", "network frame arrieved"};
        post(() -> {
            for (String status : statuses) {
                if (PLAYBACKS.get(playback) == p) cb.playback_callback("{\"status\":\"" + status + "\"}");
            }
        });
        return p;
    }

    public static int stopPlayback(long playback) {
        stopPreview(playback);
        return PLAYBACKS.remove(playback) == null ? -1 : 0;
    }

    /** "normal", "pause", "single frame" (one frame on, then still), "N times slower" or "N times faster". */
    public static int setPlayMode(long playback, String mode) {
        Playback p = PLAYBACKS.get(playback);
        String[] words = mode.split(" ");
        double speed = mode.endsWith("slower") ? 1.0 / Integer.parseInt(words[0]) : mode.endsWith("faster") ? Integer.parseInt(words[0])
                : mode.equals("normal") ? 1 : 0;
        if (p == null || speed == 0 && !mode.equals("pause") && !mode.equals("single frame")) return -1;
        p.set(p.now() + (mode.equals("single frame") ? 40 : 0), speed);
        return 0;
    }

    /** Moves the playback to time ("yyyy-MM-dd HH:mm:ss"). */
    public static int seekPlayback(long playback, String time) {
        Playback p = PLAYBACKS.get(playback);
        if (p == null || time(time) < 0) return -1;
        p.set(time(time), p.speed);
        return 0;
    }

    /** The recorded time the playback shows, "yyyy-MM-dd HH:mm:ss", or "" when there is none. */
    public static String getPlaybackTime(long playback) {
        Playback p = PLAYBACKS.get(playback);
        return p == null ? "" : text(p.now());
    }

    /** Goes on with the recordings of streamType (0 main, 1 sub) from the time shown, at the same speed. */
    public static int changePlaybackStream(long playback, int streamType) {
        Playback p = PLAYBACKS.get(playback);
        Preview v = PREVIEWS.get(playback);
        if (p == null || v == null || streamType != 0 && streamType != 1) return -1;
        Playback next = play(playback, v.session, v.channel, text(p.now()), p.until, streamType, p.recordType, p.callback);
        next.set(next.position, p.speed);
        return 0;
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
        JSONArray channels = s.recorder == null ? null : channelStatus(s.recorder);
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
                if (s.recorder.optBoolean("relay")) status(s, "relay mode");
                s.callback.alarm_callback_process("MsgRemoteCHStatusReq", channels.toString());
                for (int i = 0; i < channels.length(); i++) s.callback.alarm_callback_process("MsgDevStatReport", channels.optString(i));
            }
        });
        return id;
    }

    /** The recorder's login reply (JSON text) once logged in, else "": its push state as it is now. */
    public static String getLoginRsp(long id) {
        Session s = loggedIn(id);
        if (s == null) return "";
        JSONObject reply = s.recorder.optJSONObject("reply");
        int type = reply.optInt("PushType", -1);
        try {
            if (type == 0 || type == 1 || type == 3) {
                boolean on = PushServer.registered(type, reply.optString(type == 0 ? "MacAddr" : "p2pId"));
                reply.put("ControlBit2", reply.optLong("ControlBit2") & ~0x400L | (on ? 0x400L : 0));
            }
        } catch (JSONException e) {
            // put refuses no long
        }
        return reply.toString();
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

    /** The channel's recordings overlapping [begin, end] of recordType (0 any) and streamType: {begin, end, type}, in order. */
    private static List<long[]> records(Session s, int channel, String begin, String end, int streamType, int recordType) {
        JSONObject all = s.recorder.optJSONObject("records");
        JSONArray list = all == null ? null : all.optJSONArray(String.valueOf(channel));
        List<long[]> found = new ArrayList<>();
        for (int i = 0; list != null && i < list.length(); i++) {
            JSONObject r = list.optJSONObject(i);
            long b = time(r.optString("begin")), e = time(r.optString("end"));
            if (e >= time(begin) && b <= time(end) && (recordType == 0 || r.optInt("type") == recordType)
                    && r.optInt("stream", streamType) == streamType) {
                found.add(new long[]{b, e, r.optInt("type")});
            }
        }
        Collections.sort(found, (x, y) -> Long.compare(x[0], y[0]));
        return found;
    }

    /** Recorded times are "yyyy-MM-dd HH:mm:ss", read as UTC: -1 when not a time. */
    private static long time(String text) {
        try {
            return format().parse(text).getTime();
        } catch (ParseException e) {
            return -1;
        }
    }

    private static String text(long time) {
        return format().format(new Date(time));
    }

    private static SimpleDateFormat format() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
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
