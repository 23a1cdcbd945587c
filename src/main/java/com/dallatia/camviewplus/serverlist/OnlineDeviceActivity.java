package com.dallatia.camviewplus.serverlist;

import android.support.v7.app.AppCompatActivity;

/**
 * Search for devices online. This product hides the search icon (DeviceAddActivity), so the
 * screen stays empty.
 */
public class OnlineDeviceActivity extends AppCompatActivity {
}
