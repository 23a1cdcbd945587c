/*
 * Tests the push-notification settings screen against recorders from the RECORDERS JSON. start()
 * saves the given devices, starts the application and opens NotificationSettingActivity. In each
 * of its rows, child 1 opens the alarm-type subscription screen and child 2 is the push switch. A
 * tap on the switch starts PushRegisterIntentService with an "open" extra, and handle() runs that
 * service directly. Alarms are injected with PushServer.deliver; the test expects it to return 1
 * while push is on and 0 once push is off. Stored alarms are read from AlarmInfoRepostiory.
 */
package com.dallatia.camviewplus.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import com.baidu.android.pushservice.PushManager;
import com.dallatia.camviewplus.DallaTiaApplication;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.db.GreenDaoHelper;
import com.dallatia.camviewplus.model.DeviceModel;
import com.dallatia.camviewplus.model.data.AlarmInfoRepostiory;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.notification.service.PushRegisterIntentService;
import com.dallatia.pushserver.PushServer;
import com.dallatia.sdkwrapper.DeviceSdk;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class DevicePushSettingTest {
    /** "Front" pushes through the maker's push (type 2), "Gate" through Baidu (0), "Door" names a push type the app lacks. */
    private static final String RECORDERS = ("{'10.0.0.1': {'user': 'admin', 'password': 'pw', 'reply': {'DeviceName': 'Front',"
            + " 'HighType': 256, 'ChannelNum': 1, 'AnalogChNum': 0, 'PushType': 2, 'MacAddr': 'AA', 'ControlBitArray': [0], 'AlarmOutNum': 0, 'RemoteFtpUpgradeSupport': 0}},"
            + "'10.0.0.2': {'user': 'admin', 'password': 'pw', 'reply': {'DeviceName': 'Door', 'HighType': 256,"
            + " 'ChannelNum': 1, 'AnalogChNum': 0, 'PushType': 9, 'MacAddr': 'BB', 'ControlBitArray': [0], 'AlarmOutNum': 0, 'RemoteFtpUpgradeSupport': 0}},"
            + "'10.0.0.4': {'user': 'admin', 'password': 'pw', 'reply': {'DeviceName': 'Gate', 'HighType': 256,"
            + " 'ChannelNum': 1, 'AnalogChNum': 0, 'PushType': 0, 'MacAddr': 'CC', 'ControlBitArray': [0], 'AlarmOutNum': 0, 'RemoteFtpUpgradeSupport': 0}}}").replace('\'', '"');
    /**
     * Alarm payload used as a motion alarm on channel 0.
     */
    private static final String MOTION = "{\"alarmType\": 1, \"channel\": 0}";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final Application app = DallaTiaApplication.getInstance();

    @After
    public void logout() {
        for (RSDevice device : DeviceRepostiory.INSTANCE.getList()) device.logout();
        System.clearProperty(DeviceSdk.PROPERTY);
    }

    @Test
    public void switchRegistersPushAndAlarmsArrive() throws Exception {
        RecyclerView rows = start("10.0.0.1", "10.0.0.4");
        ViewGroup row = row(rows, 0);
        // The switch is tapped with real touch events rather than performClick, and the resulting
        // service intent asks to turn push on.
        tap(row.getChildAt(2));
        Intent open = shadowOf(app).getNextStartedService();
        assertEquals(1, open.getIntExtra("open", 0));
        handle(open);
        // The session cache is cleared, so the check reads the saved row rather than the cached
        // object.
        GreenDaoHelper.getDaoSession().clear();
        assertEquals(1, GreenDaoHelper.getDeviceModelDao().loadAll().get(0).getPushOn());

        // Type 2 with "AA", Front's MacAddr, reaches Front. One alarm is stored and counted
        // unread.
        assertEquals(1, PushServer.deliver(2, "AA", MOTION));
        idle();
        assertEquals(1, AlarmInfoRepostiory.INSTANCE.getListSize());
        assertEquals(Integer.valueOf(1), AlarmInfoRepostiory.INSTANCE.unreadEventCount.getValue());

        // Unsubscribing motion in the alarm-type screen keeps its alarms out.
        row.getChildAt(1).performClick();
        Intent types = shadowOf(app).getNextStartedActivity();
        assertEquals(NotificationSubscriptionActivity.class.getName(), types.getComponent().getClassName());
        ListView list = (ListView) ((ViewGroup) Robolectric.buildActivity(NotificationSubscriptionActivity.class, types)
                .setup().get().findViewById(android.R.id.content)).getChildAt(0);
        // Item 1 of the subscription list toggles motion. The next motion alarm is delivered but
        // not stored, so the count stays 1.
        list.performItemClick(null, 1, 1);
        PushServer.deliver(2, "AA", MOTION);
        idle();
        assertEquals(1, AlarmInfoRepostiory.INSTANCE.getListSize());

        tap(row.getChildAt(2));
        Intent close = shadowOf(app).getNextStartedService();
        // A second tap asks to turn push off; after the service runs, pushOn is 0 and delivery
        // reaches no one.
        assertEquals(0, close.getIntExtra("open", 1));
        handle(close);
        assertEquals(0, DeviceRepostiory.INSTANCE.getList().get(0).getModel().getPushOn());
        assertEquals(0, PushServer.deliver(2, "AA", MOTION));

        // A Baidu device's switch shows the push state its recorder reports, on a reopened screen.
        PushManager.resumeWork(app);
        tap(row(rows, 1).getChildAt(2));
        handle(shadowOf(app).getNextStartedService());
        // A freshly opened settings screen reflects the state reported after the service ran:
        // checked after turning on, unchecked after the next tap.
        Switch baidu = (Switch) row(settings(), 1).getChildAt(2);
        assertTrue(baidu.isChecked());
        tap(baidu);
        handle(shadowOf(app).getNextStartedService());
        assertFalse(((Switch) row(settings(), 1).getChildAt(2)).isChecked());
    }

    @Test
    public void offlineOrUnsupportedDeviceIsRefused() throws Exception {
        // Door names a push type the app does not handle; the other address has no recorder, so
        // its device stays offline.
        RecyclerView rows = start("10.0.0.2", "10.0.0.3");
        tap(row(rows, 0).getChildAt(2));
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals(app.getString(R.string.NOTIFICATIONS_PUSH_NOTSUPPORT), toast.getText().toString());

        ViewGroup offline = row(rows, 1);
        // The offline device's switch is disabled, and neither it nor the alarm-type link starts
        // anything.
        assertFalse(offline.getChildAt(2).isEnabled());
        tap(offline.getChildAt(2));
        offline.getChildAt(1).performClick();
        assertNull(shadowOf(app).getNextStartedService());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** Saves devices at these addresses (10.0.0.3 has no recorder), starts and opens the settings. */
    private RecyclerView start(String... addresses) throws Exception {
        // TemporaryFolder.newFile throws if the file already exists, so start can run only once
        // per test.
        File file = folder.newFile(DeviceSdk.FILE_NAME);
        Files.write(file.toPath(), RECORDERS.getBytes(StandardCharsets.UTF_8));
        System.setProperty(DeviceSdk.PROPERTY, file.getPath());
        for (String address : addresses) {
            DeviceModel model = new DeviceModel();
            model.setDevName(address.endsWith("3") ? "Yard" : "Door");
            model.setAddress(address);
            model.setPort(9000);
            model.setUserName("admin");
            model.setPassword("pw");
            GreenDaoHelper.getDeviceModelDao().insert(model);
        }
        app.onCreate();
        DeviceSdk.flush();
        idle();
        return settings();
    }

    /** Opens the settings. */
    private static RecyclerView settings() {
        // Each call builds a new activity, so the rows reflect current device state. idle runs
        // posted work before rows are looked up.
        RecyclerView rows = Robolectric.buildActivity(NotificationSettingActivity.class).setup().get()
                .findViewById(R.id.push_setting_list);
        idle();
        return rows;
    }

    private void handle(Intent intent) {
        // Started services are only recorded, so the intent is handed to a newly built service and
        // handled in the test thread.
        Robolectric.buildIntentService(PushRegisterIntentService.class, intent).create().handleIntent();
        idle();
    }

    private static ViewGroup row(RecyclerView rows, int position) {
        return (ViewGroup) rows.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void tap(View view) {
        // A down and up at (1, 1), then idle so the resulting work runs.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
