/*
 * Drives the live screen of MainActivity under Robolectric against recorders that DeviceSdk reads
 * from the RECORDERS JSON. Setup saves three devices, restarts the application so they log in,
 * then opens the activity and its device panel. Each test clicks panel rows and toolbar buttons,
 * then checks the LiveViewModel and VideoViewModel observables, the files written and the state
 * DeviceSdk keeps for the session. Every action is followed by settle(), and results that arrive
 * later are polled with waitFor. The @After method logs every device out and clears the property,
 * because DeviceRepostiory.INSTANCE outlives each test.
 */
package com.dallatia.camviewplus.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.dallatia.camviewplus.DallaTiaApplication;
import com.dallatia.camviewplus.MainActivity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.db.GreenDaoHelper;
import com.dallatia.camviewplus.model.DeviceModel;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDevice;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class LiveFragmentTest {
    /** "Front": an NVR with two channels (the first a flood light), all rights, device talk; "Side": no rights. */
    private static final String RECORDERS = ("{'10.0.0.5': {'user': 'admin', 'password': 'pw', 'reply': {'DeviceName': 'Front',"
            + " 'HighType': 256, 'ChannelNum': 2, 'AnalogChNum': 0, 'PushType': 2, 'MacAddr': 'AA', 'ControlBitArray': [0],"
            + " 'UserSetRight': 385, 'DualtalkShowTag': 1, 'AlarmOutNum': 0, 'RemoteFtpUpgradeSupport': 0}, 'channels': [{'Channel': 0, 'Status': 2, 'FloodLight': 1},"
            + " {'Channel': 1, 'Status': 2}]},"
            + "'10.0.0.6': {'user': 'admin', 'password': 'pw', 'reply': {'DeviceName': 'Side', 'HighType': 768,"
            + " 'ChannelNum': 1, 'AnalogChNum': 1, 'PushType': 2, 'MacAddr': 'BB', 'ControlBitArray': [0], 'UserSetRight': 0, 'AlarmOutNum': 0, 'RemoteFtpUpgradeSupport': 0}}}")
            .replace('\'', '"');

    /**
     * Each test gets its own folder, so the recorder file written in setup is new every time.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private MainActivity activity;
    /**
     * Read straight from the fragment's field, so tests can assert on view-model state and call
     * its handlers without the UI.
     */
    private LiveViewModel vm;

    @Before
    public void startApp() throws Exception {
        // The file must exist and the property must name it before onCreate, because starting the
        // application logs the saved devices in.
        File file = folder.newFile(DeviceSdk.FILE_NAME);
        Files.write(file.toPath(), RECORDERS.getBytes(StandardCharsets.UTF_8));
        System.setProperty(DeviceSdk.PROPERTY, file.getPath());
        // Devices are saved before onCreate so the start loads them. The repository test shows a
        // saved device logging in at start.
        GreenDaoHelper.getDeviceModelDao().insert(model("10.0.0.5"));
        GreenDaoHelper.getDeviceModelDao().insert(model("10.0.0.6"));
        GreenDaoHelper.getDeviceModelDao().insert(model("10.0.0.7")); // no recorder answers: offline
        DallaTiaApplication.getInstance().onCreate();
        // Lets the logins finish before the activity is built, so the panel lists connected
        // devices.
        settle();
        // Granted before the activity exists, so the talk button can open device talk later.
        shadowOf(DallaTiaApplication.getInstance()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        activity = Robolectric.setupActivity(MainActivity.class);
        // The fragment is found by its "Live" tag; the cast fails if another fragment holds that
        // tag.
        vm = ((LiveFragment) activity.getSupportFragmentManager().findFragmentByTag("Live")).mViewModel;
        // The device panel stays open for every test; the landscape test depends on it having
        // hidden the bars.
        click(R.id.tv_live_devices);
    }

    @After
    public void logout() {
        // Without logout, sessions opened here would remain in the shared repository for the next
        // test.
        for (RSDevice device : DeviceRepostiory.INSTANCE.getList()) device.logout();
        System.clearProperty(DeviceSdk.PROPERTY);
    }

    @Test
    public void deviceClickPlaysItsChannelsAndEachToolWorksThroughTheRecorder() {
        RSDevice front = device("10.0.0.5");
        // A device row plays all its channels: the first goes into the selected cell and the
        // second also starts previewing.
        row(front).performClick();
        settle();
        RSChannel first = front.getChannelList().get(0);
        VideoViewModel cell = vm.mVideoViewModel.get();
        assertEquals(first, cell.getRsChannel());
        assertTrue(cell.isPlaying.get() && first.isPreviewPlaying.get() && front.getChannelList().get(1).isPreviewPlaying.get());
        // The cell's video view is a TextView. Its text joins the device name with the channel
        // number counted from 1 in two digits, so channel 0 shows "Channel01".
        assertEquals("Front - Channel01", ((TextView) cell.getVideoView()).getText().toString());

        // The file and the snapshot view are checked before any settle, so both are expected
        // immediately after the click.
        activity.findViewById(R.id.tv_capture).performClick();
        assertEquals(1, new File(AppFileUtils.imagePath).listFiles().length);
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(content.getChildCount() - 1) instanceof ImageView); // the snapshot shown
        settle();

        // The first record click starts recording on the cell's channel and creates exactly one
        // video file. The second click stops it and clears both flags.
        click(R.id.tv_record);
        assertTrue(first.isPreviewRecording.get() && vm.viewStatus.recordStatus.get());
        assertEquals(1, new File(AppFileUtils.videoPath).listFiles().length);
        click(R.id.tv_record);
        assertFalse(first.isPreviewRecording.get() || vm.viewStatus.recordStatus.get());

        click(R.id.tv_sound);
        assertEquals(R.drawable.ic_audioon, vm.viewStatus.soundIconRes.get());

        // While device talk runs, the sound icon shows as invalid and the view model refuses touch
        // events. Stopping restores the sound-on icon that was set before talk.
        click(R.id.tv_talk);
        assertTrue(vm.isDeviceTalking && front.isDeviceTalkingState.get());
        assertEquals(R.drawable.ic_audiooff_invalid, vm.viewStatus.soundIconRes.get());
        assertEquals(R.drawable.ic_twowaytalk_on, vm.viewStatus.talkIconRes.get());
        assertFalse(vm.canDispatchTouchEvent());
        click(R.id.tv_talk_stop);
        assertFalse(vm.isDeviceTalking || front.isDeviceTalkingState.get());
        assertEquals(R.drawable.ic_audioon, vm.viewStatus.soundIconRes.get());
        assertEquals(R.drawable.ic_twowaytalk, vm.viewStatus.talkIconRes.get());

        // Full screen, then its tools: the siren asks first, then the recorder reports it on.
        click(R.id.tv_split);
        // One click on the split button makes the selected cell fill the screen.
        assertTrue(cell.isMaxSize());
        // A single tap on the full-screen cell shows its tool row.
        vm.onSingleTap();
        assertTrue(cell.toolsVisible.get());
        assertEquals(View.GONE, cell.getRoot().findViewById(R.id.tv_fisheye).getVisibility()); // no fisheye channel
        // The siren asks for confirmation first. The flood-alert state comes back from the
        // recorder later, so it is polled rather than asserted directly.
        cell.getRoot().findViewById(R.id.tv_siren).performClick();
        dialogButton("Turn on").performClick();
        waitFor(first.isFloodAlertOn::get);

        // A long press opens the rename dialog; its first EditText receives the new name.
        row(front).performLongClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        find(rename.getWindow().getDecorView(), EditText.class).setText("Garden");
        dialogButton("OK").performClick();
        waitFor(() -> "Garden".equals(front.deviceNameObservable.get()));
        // The session's login reply now carries the new name, so the rename reached the recorder,
        // not just the observable. The match is textual and expects no spaces.
        assertTrue(DeviceSdk.getLoginRsp(front.getmConnection().getSession()).contains("\"DeviceName\":\"Garden\""));
    }

    @Test
    public void refusalsWithoutRightsOrConnection() {
        // "Side" has UserSetRight 0: it still plays, but capture and rename are refused.
        RSDevice side = device("10.0.0.6");
        row(side).performClick();
        settle();
        assertTrue(side.getChannelList().get(0).isPreviewPlaying.get());
        click(R.id.tv_capture);
        assertNotNull(find(ShadowToast.getLatestToast().getView(), TextView.class, R.string.IDS_NOPERMISSION));
        // listFiles returns null because no image directory was ever created, unlike the single
        // file in the first test.
        assertNull(new File(AppFileUtils.imagePath).listFiles());
        row(side).performLongClick();
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class, R.string.IDS_NOPERMISSION));

        // An offline device neither plays nor keeps an alarm switch it could not set.
        RSDevice offline = device("10.0.0.7");
        row(offline).performClick();
        // Clicking an offline device's row leaves the cell on the channel it already showed.
        assertEquals(side.getChannelList().get(0), vm.mVideoViewModel.get().getRsChannel());
        Switch alarm = new Switch(activity);
        alarm.setChecked(true);
        // The switch starts checked. For a device that cannot be reached, deviceAlarmSwitch is
        // expected to uncheck it later.
        vm.deviceAlarmSwitch(offline, alarm, true);
        waitFor(() -> !alarm.isChecked());
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapeTapOnTheVideoShowsOrHidesTheBars() {
        View top = activity.findViewById(R.id.tv_live_devices), bottom = activity.findViewById(R.id.ll_bottom_toolbar);
        assertFalse(top.isShown() || bottom.isShown()); // the device panel, opened, hid them
        // In landscape each tap on the video toggles both bars. settle runs the posted visibility
        // changes before isShown is read.
        vm.onSingleTap();
        settle();
        assertTrue(top.isShown() && bottom.isShown());
        vm.onSingleTap();
        settle();
        assertFalse(top.isShown() || bottom.isShown());
    }

    private static RSDevice device(String address) {
        for (RSDevice device : DeviceRepostiory.INSTANCE.getList()) {
            if (address.equals(device.getModel().getAddress())) return device;
        }
        // The address in the error names the device the repository did not load.
        throw new AssertionError(address);
    }

    /** The device panel's row of the device: each device is followed by its channels. */
    private View row(RSDevice device) {
        // Each earlier device takes one row for itself plus one per channel. If Front with its two
        // channels comes first, Side is at 0 + 1 + 2 = 3.
        int position = 0;
        for (RSDevice other : DeviceRepostiory.INSTANCE.getList()) {
            if (other == device) break;
            position += 1 + other.getChannelList().size();
        }
        RecyclerView list = activity.findViewById(R.id.rv_device);
        // An unlaid-out RecyclerView binds no view holders, so findViewHolderForAdapterPosition
        // would return null. The 3000-pixel height leaves room for every row.
        list.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 500, 3000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        settle();
    }

    private Button dialogButton(String text) {
        return find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), Button.class, text);
    }

    /**
     * Depth-first search that returns the first view of the given type. When a text is given, it
     * must also match: an Integer is resolved as a string resource, anything else is compared as
     * given. The cast to TextView assumes a TextView type whenever text is given. Returns null if
     * nothing matches.
     */
    private static <T extends View> T find(View view, Class<T> type, Object... text) {
        if (type.isInstance(view) && (text.length == 0 || ((TextView) view).getText().toString().equals(
                text[0] instanceof Integer ? view.getContext().getString((Integer) text[0]) : text[0]))) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type, text);
            if (found != null) return found;
        }
        return null;
    }

    private static void waitFor(BooleanSupplier condition) {
        // At most 500 rounds of settle plus a 10 ms sleep, so about 5 seconds of sleeping. After
        // that, the final assert fails if the condition still does not hold.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            settle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt becomes a test failure, because BooleanSupplier-driven polling
                // cannot throw checked exceptions.
                throw new AssertionError(e);
            }
        }
        assertTrue(condition.getAsBoolean());
    }

    private static DeviceModel model(String address) {
        DeviceModel model = new DeviceModel();
        model.setAddress(address);
        // Port and credentials match the user and password each RECORDERS entry expects.
        model.setPort(9000);
        model.setUserName("admin");
        model.setPassword("pw");
        return model;
    }

    private static void settle() {
        // Flushing comes before idling, so main-looper tasks posted during the flush run within
        // the same call.
        DeviceSdk.flush();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
