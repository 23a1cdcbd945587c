/*
 * Drives the feedback flow end to end: the drawer opens the feedback form, the picker adds
 * devices, and the send button ends in an email intent with a zipped log attached. Devices are put
 * straight into the DeviceRepostiory singleton's list, and the After method empties that list so
 * other tests see none. The test writes a marker log line first, and it checks that this line
 * turns up in the app.log entry of the zip written to AppFileUtils.ZIP_DIR_PATH. Between activity
 * starts the clock is moved past BaseActivity's start guard.
 */
package com.dallatia.camviewplus.about;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dallatia.camviewplus.MainActivity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.model.DeviceModel;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.utils.AppFileUtils;
import com.dallatia.camviewplus.utils.AppLog2;
import com.dallatia.camviewplus.utils.PreferenceHelper;
import com.dallatia.camviewplus.utils.settings.ProductSelector;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Scanner;
import java.util.zip.ZipFile;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @After
    public void clear() {
        // The repository is a static singleton, so devices added here would otherwise leak into
        // later tests in the same process.
        DeviceRepostiory.INSTANCE.getList().clear();
    }

    @Test
    public void formWithPickedDevicesSendsTheZippedLogByEmail() throws Exception {
        // Keys 7, 9 and 11 come back in the device field as "name : key" lines.
        device("Cam1", 7);
        device("Cam2", 9);
        device("Cam3", 11);
        // This is the line later searched for in the archived app.log, as "E/FeedbackTest: marker
        // 42".
        AppLog2.e("FeedbackTest", "marker %d", 42);
        // With the policy already agreed, MainActivity starts no privacy screen, and the next
        // started activity is the feedback form.
        PreferenceHelper.setBoolean(RuntimeEnvironment.getApplication(), "agreePrivacy", true);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        later();
        main.onNavigationItemSelected(((NavigationView) main.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_feedback));
        // The intent that the drawer item started is built into a real FeedbackActivity.
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        later();
        TextView send = feedback.findViewById(R.id.feedback_send);
        // The trailing "*" on the name hint marks the field as required.
        assertEquals(feedback.getString(R.string.ABOUT_FEEDBACK_HINT_FULL_NAME) + "*", ((TextView) feedback.findViewById(R.id.feedback_name)).getHint().toString());
        type(feedback, R.id.feedback_name, "Ann");
        type(feedback, R.id.feedback_email, "ann@mail.example");
        type(feedback, R.id.feedback_details, "No video");
        // Name, email and details are filled in, yet sending stays off until at least one device
        // is picked.
        assertFalse(send.isEnabled());

        // The device field opens the picker; the first and third devices are picked.
        feedback.findViewById(R.id.feedback_device).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(feedback).getNextStartedActivityForResult();
        Activity picker = Robolectric.buildActivity(FeedbackDeviceActivity.class, pick.intent).setup().get();
        ListView list = picker.findViewById(R.id.feedback_device_list);
        // populateItems lays out the list's rows so that getChildAt returns them for the clicks.
        shadowOf(list).populateItems();
        list.performItemClick(list.getChildAt(0), 0, 0);
        // Positions 0 and 2 pick Cam1 (key 7) and Cam3 (key 11); Cam2 is left out.
        list.performItemClick(list.getChildAt(2), 2, 2);
        picker.findViewById(R.id.feedback_device_ok).performClick();
        // Robolectric does not deliver results between activities, so the picker's result code and
        // intent are handed to the form by hand.
        shadowOf(feedback).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        later();
        assertEquals("Cam1 : 7\nCam3 : 11\n", ((TextView) feedback.findViewById(R.id.feedback_device)).getText().toString());
        assertTrue(send.isEnabled());
        // Clearing the details turns sending off again, so details are required as well.
        type(feedback, R.id.feedback_details, "");
        assertFalse(send.isEnabled());
        type(feedback, R.id.feedback_details, "No video");

        send.performClick();
        ShadowActivity.IntentForResult mail = null;
        // Polls up to 200 times at 20 ms, about 4 s, running the main looper each time until the
        // form has started the mail activity; if nothing comes, mail stays null and the next line
        // fails.
        for (int i = 0; i < 200 && mail == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            mail = shadowOf(feedback).getNextStartedActivityForResult();
        }
        // The form starts the mail chooser with request code 2.
        assertEquals(2, mail.requestCode);
        Intent intent = mail.intent;
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertArrayEquals(ProductSelector.productConfig.getFeedbackEmail(), intent.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("AndroidCamView Plus Version: 2.1.20(build003)", intent.getStringExtra(Intent.EXTRA_SUBJECT));
        // The body starts with the issue line, then Contact, the picked devices, and Feedback, in
        // that order.
        assertTrue(intent.getStringExtra(Intent.EXTRA_TEXT).startsWith(feedback.getString(R.string.ABOUT_FEEDBACK_EXT_ISSUE) + "\nContact : ann@mail.example\nDevices: \nCam1 : 7\nCam3 : 11\n\nFeedback : No video\n"));
        Uri archive = intent.getParcelableExtra(Intent.EXTRA_STREAM);
        // The archive name carries today's date as yyyyMMdd, e.g. "CamView
        // Plus_Android_20240105.zip".
        String name = "CamView Plus_Android_" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + ".zip";
        assertEquals(Uri.parse("content://com.dallatia.camviewplus.fileprovider/feedback").buildUpon().appendPath(name).build(), archive);
        try (ZipFile zip = new ZipFile(new File(AppFileUtils.ZIP_DIR_PATH, name))) {
            // The "\\A" delimiter makes next() return the whole entry as a single token.
            Scanner log = new Scanner(zip.getInputStream(zip.getEntry("app.log")), "UTF-8").useDelimiter("\\A");
            assertTrue(log.next().contains("E/FeedbackTest: marker 42"));
        }
    }

    /**
     * Adds a device only to the in-memory list, not to the database.
     */
    private static void device(String name, long key) {
        DeviceModel model = new DeviceModel();
        model.setDevName(name);
        model.setPrimaryKey(key);
        DeviceRepostiory.INSTANCE.getList().add(new RSDevice(model));
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
        // Runs work that the text change posted, so the send button's enabled state is current
        // before the assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Past BaseActivity's 300 ms guard against double starts. */
    private static void later() {
        // idleFor also moves the looper's clock forward by one second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
