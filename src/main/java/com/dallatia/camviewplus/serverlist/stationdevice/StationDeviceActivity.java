package com.dallatia.camviewplus.serverlist.stationdevice;

import android.support.v7.app.AppCompatActivity;

/**
 * Resetting the WiFi of a station device ("deviceId": its address). The recorder stand-in offers no
 * WiFi setting, so the screen stays empty.
 */
public class StationDeviceActivity extends AppCompatActivity {
}
