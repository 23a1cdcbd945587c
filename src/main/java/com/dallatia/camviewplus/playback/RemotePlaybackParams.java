/*
 * Holds what one playback cell needs for its request: the searched day's bounds, the position
 * playback resumes from, and the stream and record type the day search was made with. Setting a
 * different stream or record type empties the shared PlaybackInfo in place and marks its search
 * unfinished. Setting an equal value keeps the result.
 */
package com.dallatia.camviewplus.playback;

import com.dallatia.camviewplus.functions.playback.PlaybackInfo;
import com.dallatia.camviewplus.model.data.RSDefine;

/**
 * What a cell plays back: a day searched from begin to end ("yyyy-MM-dd HH:mm:ss"), the time
 * playback starts at, the stream and record type (0 all, 1 normal, 2 alarm), and the day's search
 * result. Another stream or record type makes that result stale: it is emptied.
 */
public class RemotePlaybackParams {
    /**
     * This is final and handed out by its getter, so it is cleared in place rather than replaced,
     * and every holder keeps seeing the same object.
     */
    private final PlaybackInfo mDaySearchResult = new PlaybackInfo();
    private String mBeginTime;
    private String mEndTime;
    private String mCurrentTime;
    private RSDefine.StreamType mStreamType = RSDefine.StreamType.MainStream;
    private int recordType;

    /** The day ("yyyy-MM-dd") of time, played from time. */
    public RemotePlaybackParams(String time, int recordType) {
        // The first ten characters of time are taken as its yyyy-MM-dd part. A time shorter than
        // ten characters throws StringIndexOutOfBoundsException.
        mBeginTime = time.substring(0, 10) + " 00:00:00";
        mEndTime = time.substring(0, 10) + " 23:59:59";
        mCurrentTime = time;
        this.recordType = recordType;
    }

    public PlaybackInfo getmDaySearchResult() {
        return mDaySearchResult;
    }

    public RSDefine.StreamType getmStreamType() {
        return mStreamType;
    }

    public void setmStreamType(RSDefine.StreamType streamType) {
        if (mStreamType != streamType) {
            clearDaySearchResult();
        }
        mStreamType = streamType;
    }

    public String getmBeginTime() {
        return mBeginTime;
    }

    /** A new begin is also where playback starts again. */
    public void setmBeginTime(String beginTime) {
        mBeginTime = beginTime;
        // A new begin time also moves the resume point to that begin time.
        mCurrentTime = beginTime;
    }

    public String getmEndTime() {
        return mEndTime;
    }

    public int getRecordType() {
        return recordType;
    }

    public void setRecordType(int recordType) {
        if (this.recordType != recordType) {
            clearDaySearchResult();
        }
        this.recordType = recordType;
    }

    public String getmCurrentTime() {
        return mCurrentTime;
    }

    public void setmCurrentTime(String currentTime) {
        mCurrentTime = currentTime;
    }

    /**
     * Empties the hour list and marks the search as not over, so the next search of the day starts
     * afresh.
     */
    private void clearDaySearchResult() {
        mDaySearchResult.getVideoHourOfDayInfoList().clear();
        mDaySearchResult.setmSearchOvered(false);
    }
}
