/*
 * Holds a day search's results in a mutable list handed out by reference, plus a flag marking the
 * search over.
 */
package com.dallatia.camviewplus.functions.playback;

import com.dallatia.camviewplus.customwidget.timebar.VideoHourOfDayInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * A day's recordings search: the recorded pieces of the day's hours found so far, and whether the
 * search is over.
 */
public class PlaybackInfo {
    /**
     * Final and returned as is, so callers share and fill this one list.
     */
    private final List<VideoHourOfDayInfo> videoHourOfDayInfoList = new ArrayList<>();
    private boolean mSearchOvered;

    public List<VideoHourOfDayInfo> getVideoHourOfDayInfoList() {
        return videoHourOfDayInfoList;
    }

    public void setmSearchOvered(boolean searchOvered) {
        mSearchOvered = searchOvered;
    }
}
