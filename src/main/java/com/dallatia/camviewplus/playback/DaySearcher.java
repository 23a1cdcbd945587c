/*
 * Each search makes a Search object that receives the recorder's day records on the SDK's thread;
 * the search ends with a null record, which posts over to the main thread. The field current names
 * the one search whose end is still awaited, and over ignores the end of any other. The request
 * fields keep the last request, so over can start the fallback search on the other stream and
 * startDaySearch can recognise a repeat.
 */
package com.dallatia.camviewplus.playback;

import android.os.Handler;
import android.os.Looper;

import com.dallatia.camviewplus.customwidget.timebar.VideoHourOfDayInfo;
import com.dallatia.camviewplus.functions.LoginConnection;
import com.dallatia.camviewplus.functions.playback.PlaybackInfo;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.sdkwrapper.DeviceSdk;
import com.dallatia.sdkwrapper.callback.PlaybackCallback;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Searches a channel's recordings of a day on its recorder and hands them, cut into the hours of
 * the day, to its listener on the main thread. Where the stream asked for has none and the recorder
 * records both streams, the other stream is searched, and the listener told to change stream.
 * With checkSearchState, a search of the same day, record type and stream is not made again while
 * it runs or once it is over.
 */
public class DaySearcher {
    public interface DaySearchListener {
        void daySearchOver(List<VideoHourOfDayInfo> result);

        void changeStream(RSDefine.StreamType type, RSDefine.StreamType currentSt);

        void daySearchNoData(PlaybackInfo searchResult);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private RSChannel channel;
    private String begin, end, key;
    private int recordType;
    private RSDefine.StreamType asked;
    private DaySearchListener listener;
    private Search current;
    /**
     * Set when a search has reported to the listener, with or without data, and cleared only by
     * the next startDaySearch that goes ahead.
     */
    private boolean searchOvered;

    /** One search of one stream: the recorder's answers, collected on its thread. */
    private final class Search implements PlaybackCallback {
        final RSDefine.StreamType stream;
        final List<VideoHourOfDayInfo> hours = new ArrayList<>();
        long id;

        Search(RSDefine.StreamType stream) {
            this.stream = stream;
        }

        @Override
        public void day_callback(String result) {
            // A null record marks the end; over is posted rather than called, so it always runs on
            // the main thread after the records gathered so far.
            if (result == null) {
                handler.post(() -> over(this));
                return;
            }
            try {
                JSONObject record = new JSONObject(result);
                // A record that fails to parse is logged and skipped, and the search carries on.
                hours.addAll(split(record.getString("begin"), record.getString("end"), record.getInt("type")));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void month_callback(String result) {
        }

        @Override
        public void playback_callback(String result) {
        }
    }

    public boolean isSearchOvered() {
        return searchOvered;
    }

    public void startDaySearch(RSChannel channel, String begin, String end, int recordType, RSDefine.StreamType streamType,
                               boolean checkSearchState, DaySearchListener listener) {
        // The key joins the begin time's date, the record type and the stream's string form; the
        // end time is not part of it.
        String key = begin.substring(0, 10) + "/" + recordType + "/" + streamType;
        // With checkSearchState, a repeat of the same key is skipped while its search runs and
        // after it has reported. Otherwise any running search is stopped and a new one starts.
        if (checkSearchState && key.equals(this.key) && (current != null || searchOvered)) {
            return;
        }
        stopSearch();
        this.channel = channel;
        this.begin = begin;
        this.end = end;
        this.key = key;
        this.recordType = recordType;
        this.asked = streamType;
        this.listener = listener;
        searchOvered = false;
        search(streamType);
    }

    public void stopSearch() {
        if (current != null) {
            DeviceSdk.stopSearch(current.id);
            current = null;
        }
    }

    private void search(RSDefine.StreamType stream) {
        current = new Search(stream);
        LoginConnection connection = channel.getmDevice().getmConnection();
        // A device without a connection, or an id of 0 from the SDK, is treated as a search that
        // found nothing.
        current.id = connection == null ? 0 : DeviceSdk.searchDay(connection.getSession(), channel.getModel().getChannelNO(),
                begin, end, stream.ordinal(), recordType, current);
        if (current.id == 0) {
            current.day_callback(null);
        }
    }

    private void over(Search search) {
        // Ends of searches that were stopped or replaced in the meantime are ignored.
        if (search != current) {
            return;
        }
        // The fallback runs only once: the second search is of the other stream, so if it also
        // finds nothing the listener gets daySearchNoData.
        if (search.hours.isEmpty() && search.stream == asked && channel.getmDevice().isSupportDoubleStreamPlayback()) {
            search(asked == RSDefine.StreamType.MainStream ? RSDefine.StreamType.SubStream : RSDefine.StreamType.MainStream);
            return;
        }
        current = null;
        searchOvered = true;
        if (search.hours.isEmpty()) {
            PlaybackInfo none = new PlaybackInfo();
            none.setmSearchOvered(true);
            listener.daySearchNoData(none);
            return;
        }
        if (search.stream != asked) {
            // The listener learns that the results belong to the other stream before it receives
            // them.
            listener.changeStream(search.stream, asked);
        }
        listener.daySearchOver(search.hours);
    }

    /** A recording of one day, begin to end ("yyyy-MM-dd HH:mm:ss"), cut into the hours it covers. */
    static List<VideoHourOfDayInfo> split(String begin, String end, int type) {
        // For 10:30:00 to 12:15:00 of the same day, from is 37800 and to is 44100. That gives hour
        // 10 covering 1800 to 3600, hour 11 covering 0 to 3600 and hour 12 covering 0 to 900. An
        // end on a later day is cut at midnight, 86400, and an end exactly on the hour adds no
        // empty hour.
        int from = seconds(begin);
        int to = end.startsWith(begin.substring(0, 10)) ? seconds(end) : 86400;
        List<VideoHourOfDayInfo> hours = new ArrayList<>();
        for (int hour = from / 3600; hour * 3600 < to; hour++) {
            hours.add(new VideoHourOfDayInfo(hour, Math.max(from - hour * 3600, 0), Math.min(to - hour * 3600, 3600), type));
        }
        return hours;
    }

    private static int seconds(String time) {
        // Reads the hours, minutes and seconds at fixed positions 11, 14 and 17, so the time must
        // be exactly in this form.
        return Integer.parseInt(time.substring(11, 13)) * 3600 + Integer.parseInt(time.substring(14, 16)) * 60
                + Integer.parseInt(time.substring(17, 19));
    }
}
