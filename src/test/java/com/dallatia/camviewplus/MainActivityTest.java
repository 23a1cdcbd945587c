/*
 * Launches MainActivity under Robolectric and checks three things: that the product settings
 * chosen are of type OemConfig73, that the "Live" fragment is shown first, and that the drawer
 * switches to the device list and back to live.
 */
package com.dallatia.camviewplus;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.NavigationView;

import com.dallatia.camviewplus.utils.settings.OemConfig73;
import com.dallatia.camviewplus.utils.settings.ProductSelector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void launcherStartsMainActivityWithTheProductConfigAndItsDrawerSwitchesScreens() {
        // setupActivity takes the activity through create, start, resume and visible, so both the
        // config and the first fragment are in place before the checks.
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertTrue(ProductSelector.productConfig instanceof OemConfig73);
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("Live").isAdded());
        NavigationView drawer = activity.findViewById(R.id.nav_view);
        // performIdentifierAction fires the item as a tap would, so the drawer's selection
        // handling runs without touching any view.
        drawer.getMenu().performIdentifierAction(R.id.nav_device_list, 0);
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("DeviceList"));
        drawer.getMenu().performIdentifierAction(R.id.nav_live, 0);
        // Switching back must leave a "Live" fragment added under the same tag.
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("Live").isAdded());
    }
}
