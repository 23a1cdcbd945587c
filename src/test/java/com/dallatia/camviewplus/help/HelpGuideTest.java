/*
 * Steps through the drawer's help tutorial on MainActivity and checks each hint's text and
 * position. Positions are given for a 720-pixel-wide screen and scaled to the real width. A
 * subclassed OemConfig73 set on ProductSelector.productConfig changes which steps appear. A locale
 * change moves the first hint. The After method restores the default locale and clears
 * productConfig, since both are static state.
 */
package com.dallatia.camviewplus.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.support.design.widget.NavigationView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dallatia.camviewplus.MainActivity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.tutorialview.TutorialView;
import com.dallatia.camviewplus.utils.settings.OemConfig73;
import com.dallatia.camviewplus.utils.settings.ProductSelector;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class HelpGuideTest {
    /**
     * Captured when the test object is made, before the test changes the default.
     */
    private final Locale locale = Locale.getDefault();
    private MainActivity activity;

    @After
    public void reset() {
        Locale.setDefault(locale);
        ProductSelector.productConfig = null;
    }

    @Test
    public void drawerHelpShowsTheLiveStepsOneAfterAnother() {
        activity = Robolectric.setupActivity(MainActivity.class);
        TutorialView view = openHelp();
        // Step one sits at (40, 120) in 720-wide units.
        assertHint(view, R.string.HELP_LIVE_FIRST_ONE, 40, 120);
        view.performClick();
        // A click on the tutorial view moves on to the next hint.
        assertEquals(activity.getString(R.string.HELP_LIVE_FIRST_TWO), ((TextView) view.getChildAt(0)).getText().toString());

        // With favourite groups off, the tutorial shows fewer steps.
        ProductSelector.productConfig = new OemConfig73() {
            @Override
            public boolean isUseFavoriteGroup() {
                return false;
            }
        };
        view = openHelp();
        view.performClick();
        view.performClick();
        // Two clicks now reach FIRST_FOUR, so the step before it is skipped.
        assertHint(view, R.string.HELP_LIVE_FIRST_FOUR, 40, 414);
        // The counters keep the running number of clicks: 7 in total reaches SECOND_ONE, and 33
        // reaches SIXTH_THREE.
        for (int i = 2; i < 7; i++) {
            view.performClick();
        }
        assertHint(view, R.string.HELP_LIVE_SECOND_ONE, 56, 1058);
        for (int i = 7; i < 33; i++) {
            view.performClick();
        }
        assertEquals(activity.getString(R.string.HELP_LIVE_SIXTH_THREE), ((TextView) view.getChildAt(0)).getText().toString());
        view.performClick();
        // The click after the last hint removes the view from its parent.
        assertNull(view.getParent());

        Locale.setDefault(Locale.CHINESE);
        // In Chinese the first hint sits at x 50 instead of 40.
        assertHint(openHelp(), R.string.HELP_LIVE_FIRST_ONE, 50, 120);
    }

    private TutorialView openHelp() {
        NavigationView nav = activity.findViewById(R.id.nav_view);
        activity.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_help));
        // The help item puts a new TutorialView in place, so each call starts again at step one.
        return activity.getTutorialView();
    }

    private void assertHint(TutorialView view, int textId, int x, int y) {
        // Scale is the real width over 720; e.g. at 1080 px it is 1.5, so x 40 becomes a 60 px
        // left margin.
        float scale = activity.getResources().getDisplayMetrics().widthPixels / 720f;
        TextView hint = (TextView) view.getChildAt(0);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) hint.getLayoutParams();
        assertEquals(activity.getString(textId), hint.getText().toString());
        assertEquals(Math.round(x * scale), params.leftMargin);
        // Math.round matches on the rounded pixel margins the layout holds.
        assertEquals(Math.round(y * scale), params.topMargin);
    }
}
