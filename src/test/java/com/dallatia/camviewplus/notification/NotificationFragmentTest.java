/*
 * Drives the notification screen from start to finish under Robolectric. Recorder replies are
 * written to a temporary file announced through DeviceSdk.PROPERTY, two devices and seven alarms
 * are stored through GreenDaoHelper, and the application and MainActivity are started before the
 * drawer's notification entry is opened. The test then narrows the event list by channel, day and
 * alarm type, clears what remains, and plays an AI alarm live through PNotificationService. Every
 * click goes through click(), which drains the main looper, so each assertion sees the state after
 * all posted work has run.
 */
package com.dallatia.camviewplus.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallatia.camviewplus.DallaTiaApplication;
import com.dallatia.camviewplus.MainActivity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.db.GreenDaoHelper;
import com.dallatia.camviewplus.model.AlarmInfoModel;
import com.dallatia.camviewplus.model.DeviceModel;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.notification.service.PNotificationService;
import com.dallatia.sdkwrapper.DeviceSdk;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class NotificationFragmentTest {
    /**
     * Replies of two recorders keyed by address, each accepting only admin/pw, the credentials
     * device() stores; single quotes are turned into double quotes to make valid JSON. The MacAddr
     * values AA and BB become the devices' push IDs, which is how the alarms below are tied to
     * Front or Door.
     */
    private static final String RECORDERS = ("{'10.0.0.1': {'user': 'admin', 'password': 'pw', 'reply': {'DeviceName': 'Front',"
            + " 'HighType': 256, 'ChannelNum': 2, 'AnalogChNum': 0, 'PushType': 2, 'MacAddr': 'AA', 'ControlBitArray': [0], 'AlarmOutNum': 0, 'RemoteFtpUpgradeSupport': 0}},"
            + "'10.0.0.2': {'user': 'admin', 'password': 'pw', 'reply': {'DeviceName': 'Door', 'HighType': 256,"
            + " 'ChannelNum': 1, 'AnalogChNum': 0, 'PushType': 2, 'MacAddr': 'BB', 'ControlBitArray': [0], 'AlarmOutNum': 0, 'RemoteFtpUpgradeSupport': 0}}}").replace('\'', '"');

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private NotificationFragment fragment;

    /**
     * Runs after each test: logs every repository device out and removes the property, so the next
     * test does not start with these recorders.
     */
    @After
    public void logout() {
        for (RSDevice device : DeviceRepostiory.INSTANCE.getList()) device.logout();
        System.clearProperty(DeviceSdk.PROPERTY);
    }

    @Test
    public void listsFiltersClearsAndSwitchesTabs() throws Exception {
        // The file and the property are ready before the devices are stored and the application is
        // started, so everything that follows runs against these two replies.
        File file = folder.newFile(DeviceSdk.FILE_NAME);
        Files.write(file.toPath(), RECORDERS.getBytes(StandardCharsets.UTF_8));
        System.setProperty(DeviceSdk.PROPERTY, file.getPath());
        GreenDaoHelper.getDeviceModelDao().insert(device("10.0.0.1"));
        GreenDaoHelper.getDeviceModelDao().insert(device("10.0.0.2"));
        // Event alarms (IO 0, motion 1) of both devices, one read; an AI (face 6) and an exception (video loss 27) alarm.
        alarm("AA", "1", 0, 3, false);
        alarm("AA", "1", 1, 4, false);
        alarm("AA", "1", 1, 3, false);
        alarm("AA", "2", 1, 3, false);
        alarm("BB", "1", 1, 3, true);
        alarm("BB", "1", 6, 3, false);
        alarm("AA", "1", 27, 3, false);
        // The application is started only after both devices are inserted, and DeviceSdk.flush
        // runs before the activity is built so pending SDK work is done first.
        DallaTiaApplication.getInstance().onCreate();
        DeviceSdk.flush();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Opens the notification screen the way a drawer tap does; after idling, the fragment is
        // found by its tag.
        activity.onNavigationItemSelected(((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_notification));
        idle();
        fragment = (NotificationFragment) activity.getSupportFragmentManager().findFragmentByTag("Notification");

        RecyclerView alarms = view(R.id.notification_recyclerview);
        TabLayout tabs = view(R.id.tab_layout);
        // The event tab lists the five IO and motion alarms. Four are unread because BB's day-3
        // motion alarm was stored read, and the AI tab shows its one unread face alarm. The
        // video-loss alarm is in neither count.
        assertEquals(5, alarms.getAdapter().getItemCount());
        assertEquals("4", unread(tabs, 0));
        assertEquals("1", unread(tabs, 1));

        // Channel 0 of "Front": the device rows are "Door", "Front"; the arrow expands Front's channels.
        click(R.id.notificaiton_iv_channel);
        RecyclerView devices = view(R.id.recycler);
        click(row(devices, 1).findViewById(R.id.rl_dev_arrow));
        // Expanding Front adds its two channel rows: 2 + 2 = 4. Row 2 is then Front's first
        // channel.
        assertEquals(4, devices.getAdapter().getItemCount());
        click(row(devices, 2));
        // The mask is a channel bitmask: "1" means channel 0 and "2" means channel 1. So of AA's
        // four event alarms, only the three with mask "1" remain.
        assertEquals(3, alarms.getAdapter().getItemCount());

        // Opening the calendar hides the device and channel panel. Choosing day 3 drops AA's day-4
        // motion alarm and leaves the day-3 IO and motion alarms.
        click(R.id.notificaiton_iv_calendar);
        assertEquals(View.GONE, view(R.id.notification_dev_channel_layout).getVisibility());
        click(find(view(R.id.calendar), "3"));
        assertEquals(2, alarms.getAdapter().getItemCount());

        // Choosing the second alarm type row keeps one of those two alarms.
        click(R.id.notificaiton_iv_filter);
        click(row(view(R.id.alarm_type_list), 1));
        assertEquals(1, alarms.getAdapter().getItemCount());

        // Clear all deletes only the one alarm still shown: seven stored alarms become six, and
        // the event tab's unread count falls from 4 to 3.
        click(R.id.notification_iv_clearall);
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(find(dialog.findViewById(android.R.id.content), "Delete"));
        assertEquals(6, GreenDaoHelper.getDaoSession().getAlarmInfoModelDao().count());
        assertEquals("3", unread(tabs, 0));

        // The AI tab lists only Door's face alarm. Tapping its live button marks it read, which
        // hides the tab's unread badge, and hands the alarm to PNotificationService with playModel
        // Live.
        tabs.getTabAt(1).select();
        idle();
        assertEquals(1, alarms.getAdapter().getItemCount());
        click(row(alarms, 0).findViewById(R.id.iv_alarm_live));
        assertEquals(View.GONE, ((ViewGroup) tabs.getTabAt(1).getCustomView()).getChildAt(1).getVisibility());
        Intent play = shadowOf(activity.getApplication()).getNextStartedService();
        assertEquals(PNotificationService.class.getName(), play.getComponent().getClassName());
        assertEquals("Live", play.getStringExtra("playModel"));
        // Robolectric records started services but does not run them, so the captured intent is
        // run by hand. Afterwards Door, first in the repository, is previewing channel 0.
        Robolectric.buildService(PNotificationService.class, play).create().startCommand(0, 1);
        idle();
        RSDevice door = DeviceRepostiory.INSTANCE.getList().get(0);
        assertEquals("BB", door.getModel().getPushID());
        assertTrue(door.getChannelByNo(0).isPreviewPlaying.get());
    }

    /**
     * A stored device with port 9000 and the admin/pw credentials that RECORDERS accepts.
     */
    private static DeviceModel device(String address) {
        DeviceModel model = new DeviceModel();
        model.setAddress(address);
        model.setPort(9000);
        model.setUserName("admin");
        model.setPassword("pw");
        return model;
    }

    /** An alarm of this month's given day, on the channels of mask. */
    private static void alarm(String pushId, String mask, int type, int day, boolean read) {
        Calendar now = Calendar.getInstance();
        AlarmInfoModel model = new AlarmInfoModel();
        model.setPushID(pushId);
        model.setChannelID(mask);
        model.setAlarmType(type);
        // Calendar.MONTH counts from 0, hence the + 1. Day 3 is written as 03, and the time is
        // always 10:00:00.
        model.setAlarmTimeFormat(String.format("%d-%02d-%02d 10:00:00", now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, day));
        // The selected flag stores the read state: true makes the alarm count as already read.
        model.setSelected(read);
        GreenDaoHelper.getDaoSession().insert(model);
    }

    private <V extends View> V view(int id) {
        return fragment.getView().findViewById(id);
    }

    /**
     * The tab's custom view holds the unread counter as its second child.
     */
    private static String unread(TabLayout tabs, int tab) {
        return ((TextView) ((ViewGroup) tabs.getTabAt(tab).getCustomView()).getChildAt(1)).getText().toString();
    }

    /**
     * A holder exists only for a row that has been laid out.
     */
    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Depth-first search for the first TextView whose text equals text exactly; returns null when
     * none matches.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private void click(int id) {
        click(view(id));
    }

    /**
     * performClick returns false when no listener handled the click, so a dead button fails here.
     * Idling afterwards runs the work the click posted.
     */
    private static void click(View view) {
        assertTrue(view.performClick());
        idle();
    }

    /**
     * Runs every task waiting on the main looper.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
