/*
 * Checks the privacy-policy screen in both of its uses. At first start MainActivity opens it with
 * agree and disagree buttons. From the drawer it opens as a plain reader. Each test takes the
 * policy intent that MainActivity started and builds it with the policy helper. setUp resets
 * BaseActivity's static start times and advances the clock, so the first start is not dropped.
 * Agreeing stores the agreePrivacy preference, and disagreeing or clearing data finishes
 * MainActivity too.
 */
package com.dallatia.camviewplus.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dallatia.camviewplus.MainActivity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.BaseActivity;
import com.dallatia.camviewplus.db.GreenDaoHelper;
import com.dallatia.camviewplus.model.DeviceModel;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.utils.PreferenceHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PrivacyPolicyActivityTest {
    /**
     * Built fresh in each setUp; with agreePrivacy unset, it starts the policy screen at once.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // BaseActivity drops a start within 300 ms of the previous one; its static start times
        // outlive a test, the clock does not.
        Field times = BaseActivity.class.getDeclaredField("TIME_ARRAY");
        // TIME_ARRAY is private, so reflection must open it before it can be read.
        times.setAccessible(true);
        // Setting every slot to 0 makes every earlier start look long past.
        Arrays.fill((long[]) times.get(null), 0);
        // The clock starts near zero in each test, so one second lifts it past the 300 ms window
        // counted from those zeroed times.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        main = Robolectric.setupActivity(MainActivity.class);
    }

    private PrivacyPolicyActivity policy(Intent intent) {
        // Fails early if MainActivity started something other than the policy.
        assertEquals(PrivacyPolicyActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(PrivacyPolicyActivity.class, intent).setup().get();
    }

    @Test
    public void firstStartShowsThePolicyUntilAgreed() {
        PrivacyPolicyActivity activity = policy(shadowOf(main).getNextStartedActivity());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.agree_layout).getVisibility());
        WebView web = activity.findViewById(R.id.privacy_webview);
        // A first start shows the agree bar and loads the policy page.
        assertEquals("https://smartguardian.client.example/privacy-policy", shadowOf(web).getLastLoadedUrl());

        activity.findViewById(R.id.btn_agree).performClick();
        assertTrue(activity.isFinishing());
        // Agreeing stores agreePrivacy as true; the false default shows that a value was written.
        assertTrue(PreferenceHelper.getBoolean(activity, "agreePrivacy", false));
        // The new MainActivity must come more than 300 ms after the last start or it would be
        // dropped.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        // Once agreed, a new MainActivity starts nothing.
        assertNull(shadowOf(Robolectric.setupActivity(MainActivity.class)).getNextStartedActivity());
    }

    @Test
    public void clearingDataWithADeviceSavedEmptiesTheDatabaseAndExits() throws Exception {
        DeviceModel model = new DeviceModel();
        model.setAddress("10.0.0.9");
        model.setPort(9000);
        model.setUserName("admin");
        model.setPassword("pw");
        // Puts one row in the database, so the clear below has something to delete.
        DeviceRepostiory.INSTANCE.insertDevice(new RSDevice(model));
        PrivacyPolicyActivity activity = policy(shadowOf(main).getNextStartedActivity());
        activity.clearDataAndExitApp();
        // The row count drops to 0, and MainActivity is finishing as well.
        assertEquals(0, GreenDaoHelper.getDeviceModelDao().count());
        assertTrue(main.isFinishing());
    }

    @Test
    public void disagreeExitsTheApp() {
        PrivacyPolicyActivity activity = policy(shadowOf(main).getNextStartedActivity());
        activity.findViewById(R.id.btn_disagree).performClick();
        // Read with a true default, a false result means disagreeing stored false.
        assertFalse(PreferenceHelper.getBoolean(activity, "agreePrivacy", true));
        assertTrue(activity.isFinishing());
        assertTrue(main.isFinishing());
    }

    @Test
    public void drawerOpensAReaderThatShowsNoInternetOnAFailedLoad() {
        // Drains the first-start policy intent, so the next started activity is the drawer's.
        shadowOf(main).getNextStartedActivity();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_privacy, 0);
        PrivacyPolicyActivity activity = policy(shadowOf(main).getNextStartedActivity());
        // Opened from the drawer, the screen hides the agree bar.
        assertEquals(View.GONE, activity.findViewById(R.id.agree_layout).getVisibility());
        WebView web = activity.findViewById(R.id.privacy_webview);
        View noInternet = activity.findViewById(R.id.no_internet_layout);
        // The WebView's client is called directly to stand for a failed host lookup.
        shadowOf(web).getWebViewClient().onReceivedError(web, WebViewClient.ERROR_HOST_LOOKUP, "offline", "https://smartguardian.client.example/privacy-policy");
        assertEquals(View.VISIBLE, noInternet.getVisibility());

        // Refresh hides the no-internet view and reloads the page exactly once.
        activity.findViewById(R.id.refresh_internet).performClick();
        assertEquals(View.GONE, noInternet.getVisibility());
        assertEquals(1, shadowOf(web).getReloadInvocations());
        activity.findViewById(R.id.iv_title_menu).performClick();
        assertTrue(activity.isFinishing());
        // Closing the reader finishes only itself; MainActivity stays.
        assertFalse(main.isFinishing());
    }
}
