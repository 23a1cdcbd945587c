/*
 * Stand-in for the recorder SDK's playback callback (com.dallatia.sdkwrapper, see DeviceSdk): the SDK
 * calls it from its own thread with the results of a recordings search and a playback's statuses.
 */
package com.dallatia.sdkwrapper.callback;

public interface PlaybackCallback {
    /** A recording of a day search, JSON {"begin", "end", "type"}; null ends the search. */
    void day_callback(String result);

    /** A day of a month search that has recordings, JSON {"day": 1..31}; null ends the search. */
    void month_callback(String result);

    /** A playback's status, JSON {"status": "start open stream" | "network frame arrieved" | ...}. */
    void playback_callback(String result);
}
