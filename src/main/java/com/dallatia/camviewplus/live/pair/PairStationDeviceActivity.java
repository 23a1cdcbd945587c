package com.dallatia.camviewplus.live.pair;

import android.app.Activity;

/**
 * Pairs a wireless camera with a channel of a station device (extras "devprimaryKey" and
 * "chnprimaryKey", "isStationDevicePair"). Only the screen's entry exists in this app.
 */
public class PairStationDeviceActivity extends Activity {
}
