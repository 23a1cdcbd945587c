package com.dallatia.camviewplus.serverlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallatia.camviewplus.DallaTiaApplication;
import com.dallatia.camviewplus.MainActivity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.db.GreenDaoHelper;
import com.dallatia.camviewplus.model.DeviceModel;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.sdkwrapper.DeviceSdk;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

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

@RunWith(RobolectricTestRunner.class)
public class ServerListFragmentTest {
    /** Two IPC recorders; the second is saved with a wrong password. */
    static final String RECORDERS = ("{'10.0.0.1': {'user': 'admin', 'password': 'pw', 'reply': {'DeviceName': 'Front',"
            + " 'HighType': 768, 'ChannelNum': 1, 'AnalogChNum': 1, 'PushType': 1, 'MacAddr': 'AA', 'p2pId': 'P1',"
            + " 'ControlBitArray': [0], 'PageControl': 0, 'ZeroChFlag': 0, 'AlarmOutNum': 0, 'RemoteFtpUpgradeSupport': 0}},"
            + " '10.0.0.2': {'user': 'admin', 'password': 'pw', 'reply': {}}}").replace('\'', '"');

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Writes the recorders, saves devices (address, password, name) and starts the app with them. */
    public static void start(TemporaryFolder folder, String... devices) throws Exception {
        File file = folder.newFile(DeviceSdk.FILE_NAME);
        Files.write(file.toPath(), RECORDERS.getBytes(StandardCharsets.UTF_8));
        System.setProperty(DeviceSdk.PROPERTY, file.getPath());
        for (int i = 0; i < devices.length; i += 3) {
            DeviceModel model = new DeviceModel();
            model.setAddress(devices[i]);
            model.setPort(9000);
            model.setUserName("admin");
            model.setPassword(devices[i + 1]);
            model.setDevName(devices[i + 2]);
            GreenDaoHelper.getDeviceModelDao().insert(model);
        }
        DallaTiaApplication.getInstance().onCreate();
        settle();
    }

    public static void settle() {
        DeviceSdk.flush();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first view under root of the type, showing text when text is given. */
    public static <T extends View> T find(View root, Class<T> type, String text) {
        if (type.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString()))) return type.cast(root);
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type, text);
            if (found != null) return found;
        }
        return null;
    }

    public static void clickInDialog(String button) {
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), Button.class, button).performClick();
        settle();
    }

    @After
    public void logout() {
        for (RSDevice device : DeviceRepostiory.INSTANCE.getList()) device.logout();
        System.clearProperty(DeviceSdk.PROPERTY);
    }

    @Test
    public void rowsShowTheDevicesAndTheirActionsChangeThem() throws Exception {
        start(folder, "10.0.0.1", "pw", "", "10.0.0.2", "bad", "Door");
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_device_list, 0);
        settle();
        RecyclerView list = activity.findViewById(R.id.device_recycler);
        assertEquals(2, list.getChildCount());
        assertRow(list, 0, "Door", "10.0.0.2", activity.getString(R.string.SERVERLIST_CONNECT_USER_ERROR));
        assertRow(list, 1, "Front", "10.0.0.1", activity.getString(R.string.SERVERLIST_CONNECTED));

        list.getChildAt(1).findViewById(R.id.iv_sticky).performClick();
        settle();
        assertRow(list, 0, "Front", "10.0.0.1", activity.getString(R.string.SERVERLIST_CONNECTED));
        GreenDaoHelper.getDaoSession().clear();
        assertTrue(GreenDaoHelper.getDeviceModelDao().load(DeviceRepostiory.INSTANCE.getList().get(0).getModel().getPrimaryKey()).getTop());

        list.getChildAt(0).findViewById(R.id.tv_dev_name).performClick();
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), EditText.class, null).setText("Attic");
        clickInDialog("OK");
        assertRow(list, 0, "Attic", "10.0.0.1", activity.getString(R.string.SERVERLIST_CONNECTED));
        GreenDaoHelper.getDaoSession().clear();
        assertEquals("Attic", GreenDaoHelper.getDeviceModelDao().queryRaw("WHERE ADDRESS = ?", "10.0.0.1").get(0).getDevName());

        list.getChildAt(0).findViewById(R.id.iv_device_qr_code).performClick();
        Bitmap qr = ((BitmapDrawable) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ImageView.class, null).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        assertEquals("{\"Address\":\"10.0.0.1\",\"Port\":9000,\"UserName\":\"admin\"}", new QRCodeReader().decode(
                new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText());

        list.getChildAt(1).findViewById(R.id.iv_delete).performClick();
        clickInDialog("OK");
        assertEquals(1, list.getChildCount());
        assertEquals(1, GreenDaoHelper.getDeviceModelDao().count());

        list.getChildAt(0).findViewById(R.id.iv_preview).performClick();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("Live").isAdded());
    }

    private static void assertRow(RecyclerView list, int row, String name, String address, String state) {
        View view = list.getChildAt(row);
        assertEquals(name, ((TextView) view.findViewById(R.id.tv_dev_name)).getText().toString());
        assertEquals(address, ((TextView) view.findViewById(R.id.tv_dev_ip_id)).getText().toString());
        assertEquals(state, ((TextView) view.findViewById(R.id.tv_dev_connection_status)).getText().toString());
    }
}
