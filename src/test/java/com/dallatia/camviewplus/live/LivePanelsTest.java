/*
 * Tests the PTZ and fisheye panels against the "Dome" recorder from the RECORDERS JSON. Setup
 * plays the channel, makes its cell full screen and shows the cell's tools, then keeps the cell.
 * Tests open a panel through a cell tool, press its controls, and read back what the recorder
 * holds. PTZ state comes from DeviceSdk.getParam, and the fisheye mode is read by reflection from
 * DeviceSdk's PREVIEWS map. click() settles after each click, but touch() does not, so PTZ changes
 * from touches are expected at the recorder as soon as the event is dispatched.
 */
package com.dallatia.camviewplus.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallatia.camviewplus.DallaTiaApplication;
import com.dallatia.camviewplus.MainActivity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.db.GreenDaoHelper;
import com.dallatia.camviewplus.model.DeviceModel;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.sdkwrapper.DeviceSdk;

import org.json.JSONObject;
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
import java.util.Map;

/** The PTZ and fisheye panels of the live screen's selected cell, on an IPC with one channel. */
@RunWith(RobolectricTestRunner.class)
public class LivePanelsTest {
    /**
     * One IPC whose only channel reports FishEye, so the cell's fisheye tool is shown.
     */
    private static final String RECORDERS = ("{'10.0.0.8': {'user': 'admin', 'password': 'pw', 'reply': {'DeviceName': 'Dome',"
            + " 'HighType': 768, 'ChannelNum': 1, 'AnalogChNum': 1, 'PushType': 2, 'MacAddr': 'CC', 'ControlBitArray': [0],"
            + " 'UserSetRight': 0, 'AlarmOutNum': 0, 'RemoteFtpUpgradeSupport': 0}, 'channels': [{'Channel': 0, 'Status': 2, 'FishEye': 1}]}}").replace('\'', '"');

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private MainActivity activity;
    private VideoViewModel cell;

    @Before
    public void playTheChannelFullScreenWithItsTools() throws Exception {
        // The file and property must be in place before onCreate, which logs the saved device in.
        File file = folder.newFile(DeviceSdk.FILE_NAME);
        Files.write(file.toPath(), RECORDERS.getBytes(StandardCharsets.UTF_8));
        System.setProperty(DeviceSdk.PROPERTY, file.getPath());
        DeviceModel model = new DeviceModel();
        model.setAddress("10.0.0.8");
        model.setPort(9000);
        model.setUserName("admin");
        model.setPassword("pw");
        GreenDaoHelper.getDeviceModelDao().insert(model);
        DallaTiaApplication.getInstance().onCreate();
        settle();
        activity = Robolectric.setupActivity(MainActivity.class);
        LiveViewModel vm = ((LiveFragment) activity.getSupportFragmentManager().findFragmentByTag("Live")).mViewModel;
        click(activity.findViewById(R.id.tv_live_devices));
        RecyclerView devices = activity.findViewById(R.id.rv_device);
        // Lays out the device list so its rows are bound. Position 0 is the device's own row,
        // since it is the only device.
        layout(devices, 3000);
        click(devices.findViewHolderForAdapterPosition(0).itemView);
        // Split, then a single tap: the cell fills the screen and shows its tools, which every
        // test opens.
        click(activity.findViewById(R.id.tv_split));
        vm.onSingleTap();
        // Read after the tap, so it is the cell the tools belong to.
        cell = vm.mVideoViewModel.get();
    }

    @After
    public void logout() {
        for (RSDevice device : DeviceRepostiory.INSTANCE.getList()) device.logout();
        System.clearProperty(DeviceSdk.PROPERTY);
    }

