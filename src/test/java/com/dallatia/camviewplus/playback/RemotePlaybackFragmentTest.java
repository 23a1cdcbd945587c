package com.dallatia.camviewplus.playback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallatia.camviewplus.DallaTiaApplication;
import com.dallatia.camviewplus.MainActivity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.timebar.VideoHourOfDayInfo;
import com.dallatia.camviewplus.db.GreenDaoHelper;
import com.dallatia.camviewplus.functions.RsPlaybackController;
import com.dallatia.camviewplus.model.AlarmInfoModel;
import com.dallatia.camviewplus.model.DeviceModel;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSAlarmInfo;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.notification.service.PNotificationService;
import com.dallatia.camviewplus.utils.AppFileUtils;
import com.dallatia.sdkwrapper.DeviceSdk;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class RemotePlaybackFragmentTest {
    /** Recorded days of this month: today (8:00-9:30 sub stream, 10:00-11:00 main, normal) and another day (22:00-23:00, alarm); a third without. */
    private static final String MONTH = new SimpleDateFormat("yyyy-MM", Locale.US).format(new Date());
    /**
     * Day of the month today, taken from the current date once when the class loads.
     */
    private static final int TODAY = Integer.parseInt(new SimpleDateFormat("d", Locale.US).format(new Date()));
    /**
     * Picks two days that differ from TODAY and from each other. OTHER is 1 unless today is the
     * 1st, then 2; EMPTY is 3 unless today is the 3rd, then 2. For TODAY = 1 this gives 2 and 3;
     * for TODAY = 3 it gives 1 and 2.
     */
    private static final int OTHER = TODAY == 1 ? 2 : 1, EMPTY = TODAY == 3 ? 2 : 3;
    private MainActivity activity;
    /**
     * Stays null until a test reaches the playback screen; row() uses that to choose its position
     * offset.
     */
    private RemotePlaybackFragment screen;

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void startApp() throws Exception {
        // Record times are built with day(), so they always fall in the same month as MONTH.
        String records = "'records': {'0': [{'begin': '" + day(TODAY) + " 08:00:00', 'end': '" + day(TODAY) + " 09:30:00', 'type': 1, 'stream': 1},"
                + " {'begin': '" + day(TODAY) + " 10:00:00', 'end': '" + day(TODAY) + " 11:00:00', 'type': 1, 'stream': 0},"
                + " {'begin': '" + day(OTHER) + " 22:00:00', 'end': '" + day(OTHER) + " 23:00:00', 'type': 2}]}";
        // One reply shared by both recorders. NAME and MAC are filled in per device, and the MAC
        // becomes the push ID (AA or BB) that alarms refer to.
        String reply = "'reply': {'DeviceName': 'NAME', 'HighType': 256, 'ChannelNum': 1, 'AnalogChNum': 0, 'PushType': 2, 'MacAddr': 'MAC',"
                + " 'ControlBitArray': [0], 'PageControl': 2048, 'UserSetRight': 64, 'AlarmOutNum': 0, 'RemoteFtpUpgradeSupport': 0}, " + records;
        // Only RSV0001 carries relay true; the second test relies on this to see the relay
        // countdown.
        String recorders = ("{'10.0.0.5': {'user': 'admin', 'password': 'pw', " + reply.replace("NAME", "Front").replace("MAC", "AA")
                + "}, 'RSV0001': {'user': 'admin', 'password': 'pw', 'relay': true, " + reply.replace("NAME", "Far").replace("MAC", "BB") + "}}")
                .replace('\'', '"');
        File file = folder.newFile(DeviceSdk.FILE_NAME);
        Files.write(file.toPath(), recorders.getBytes(StandardCharsets.UTF_8));
        System.setProperty(DeviceSdk.PROPERTY, file.getPath());
        GreenDaoHelper.getDeviceModelDao().insert(model("10.0.0.5"));
        GreenDaoHelper.getDeviceModelDao().insert(model("RSV0001"));
        // The application starts after both devices are stored, and settle drains the queued work
        // before the activity is built.
        DallaTiaApplication.getInstance().onCreate();
        settle();
        activity = Robolectric.setupActivity(MainActivity.class);
    }

    @After
    public void logout() {
        for (RSDevice device : DeviceRepostiory.INSTANCE.getList()) device.logout();
        System.clearProperty(DeviceSdk.PROPERTY);
    }

    @Test
    public void fromLiveSearchesTheMonthAndDayAndPlaysBack() throws Exception {
        // The channel is taken before anything opens, so the later checks compare against this
        // same object.
        RSChannel channel = device("10.0.0.5").getChannelList().get(0);
        click(R.id.tv_live_devices);
        row(device("10.0.0.5")).performClick();
        click(R.id.tv_playback);
        // The fragment is looked up only after the switch. Once screen is set, row() moves its
        // positions to channel rows.
        screen = (RemotePlaybackFragment) activity.getSupportFragmentManager().findFragmentByTag("remote_playback");
        settle();
        RemotePlaybackViewModel vm = screen.selected;
        assertEquals(channel, vm.getRsChannel());
        assertEquals("Front - Channel01", vm.channelName.get());
        View calendar = activity.findViewById(R.id.calendar);
        // The month search marks only recorded days: TODAY and OTHER are activated, EMPTY is not.
        assertTrue(day(calendar, TODAY).isActivated() && day(calendar, OTHER).isActivated());
        assertFalse(day(calendar, EMPTY).isActivated());

        // The day search lists only the sub-stream recording. 08:00-09:30 becomes hour 8, ending
        // at second 3600, and hour 9, ending at second 1800; the 10:00 main-stream recording is
        // not listed.
        List<VideoHourOfDayInfo> hours = vm.getmRemotePlaybackInfo().getmDaySearchResult().getVideoHourOfDayInfoList();
        assertEquals(2, hours.size());
        assertEquals(8, hours.get(0).getHour());
        assertEquals(3600, hours.get(0).getEndSecond());
        assertEquals(9, hours.get(1).getHour());
        assertEquals(1800, hours.get(1).getEndSecond());
        // Played from the day's start: the first recording; the video shows it plays.
        assertTrue(channel.isPlaybackPlaying.get() && vm.networkFrameArrived.get() && !vm.progressVisible.get());
        // Only the prefix up to the tens of seconds is fixed, so the check allows up to nine
        // seconds of progress since playback started.
        assertTrue(vm.getCurrentTime(), vm.getCurrentTime().startsWith(day(TODAY) + " 08:00:0"));
        assertEquals(View.VISIBLE, vm.getVideoView().getOpenGLSurfaceView().getVisibility());
        assertEquals("x1", vm.playModeText.get());

        // Pausing replaces the speed text with the HELP_PLAYBACK_SECOND_FOUR string and turns the
        // button into Play.
        click(R.id.tv_play);
        assertEquals(activity.getString(R.string.HELP_PLAYBACK_SECOND_FOUR), vm.playModeText.get());
        assertEquals("Play", ((TextView) activity.findViewById(R.id.tv_play)).getText().toString());
        View bar = activity.findViewById(R.id.time_bar);
        // The bar maps 86400 seconds onto its width, so 08:30:00 lies at 30600/86400 of it. The
        // extra half second puts the touch inside that second: on an 864-pixel bar, x = 30600.5 *
        // 864 / 86400 = 306.005. The time is compared exactly because playback is paused.
        float x = (8.5f * 3600 + 0.5f) * bar.getWidth() / 86400;
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 5, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 5, 0));
        assertEquals(day(TODAY) + " 08:30:00", vm.getCurrentTime());
        // Two fast taps reach x4, and one slow tap from there shows 1/2.
        click(R.id.tv_fast);
        click(R.id.tv_fast);
        assertEquals("x4", vm.playModeText.get());
        click(R.id.tv_slow);
        assertEquals("1/2", vm.playModeText.get());
        // The cell's stream button: the main stream's recording, from the time shown on.
        click(vm.getVideoView());
        click(vm.getVideoView().findViewById(R.id.tv_stream));
        assertTrue(vm.getCurrentTime(), vm.getCurrentTime().startsWith(day(TODAY) + " 10:00:0"));

        // A capture writes exactly one file to the image folder; a finished recording writes one
        // to the video folder.
        click(R.id.tv_capture);
        assertEquals(1, new File(AppFileUtils.imagePath).listFiles().length);
        click(R.id.tv_record);
        assertTrue(channel.isPlaybackRecording.get() && vm.recordImageVisible.get());
        // Reference kept for the identity check after the rename.
        RsPlaybackController playing = vm.getRsPlayback();
        DeviceSdk.deliver("10.0.0.5", "MsgDevNameChange", "{\"Name\": \"Gate\"}"); // a rename keeps the one playback
        settle();
        assertEquals("Gate - Channel01", vm.channelName.get());
        assertSame(playing, vm.getRsPlayback());
        click(R.id.tv_record);
        assertFalse(channel.isPlaybackRecording.get());
        assertEquals(1, new File(AppFileUtils.videoPath).listFiles().length);

        // Sync on, the far recorder in a second cell: pausing the first cell pauses it too.
        click(R.id.tv_sync);
        // Now that screen is set, row() resolves RSV0001 to its channel row at position 1 + 2 = 3.
        // That channel is loaded into cell 1 before vm is selected again and paused.
        RemotePlaybackViewModel other = screen.cells.get(1);
        click(other.getVideoView());
        click(R.id.tv_live_devices);
        click(row(device("RSV0001")));
        click(vm.getVideoView());
        click(R.id.tv_play);
        assertEquals(activity.getString(R.string.HELP_PLAYBACK_SECOND_FOUR), other.playModeText.get());
        String paused = other.getCurrentTime();
        // A real second passes. A cell still playing would have moved its time on, so an unchanged
        // time shows cell 1 is paused.
        Thread.sleep(1100);
        assertEquals(paused, other.getCurrentTime());
    }

    @Test
    public void refusesADayWithoutVideoAnOfflineChannelAndAnEndedRelay() throws Exception {
        AlarmInfoModel alarm = new AlarmInfoModel();
        alarm.setPushID("AA");
        alarm.setChannelID("1");
        alarm.setAlarmTimeFormat(day(EMPTY) + " 10:00:00");
        Intent intent = new Intent(RSDefine.ActionEventType.ProcessPlayAlarmVideo.getValue())
                .putExtra("playModel", "remote_playback").putExtra("RSAlarmInfo", new RSAlarmInfo(alarm));
        Robolectric.buildService(PNotificationService.class, intent).create().startCommand(0, 1);
        screen = (RemotePlaybackFragment) activity.getSupportFragmentManager().findFragmentByTag("remote_playback");
        settle();
        RemotePlaybackViewModel vm = screen.selected;
        assertEquals(device("10.0.0.5").getChannelList().get(0), vm.getRsChannel());
        assertEquals("No video", vm.statusText.get());
        assertNull(vm.getRsPlayback());

        // The relay device's channel on a recorded day: a countdown that stops playback when it ends.
        click(day(activity.findViewById(R.id.calendar), TODAY));
        // Choosing TODAY in the calendar starts playback on that same channel.
        assertTrue(vm.getRsChannel().isPlaybackPlaying.get());
        click(R.id.tv_live_devices);
        row(device("RSV0001")).performClick();
        // The relay channel's name gains a bracketed countdown. Both 10:00 and any 09:5x are
        // accepted, since it may already have ticked.
        waitFor(() -> vm.channelName.get().matches("Far - Channel01\\[(10:00|09:5\\d)]"));
        // relayCountdown is private, so reflection sets it to 1 and it runs out almost at once
        // instead of after minutes.
        Field countdown = RemotePlaybackViewModel.class.getDeclaredField("relayCountdown");
        countdown.setAccessible(true);
        countdown.setInt(vm, 1);
        waitFor(vm.sleepVisible::get);
        // When the countdown ends, the playback is released, the bracket leaves the name and the
        // sleep overlay shows. Tapping tv_sleep starts playback again and hides the overlay.
        assertNull(vm.getRsPlayback());
        assertEquals("Far - Channel01", vm.channelName.get());
        click(vm.getVideoView().findViewById(R.id.tv_sleep));
        assertTrue(vm.getRsChannel().isPlaybackPlaying.get() && !vm.sleepVisible.get());

        // Logging the shown device out drops the playback and reports the channel offline.
        device("RSV0001").logout();
        settle();
        assertNull(vm.getRsPlayback());
        assertEquals("Channel offline", vm.statusText.get());
    }

    /**
     * Date of the given day in this month, zero-padded: day 5 gives MONTH followed by -05.
     */
    private static String day(int day) {
        return String.format(Locale.US, "%s-%02d", MONTH, day);
    }

    /**
     * Depth-first search of the calendar for the first TextView showing the day number; returns
     * null when none does.
     */
    private static View day(View calendar, int day) {
        if (calendar instanceof TextView && String.valueOf(day).equals(((TextView) calendar).getText().toString())) return calendar;
        for (int i = 0; calendar instanceof ViewGroup && i < ((ViewGroup) calendar).getChildCount(); i++) {
            View found = day(((ViewGroup) calendar).getChildAt(i), day);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Returns the repository device with that address, or fails the test with the address as its
     * message.
     */
    private static RSDevice device(String address) {
        for (RSDevice device : DeviceRepostiory.INSTANCE.getList()) {
            if (address.equals(device.getModel().getAddress())) return device;
        }
        throw new AssertionError(address);
    }

    /** The device panel's row of the device, or of its first channel on the playback screen. */
    private View row(RSDevice device) {
        // Counts adapter positions in repository order: each earlier device takes one row plus one
        // row per channel. The live panel (screen null) starts at 0 and yields the device row; the
        // playback panel adds 1 and yields the first channel. RSV0001, for example, gives 2 on
        // live and 3 on playback.
        int position = screen == null ? 0 : 1;
        for (RSDevice other : DeviceRepostiory.INSTANCE.getList()) {
            if (other == device) break;
            position += 1 + other.getChannelList().size();
        }
        RecyclerView list = activity.findViewById(R.id.rv_device);
        // An explicit 500 x 3000 measure and layout makes the list bind its rows, so a holder
        // exists for the position.
        list.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 500, 3000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private void click(int id) {
        click(activity.findViewById(id));
    }

    private static void click(View view) {
        assertTrue(view.performClick());
        settle();
    }

    /**
     * Polls up to 300 times, settling and then sleeping 10 ms each round, so it waits at least
     * three seconds before the final assert fails. An interrupted sleep also fails the test.
     */
    private static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            settle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * A stored device with port 9000 and the admin/pw credentials both replies accept.
     */
    private static DeviceModel model(String address) {
        DeviceModel model = new DeviceModel();
        model.setAddress(address);
        model.setPort(9000);
        model.setUserName("admin");
        model.setPassword("pw");
        return model;
    }

    /**
     * Three rounds of SDK flush followed by main-looper idle, so work that one side queues for the
     * other is also run, up to three hand-offs deep.
     */
    private static void settle() {
        for (int i = 0; i < 3; i++) {
            DeviceSdk.flush();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
