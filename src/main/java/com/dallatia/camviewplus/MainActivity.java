/*
 * Hosts the main screen: a drawer menu and one container, R.id.main_container, that holds one
 * fragment at a time, named by a string tag. Drawer items either swap the fragment through
 * changeFragmentCallback, which keeps a fragment already present under that tag, or start a
 * separate activity. Help is handed the tag of the fragment now shown.
 */
package com.dallatia.camviewplus;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.MenuItem;

import com.dallatia.camviewplus.about.FeedbackActivity;
import com.dallatia.camviewplus.about.PrivacyPolicyActivity;
import com.dallatia.camviewplus.base.BaseActivity;
import com.dallatia.camviewplus.base.callback.FragmentCallback;
import com.dallatia.camviewplus.help.HelpGuide;
import com.dallatia.camviewplus.live.LiveFragment;
import com.dallatia.camviewplus.notification.NotificationFragment;
import com.dallatia.camviewplus.playback.RemotePlaybackFragment;
import com.dallatia.camviewplus.serverlist.ServerListFragment;
import com.dallatia.camviewplus.utils.PreferenceHelper;

/**
 * The launcher: a drawer that lists the app's screens and a container that shows one of them.
 */
public class MainActivity extends BaseActivity implements FragmentCallback, NavigationView.OnNavigationItemSelectedListener {
    /**
     * Found in onCreate after super.onCreate; null before that.
     */
    public DrawerLayout mDrawerLayout;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDrawerLayout = findViewById(R.id.drawer_layout);
        ((NavigationView) findViewById(R.id.nav_view)).setNavigationItemSelectedListener(this);
        // Only on a fresh start: after recreation the fragment manager restores the shown
        // fragment, and adding Live again would replace it.
        if (savedInstanceState == null) {
            changeFragmentCallback("Live", null);
        }
        // Checked on every create, so the privacy screen opens each time until the preference
        // becomes true; the extras ask it to show the agree controls and say it came from here.
        if (!PreferenceHelper.getBoolean(this, "agreePrivacy", false)) {
            startActivity(new Intent(this, PrivacyPolicyActivity.class)
                    .putExtra("isShowAgreeLayout", true).putExtra("isFromMainActivity", true));
        }
    }

    public void onDrawerSlideOpenAble(boolean openAble) {
        // LOCK_MODE_LOCKED_CLOSED closes an open drawer and blocks opening it by swipe; unlocked
        // restores normal swipes.
        mDrawerLayout.setDrawerLockMode(openAble ? DrawerLayout.LOCK_MODE_UNLOCKED : DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // The drawer closes for every item, including those that start another activity.
        mDrawerLayout.closeDrawer(Gravity.START);
        switch (item.getItemId()) {
            case R.id.nav_live:
                changeFragmentCallback("Live", null);
                break;
            case R.id.nav_device_list:
                changeFragmentCallback("DeviceList", null);
                break;
            case R.id.nav_help:
                // The tag is the name changeFragmentCallback gave the shown fragment, or null when
                // the container is empty.
                Fragment shown = getSupportFragmentManager().findFragmentById(R.id.main_container);
                HelpGuide.show(this, shown == null ? null : shown.getTag());
                break;
            case R.id.nav_privacy:
                startActivity(new Intent(this, PrivacyPolicyActivity.class));
                break;
            case R.id.nav_notification:
                changeFragmentCallback("Notification", null);
                break;
            case R.id.nav_feedback:
                startActivity(new Intent(this, FeedbackActivity.class));
                break;
        }
        // Returning false leaves no menu item shown as checked in the NavigationView.
        return false;
    }

    @Override
    public void changeFragmentCallback(String name, Bundle bundle) {
        // If a fragment with this tag already exists, nothing changes and the bundle is ignored;
        // e.g. choosing Live while Live is shown does nothing.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(name);
        if (fragment == null) {
            fragment = createFragment(name);
            // Unknown names, e.g. "Settings", create nothing and the container keeps its current
            // fragment.
            if (fragment == null) {
                return;
            }
            fragment.setArguments(bundle);
            // commitNow runs the swap at once, so findFragmentById and findFragmentByTag see the
            // new fragment as soon as this returns.
            getSupportFragmentManager().beginTransaction().replace(R.id.main_container, fragment, name).commitNow();
        }
    }

    /**
     * No drawer item here maps to "remote_playback"; it is reached only by calling
     * changeFragmentCallback with that name.
     */
    private Fragment createFragment(String name) {
        switch (name) {
            case "DeviceList":
                return new ServerListFragment();
            case "Live":
                return new LiveFragment();
            case "Notification":
                return NotificationFragment.newInstance();
            case "remote_playback":
                return new RemotePlaybackFragment();
            default:
                return null;
        }
    }
}