    @Test
    public void ptzPressMovesAtTheSpeedAndPresetsSetThenCalledReachTheRecorder() throws Exception {
        click(cell.getRoot().findViewById(R.id.tv_ptz));
        View up = activity.findViewById(R.id.iv_up);
        assertTrue(up.isShown());
        // Pressing the up arrow starts an upward move at speed 10; releasing it removes "move"
        // from the recorder's state.
        touch(up, MotionEvent.ACTION_DOWN, 0);
        assertEquals("up", ptz().getString("move"));
        assertEquals(10, ptz().getInt("speed"));
        touch(up, MotionEvent.ACTION_UP, 0);
        assertFalse(ptz().has("move"));

        click(text(ptzPanel(), R.string.LIVE_PTZ_PRESET));
        RecyclerView presets = activity.findViewById(R.id.recycler_preset);
        layout(presets, 400);
        // Preset labels are three-digit numbers counted from 1, so adapter position 4 reads "005".
        View row = presets.findViewHolderForAdapterPosition(4).itemView;
        assertEquals("005", ((TextView) row.findViewById(R.id.tv_ptz_label)).getText().toString());
        click(row.findViewById(R.id.tv_ptz_call)); // not set yet: the recorder refuses it
        assertFalse(ptz().has("at"));
        // Once the preset is set, calling it succeeds: the recorder lists preset 5 and reports the
        // channel at 5.
        click(row.findViewById(R.id.tv_ptz_set));
        click(row.findViewById(R.id.tv_ptz_call));
        assertEquals("[5]", ptz().getJSONArray("presets").toString());
        assertEquals(5, ptz().getInt("at"));

        // An IPC cruises over the presets set, in order.
        click(text(ptzPanel(), R.string.GUIDEPAGE_PTZ_CURISE));
        RecyclerView cruise = activity.findViewById(R.id.recycler_curise);
        layout(cruise, 400);
        View cruiseRow = cruise.findViewHolderForAdapterPosition(0).itemView;
        // Starting the first cruise sends the presets set so far, here only 5, and puts the
        // recorder in the move shown. Stopping removes the move.
        click(cruiseRow.findViewById(R.id.tv_ptz_start));
        assertEquals("[5]", ptz().getJSONArray("cruise").toString());
        assertEquals("scan line", ptz().getString("move"));
        click(cruiseRow.findViewById(R.id.tv_ptz_stop));
        assertFalse(ptz().has("move"));

        click(text(ptzPanel(), R.string.LIVE_CLOSE));
        // Closing the panel hides its arrows, so the same view is no longer shown.
        assertFalse(up.isShown());
    }

    @Test
    public void speedStaysWithinTheProductsMinAndMax() throws Exception {
        click(cell.getRoot().findViewById(R.id.tv_ptz));
        click(text(ptzPanel(), R.string.LIVE_PTZ_SPEED));
        View bar = activity.findViewById(R.id.isb_speedup);
        View zoomIn = activity.findViewById(R.id.iv_plus_zoom);
        // The seek bar needs a size before it can turn touch x positions into a speed; 400 pixels
        // wide by 48 high.
        bar.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(48, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, 400, 48);
        // Drags far past each end of the bar must clamp. Zoom in is pressed after each drag,
        // because the speed is read from the recorder's state for that command.
        for (int x : new int[]{5000, -5000}) {
            touch(bar, MotionEvent.ACTION_DOWN, 200);
            touch(bar, MotionEvent.ACTION_MOVE, x);
            touch(bar, MotionEvent.ACTION_UP, x);
            touch(zoomIn, MotionEvent.ACTION_DOWN, 0);
            assertEquals("zoom in", ptz().getString("lens"));
            assertEquals(x > 0 ? 100 : 10, ptz().getInt("speed")); // ticks 1..10 times 10
            // The label shows the tick, while the recorder gets ten times that value: tick 10
            // gives 100.
            assertEquals(x > 0 ? "10" : "1", ((TextView) activity.findViewById(R.id.tv_speedup)).getText().toString());
            touch(zoomIn, MotionEvent.ACTION_UP, 0);
        }
        // A press and release at x = 400, the bar's right edge, with no move in between.
        touch(bar, MotionEvent.ACTION_DOWN, 400);
        touch(bar, MotionEvent.ACTION_UP, 400);
        touch(zoomIn, MotionEvent.ACTION_DOWN, 0);
        assertEquals(100, ptz().getInt("speed")); // a tap at the end of the bar, no drag
    }

