/*
 * Tests adding and editing devices through DeviceAddActivity and changing a password through
 * DeviceModifyPswActivity. It uses start, settle and find from ServerListFragmentTest to set up
 * the test and run pending work. Activities are reached by the click helper, which moves past
 * BaseActivity's double-click guard, checks the started class and builds it. A QR payload arrives
 * as the "decode_content" extra. Saves check the repository list, the database and toast text. The
 * After method logs every device out and clears the DeviceSdk system property.
 */
package com.dallatia.camviewplus.deviceedit;

import static com.dallatia.camviewplus.serverlist.ServerListFragmentTest.find;
import static com.dallatia.camviewplus.serverlist.ServerListFragmentTest.settle;
import static com.dallatia.camviewplus.serverlist.ServerListFragmentTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dallatia.camviewplus.MainActivity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.BaseActivity;
import com.dallatia.camviewplus.db.GreenDaoHelper;
import com.dallatia.camviewplus.model.DeviceModel;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.sdkwrapper.DeviceSdk;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class DeviceAddActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void logout() {
        // Devices logged in by a test would otherwise stay connected into the next one.
        for (RSDevice device : DeviceRepostiory.INSTANCE.getList()) device.logout();
        System.clearProperty(DeviceSdk.PROPERTY);
    }

    /** The list screen, opened from the drawer. */
    private static ActivityController<MainActivity> deviceList() {
        // Picking the drawer item switches MainActivity to the device list, which settle lets
        // load.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ((NavigationView) controller.get().findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_device_list, 0);
        settle();
        return controller;
    }

    /** Clicks view in activity's screen and returns the activity this starts, created. */
    private static <T extends Activity> T click(Activity activity, View view, Class<T> type) {
        BaseActivity.isOnDoubleClick(0); // then a second later: past BaseActivity's double-click guard
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        // getNextStartedActivity returns null if the click started nothing, and getComponent below
        // then throws.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T started = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return started;
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** The text of the last toast (ToastUtils shows it in a view of its own). */
    static String toast() {
        return find(ShadowToast.getLatestToast().getView(), TextView.class, null).getText().toString();
    }

    private static void save(DeviceAddActivity activity) {
        activity.findViewById(R.id.tv_save_device).performClick();
        settle();
    }

    @Test
    public void addedDeviceIsSavedLogsInAndShowsInTheList() throws Exception {
        start(folder);
        ActivityController<MainActivity> list = deviceList();
        DeviceAddActivity add = click(list.get(), list.get().findViewById(R.id.btn_add_device), DeviceAddActivity.class);
        // A new device's port field starts at "9000".
        assertEquals("9000", ((TextView) add.findViewById(R.id.et_port)).getText().toString());
        type(add, R.id.et_address, "10.0.0.1");
        type(add, R.id.dev_password, "pw");
        save(add);

        assertTrue(add.isFinishing());
        assertEquals(1, GreenDaoHelper.getDeviceModelDao().count());
        // Saving also logs the device in.
        assertTrue(DeviceRepostiory.INSTANCE.getList().get(0).isConnected.get());
        // Pausing and resuming the list makes it reload, so the new row shows.
        list.pause().resume();
        settle();
        RecyclerView rows = list.get().findViewById(R.id.device_recycler);
        // No name was typed, yet the row shows "Front".
        assertEquals("Front", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_dev_name)).getText().toString());
    }

    @Test
    public void editedDeviceIsSavedUnlessItTakesAnotherDevicesAddress() throws Exception {
        start(folder, "10.0.0.1", "pw", "", "10.0.0.2", "bad", "Door");
        ActivityController<MainActivity> list = deviceList();
        RecyclerView rows = list.get().findViewById(R.id.device_recycler);
        DeviceAddActivity edit = click(list.get(), rows.getChildAt(1).findViewById(R.id.iv_edit), DeviceAddActivity.class);
        assertEquals("10.0.0.1", ((TextView) edit.findViewById(R.id.et_address)).getText().toString());
        type(edit, R.id.et_address, "10.0.0.2");
        type(edit, R.id.et_port, "9001");
        type(edit, R.id.et_user, "root");
        save(edit);
        assertFalse(edit.isFinishing());
        assertEquals(edit.getString(R.string.SERVERLIST_ALERTOR_CONTENT_DEVICE_EXIST), toast());
        DeviceModel model = DeviceRepostiory.INSTANCE.getList().get(1).getModel();
        assertEquals("10.0.0.1", model.getAddress());
        assertEquals(9000, model.getPort());
        // The refused save changed nothing: the typed port and user are not applied to the model
        // either.
        assertEquals("admin", model.getUserName());

        // Back on its own address, the save goes through with port 9001 and user "root".
        type(edit, R.id.et_address, "10.0.0.1");
        save(edit);
        assertTrue(edit.isFinishing());
        // Clears the entity cache, so load reads the stored row.
        GreenDaoHelper.getDaoSession().clear();
        assertEquals(9001, GreenDaoHelper.getDeviceModelDao().load(model.getPrimaryKey()).getPort());
    }

    @Test
    public void passwordChangeChecksTheFieldsAndReachesTheRecorder() throws Exception {
        start(folder, "10.0.0.1", "pw", "Front", "10.0.0.2", "bad", "Door");
        // "position" picks the device by its index in the repository list.
        Intent intent = new Intent().putExtra("position", 1);
        DeviceAddActivity edit = Robolectric.buildActivity(DeviceAddActivity.class, intent).setup().get();
        settle();
        DeviceSdk.deliver("10.0.0.1", "MsgDevNameChange", "{\"Name\": \"Alpha\"}"); // the list sorts it first now
        settle();
        DeviceModifyPswActivity change = click(edit, edit.findViewById(R.id.btn_modify_psw), DeviceModifyPswActivity.class);
        // Each row holds original, new and repeat passwords, then the name of the expected error
        // string; null means accepted. The wrong original, a mismatched repeat and a reused
        // password are refused in turn, and "np" passes.
        String[][] tries = {{"x", "a", "a", "SERVERLIST_MODIFY_DEVICE_VERIFY_ORIGINAL_PASSWORD_ERROR_TIP"},
                {"pw", "a", "b", "SERVERLIST_MODIFY_DEVICE_VERIFY_NEW_PASSWORD_ERROR_TIP"},
                {"pw", "pw", "pw", "SERVERLIST_MODIFY_DEVICE_VERIFY_NEW_PASSWORD_SAME_TIP"}, {"pw", "np", "np", null}};
        for (String[] attempt : tries) {
            type(change, R.id.et_original_psw, attempt[0]);
            type(change, R.id.et_new_psw, attempt[1]);
            type(change, R.id.et_verify_psw, attempt[2]);
            change.findViewById(R.id.btn_modify_psw_confirm).performClick();
            settle();
            // Only the accepted try finishes the screen.
            assertEquals(attempt[3] == null, change.isFinishing());
            // Looks up the string resource by its name to compare it with the toast.
            if (attempt[3] != null) assertEquals(change.getString(change.getResources().getIdentifier(attempt[3], "string", change.getPackageName())), toast());
        }
        // Code 2 marks a changed password.
        assertEquals(2, shadowOf(change).getResultCode());
        // The result is handed over by hand, with the child's own intent as the request.
        shadowOf(edit).receiveResult(change.getIntent(), 2, shadowOf(change).getResultIntent());
        // The edit form now holds the new password.
        assertEquals("np", ((TextView) edit.findViewById(R.id.dev_password)).getText().toString());

        save(edit);
        RSDevice device = DeviceRepostiory.INSTANCE.getList().get(1); // "Front" again on its new login
        assertEquals("np", device.getPassword());
        assertTrue(device.isConnected.get()); // the recorder now takes the new password
    }

    private static DeviceAddActivity open(String decodeContent) {
        // Opens the add screen as a scanned code would, with its text in "decode_content".
        DeviceAddActivity add = Robolectric.buildActivity(DeviceAddActivity.class, new Intent().putExtra("decode_content", decodeContent)).setup().get();
        settle();
        return add;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void qrCodeJsonOrTextPrefillsTheNewDevice() throws Exception {
        start(folder);
        // A JSON payload fills address, port and user from its Address, Port and UserName fields.
        DeviceAddActivity add = open("{\"Address\":\"10.0.0.9\",\"Port\":9100,\"UserName\":\"guest\"}");
        assertEquals("10.0.0.9 9100 guest", text(add, R.id.et_address) + " " + text(add, R.id.et_port) + " " + text(add, R.id.et_user));
        add.findViewById(R.id.iv_alarm_tip).performClick();
        settle();
        // The alarm tip opens a dialog.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        add = open("RSV0012345");
        // Plain text becomes the address, with port 9000 and user admin as defaults, and the alarm
        // tip is hidden.
        assertEquals("RSV0012345 9000 admin", text(add, R.id.et_address) + " " + text(add, R.id.et_port) + " " + text(add, R.id.et_user));
        assertEquals(View.GONE, add.findViewById(R.id.iv_alarm_tip).getVisibility());
    }

    @Test
    public void addRefusesAKnownAddressAndAHundredAndFirstDevice() throws Exception {
        start(folder, "10.0.0.1", "pw", "Front");
        DeviceAddActivity add = open("10.0.0.1");
        save(add);
        // An address already in the list is refused.
        assertEquals(add.getString(R.string.SERVERLIST_ALERTOR_CONTENT_DEVICE_EXIST), toast());

        // Adds 99 blank devices, for 100 in the list, which is the limit.
        for (int i = 1; i < 100; i++) DeviceRepostiory.INSTANCE.getList().add(new RSDevice(new DeviceModel()));
        type(add, R.id.et_address, "10.0.0.5");
        save(add);
        // The next device is refused with the limit message, formatted with 100.
        assertEquals(add.getString(R.string.SERVERLIST_MAX_DEVICE_NUMBER_LIMIT, 100), toast());
        assertFalse(add.isFinishing());
        // The blank devices were only added to the list, so the one row counted is the device
        // start() stored; neither refused save wrote to the database.
        assertEquals(1, GreenDaoHelper.getDeviceModelDao().count());
    }
}
