package com.dallatia.camviewplus;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dallatia.camviewplus.utils.settings.OemConfig73;
import com.dallatia.camviewplus.utils.settings.ProductSelector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void launcherStartsMainActivityWithTheProductConfig() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertNotNull(activity.mDrawerLayout);
        assertTrue(ProductSelector.productConfig instanceof OemConfig73);
    }
}
