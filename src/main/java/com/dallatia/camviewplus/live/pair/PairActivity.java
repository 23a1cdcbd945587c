package com.dallatia.camviewplus.live.pair;

import android.app.Activity;

/**
 * Pairs a wireless camera with a channel (extras "devprimaryKey" and
 * "chnprimaryKey"). Only the screen's entry exists in this app.
 */
public class PairActivity extends Activity {
}
