/*
 * Tests how DeviceRepostiory logs devices in and follows their recorders, which DeviceSdk serves
 * from the RECORDERS JSON. Devices reach the repository in three ways: saved and loaded at
 * application start, inserted directly, or edited with updateDevice. The tests check connection
 * state, channel lists and online flags, the zero channel, and fields derived from the login
 * reply. They also check that changes persist through GreenDao. No activity is started, and
 * settle() flushes DeviceSdk, then runs the main looper.
 */
package com.dallatia.camviewplus.model.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dallatia.camviewplus.DallaTiaApplication;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.db.GreenDaoHelper;
import com.dallatia.camviewplus.model.DeviceModel;
import com.dallatia.sdkwrapper.DeviceSdk;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DeviceRepostioryTest {
    /** An NVR with 4 channels (channel 1 offline) and a zero channel; an IPC with capability bits. */
    private static final String RECORDERS = ("{'10.0.0.1': {'user': 'admin', 'password': 'pw', 'reply': {"
            + "'DeviceName': 'Front', 'HighType': 256, 'ChannelNum': 4, 'AnalogChNum': 0, 'PushType': 2,"
            + " 'MacAddr': 'AA', 'p2pId': 'P1', 'ControlBitArray': [0], 'ZeroChFlag': 1, 'AlarmOutNum': 0, 'RemoteFtpUpgradeSupport': 0},"
            + " 'channels': [{'Channel': 0, 'Status': 2}, {'Channel': 1, 'Status': 0}, {'Channel': 2, 'Status': 2},"
            + " {'Channel': 3, 'Status': 2}]},"
            + "'10.0.0.2': {'user': 'admin', 'password': 'pw', 'reply': {'DeviceName': 'Door', 'HighType': 768,"
            + " 'ChannelNum': 1, 'AnalogChNum': 1, 'PushType': 1, 'MacAddr': 'BB', 'p2pId': 'P2',"
            + " 'ControlBitArray': [0, 268435456, 0, 0, 10240], 'PageControl': 0, 'UserSetRight': 8, 'ZeroChFlag': 1, 'AlarmOutNum': 0, 'RemoteFtpUpgradeSupport': 0}}}")
            .replace('\'', '"');

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final DeviceRepostiory repository = DeviceRepostiory.INSTANCE;

    @Before
    public void recorders() throws Exception {
        // Only the recorder file is prepared here; each test chooses how its device enters the
        // repository.
        File file = folder.newFile(DeviceSdk.FILE_NAME);
        Files.write(file.toPath(), RECORDERS.getBytes(StandardCharsets.UTF_8));
        System.setProperty(DeviceSdk.PROPERTY, file.getPath());
    }

    @After
    public void logout() {
        for (RSDevice device : repository.getList()) device.logout();
        System.clearProperty(DeviceSdk.PROPERTY);
    }

    @Test
    public void savedDeviceLogsInAtStartAndFollowsTheRecorder() {
        GreenDaoHelper.getDeviceModelDao().insert(model("10.0.0.1", "pw"));
        DallaTiaApplication.getInstance().onCreate();
        settle();

        RSDevice device = repository.getList().get(0);
        assertTrue(device.isConnected.get());
        assertEquals("Front", device.deviceNameObservable.get());
        assertEquals("AA", device.getModel().getPushID());
        // Four channels plus the zero channel give 5. Channel 1 reported Status 0, so it stays
        // offline.
        assertEquals(5, device.getChannelList().size());
        assertFalse(device.getChannelList().get(1).isOnline.get());

        // A name-change message from the recorder updates both the observable and the saved model.
        DeviceSdk.deliver("10.0.0.1", "MsgDevNameChange", "{\"Name\":\"Back\"}");
        settle();
        assertEquals("Back", device.deviceNameObservable.get());
        // Clearing the DAO session drops its cached entities, so loadAll reads the database rather
        // than the in-memory object.
        GreenDaoHelper.getDaoSession().clear();
        assertEquals("Back", GreenDaoHelper.getDeviceModelDao().loadAll().get(0).getDevName());

        // A second start reloads the saved channels instead of adding them again.
        DallaTiaApplication.getInstance().onCreate();
        // A second start must reuse the five saved channels; both the list and the table stay at
        // 5, not 10.
        settle();
        assertEquals(5, repository.getList().get(0).getChannelList().size());
        assertEquals(5, GreenDaoHelper.getChannelModelDao().count());
    }

    @Test
    public void wrongPasswordLogsOutAndAnEditedPasswordLogsIn() throws Exception {
        RSDevice device = new RSDevice(model("10.0.0.2", "bad"));
        // The insert is accepted even though login will fail later with the wrong password.
        assertTrue(repository.insertDevice(device));
        settle();
        assertEquals(DallaTiaApplication.getInstance().getString(R.string.SERVERLIST_CONNECT_USER_ERROR), device.mConnectionState.get());
        assertFalse(device.isConnected.get());
        assertNull(device.getmConnection());
        // A second device at the same address is refused, whatever its password.
        assertFalse(repository.insertDevice(new RSDevice(model("10.0.0.2", "pw"))));

        device.getModel().setPassword("pw");
        assertTrue(repository.updateDevice(device));
        settle();
        assertTrue(device.isConnected.get());
        // After the edited password logs in, the model's password is expected to be empty.
        assertEquals("", device.getModel().getPassword());
    }

    @Test
    public void nvrChannelsGoOnlineWithTheStatusMessageAndZeroChannelWithItsReport() throws Exception {
        // Runs anything already queued, so the single runOneTask calls below step only through the
        // login's tasks.
        shadowOf(Looper.getMainLooper()).idle();
        RSDevice device = new RSDevice(model("10.0.0.1", "pw"));
        repository.insertDevice(device);
        DeviceSdk.flush();
        // After the first task, the channel list exists but neither the device nor channel 0 is
        // online yet. The second task marks both, leaving channel 1 offline.
        shadowOf(Looper.getMainLooper()).runOneTask();
        List<RSChannel> channels = device.getChannelList();
        assertFalse(device.isConnected.get());
        assertFalse(channels.get(0).isOnline.get());

        shadowOf(Looper.getMainLooper()).runOneTask();
        assertTrue(device.isConnected.get());
        assertTrue(channels.get(0).isOnline.get());
        assertFalse(channels.get(1).isOnline.get());

        // The zero channel follows the four real ones at index 4. It starts named "Zip Camera" and
        // hidden until the recorder reports it online.
        RSChannel zero = channels.get(4);
        assertTrue(zero.isZeroChannel.get());
        assertEquals("Zip Camera", zero.getModel().getChannelName());
        assertFalse(zero.isShowZeroChannel.get());
        DeviceSdk.deliver("10.0.0.1", "MsgDevStatReport", "{\"Channel\":4,\"Status\":2}");
        settle();
        assertTrue(zero.isOnline.get());
        assertTrue(zero.isShowZeroChannel.get());
    }

    @Test
    public void capabilitiesFollowTheLoginReplyBits() throws Exception {
        RSDevice device = new RSDevice(model("10.0.0.2", "pw"));
        // Permissions come from the login reply, so before login the device has none.
        assertFalse(device.hasPermission(3));
        repository.insertDevice(device);
        settle();

        assertEquals(RSDefine.RSDeviceType.IPC, device.getmDeviceType());
        // The IPC's reply has ZeroChFlag 1, yet no zero channel is added.
        assertEquals(1, device.getChannelList().size()); // an IPC has no zero channel
        assertTrue(device.getChannelList().get(0).isOnline.get());
        // With PushType 1 the push ID is the reply's p2pId. In the first test, PushType 2 took
        // MacAddr instead.
        assertEquals("P2", device.getModel().getPushID());
        // Capabilities are expected from the reply's ControlBitArray: 60 supported, 59 not.
        assertTrue(device.supportByControlBitArray(60));
        assertFalse(device.supportByControlBitArray(59));
        assertTrue(device.isStationDevice());
        assertEquals(1, device.getModel().getSupportPersonRecord());
        assertTrue(device.hasPermission(3));
        assertFalse(device.hasPermission(2));
        assertFalse(device.isSupportDoubleStreamPlayback());
    }

    private static DeviceModel model(String address, String password) {
        DeviceModel model = new DeviceModel();
        model.setAddress(address);
        model.setPort(9000);
        model.setUserName("admin");
        model.setPassword(password);
        return model;
    }

    private static void settle() {
        // Flushing first lets tasks posted during the flush run in the same idle.
        DeviceSdk.flush();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