    @Test
    public void fisheyeModeChangeReachesTheRecorder() throws Exception {
        // Checks that the tool is visible on screen, not just present in the layout.
        assertTrue(cell.getRoot().findViewById(R.id.tv_fisheye).isShown()); // the IPC's channel status says fisheye
        click(cell.getRoot().findViewById(R.id.tv_fisheye));
        assertEquals(1, fishEyeMode()); // the desk mount's original view
        click(text(fishEyePanel(), R.string.LIVE_FISHEYE_VIEW));
        // Choosing the 4-way view in the view menu changes the recorder's preview mode to 11.
        click(text(fishEyePanel(), R.string.LIVE_FISHEYE_4WAY));
        assertEquals(11, fishEyeMode());
        click(text(fishEyePanel(), R.string.LIVE_CLOSE));
        // Closing the panel resets the mode to 18.
        assertEquals(18, fishEyeMode());
        assertFalse(fishEyePanel().isShown());
    }

    @Test
    public void cylinderAnd2WayOnlyOnCeilingAndDeskMounts() throws Exception {
        click(cell.getRoot().findViewById(R.id.tv_fisheye));
        // Picking the wall mount changes the mode to 12. Its view menu then hides cylinder and
        // 2-way, and flat gives 13.
        click(text(fishEyePanel(), R.string.LIVE_FISHEYE_WALL));
        assertEquals(12, fishEyeMode());
        click(text(fishEyePanel(), R.string.LIVE_FISHEYE_VIEW));
        assertFalse(text(fishEyePanel(), R.string.LIVE_FISHEYE_CYLINDER).isShown());
        assertFalse(text(fishEyePanel(), R.string.LIVE_FISHEYE_2WAY).isShown());
        click(text(fishEyePanel(), R.string.LIVE_FISHEYE_FLAT));
        assertEquals(13, fishEyeMode());

        // After switching to a ceiling mount, flat is hidden and cylinder gives 5.
        click(text(fishEyePanel(), R.string.LIVE_FISHEYE_MOUNT));
        click(text(fishEyePanel(), R.string.LIVE_FISHEYE_CEIL));
        click(text(fishEyePanel(), R.string.LIVE_FISHEYE_VIEW));
        assertFalse(text(fishEyePanel(), R.string.LIVE_FISHEYE_FLAT).isShown());
        click(text(fishEyePanel(), R.string.LIVE_FISHEYE_CYLINDER));
        assertEquals(5, fishEyeMode());
    }

    /** The recorder's PTZ state of the channel. */
    private static JSONObject ptz() throws Exception {
        // The only device is at index 0. getParam returns JSON keyed by channel number as a
        // string, and "0" is the only channel.
        RSDevice dome = DeviceRepostiory.INSTANCE.getList().get(0);
        return new JSONObject(DeviceSdk.getParam(dome.getmConnection().getSession(), "ptz")).getJSONObject("0");
    }

    /** The fisheye view of the recorder's one preview, the cell's (18: none). */
    private static int fishEyeMode() throws Exception {
        // PREVIEWS is a private static map inside DeviceSdk. Only the cell's preview is open, so
        // its first value is that preview and its private fishEyeMode is read.
        Field previews = DeviceSdk.class.getDeclaredField("PREVIEWS");
        previews.setAccessible(true);
        Object preview = ((Map<?, ?>) previews.get(null)).values().iterator().next();
        Field mode = preview.getClass().getDeclaredField("fishEyeMode");
        mode.setAccessible(true);
        return mode.getInt(preview);
    }

    private View ptzPanel() {
        return activity.findViewById(R.id.ll_pzt_tool);
    }

    private View fishEyePanel() {
        // The fisheye panel is the second child of the live panels container.
        return ((ViewGroup) activity.findViewById(R.id.ll_live_panels)).getChildAt(1);
    }

    /**
     * Depth-first search for the TextView whose text equals the string resource. It returns null
     * when none matches, and a caller clicking that null fails the test.
     */
    private static View text(View view, int text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(view.getContext().getString(text))) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = text(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private static void touch(View view, int action, float x) {
        // Event times are 0 and y is fixed at 10, inside the 48-pixel bar; only x and the action
        // vary.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 10, 0));
    }

    private static void layout(View list, int height) {
        // Width is always 500; the caller chooses the height, enough for the rows a test reaches.
        list.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 500, height);
    }

    private static void click(View view) {
        view.performClick();
        settle();
    }

    private static void settle() {
        DeviceSdk.flush();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
