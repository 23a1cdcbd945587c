/*
 * Launches the app the way a home-screen launcher would and prints the visible view tree of
 * whatever screen ends up on top. It resolves the app's launcher activity from the package
 * manager, then builds it with Robolectric. It then follows each activity that the current one
 * starts at once, so a screen started over the launcher, such as the privacy policy, is the one
 * printed. The print method walks the window's view hierarchy depth-first and writes one indented
 * line per visible view.
 */
package com.dallatia.camviewplus;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/**
 * Starts the app under Robolectric as the launcher does and prints what its top screen shows:
 * mvn -B -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Takes the first activity that answers MAIN/LAUNCHER in this package; if the manifest
        // declares none, get(0) throws.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(intent, 0).get(0);
        intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        // Class.forName needs activityInfo.name to be fully qualified, which the package manager
        // gives after resolving.
        Class<? extends Activity> launcher = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        // A device has been up for a while: BaseActivity drops starts in the first 300 ms of uptime.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        // setup() takes the activity through create, start, resume and a visible window, so the
        // decor view below exists.
        Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
        // Runs the main looper's queued work, where the launcher may start another activity.
        ShadowLooper.idleMainLooper();
        // An activity the launcher starts at once (the privacy policy at first start) shows over it.
        for (Intent next; (next = Shadows.shadowOf(activity).getNextStartedActivity()) != null; ShadowLooper.idleMainLooper()) {
            // Each started activity replaces the one to print; the loop's update step idles the
            // looper again, so a chain A→B→C is followed until a screen starts nothing.
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        System.out.println("Started " + activity.getClass().getName());
        print(activity.getWindow().getDecorView(), "");
    }

    /**
     * Prints view, then recurses into its children two spaces deeper; a view that is not VISIBLE
     * is skipped together with its whole subtree.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Views without an id (NO_ID is -1) print no name.
        String name = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        // A line reads like "  TextView #title \"Hello\"": class simple name, then "#" and the
        // id's entry name, then the text in quotes for TextViews.
        System.out.println(indent + view.getClass().getSimpleName() + (name.isEmpty() ? "" : " #" + name) + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
