/*
 * Base for the app's fragments. It logs lifecycle steps under the subclass tag, shows the unread
 * alarm count as a badge and restores its own hidden or shown state after recreation. It also
 * locks the host activity to portrait on resume unless a subclass overrides that. The count comes
 * from an observer on AlarmInfoRepostiory registered in onActivityCreated. The badge view is
 * rebuilt by each initBadge call and dropped on every pause, so subclasses must call initBadge
 * again after resuming for the badge to show.
 */
package com.dallatia.camviewplus.base;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import com.dallatia.camviewplus.customwidget.badgeview.Badge;
import com.dallatia.camviewplus.customwidget.badgeview.QBadgeView;
import com.dallatia.camviewplus.model.data.AlarmInfoRepostiory;
import com.dallatia.camviewplus.utils.LogUtil;
import com.dallatia.camviewplus.utils.settings.ProductSelector;

public abstract class BaseFragment extends Fragment {
    private static final String STATE_SAVE_IS_HIDDEN = "STATE_SAVE_IS_HIDDEN";
    /**
     * Last count delivered by the observer. It survives badge rebuilds, so a new badge starts from
     * it.
     */
    private int mUnreadCount;

    public abstract String getLogTAG();

    private Badge badge;

    /**
     * Does nothing when the product hides notifications. Any earlier badge is dropped first, so
     * each call binds a fresh QBadgeView to the given target. With a null context or target, no
     * badge exists until the next call.
     */
    protected void initBadge(Context context, View target) {
        if (!ProductSelector.productConfig.showNotification()) {
            return;
        }
        resetBadge();

        if (badge == null) {
            if (context != null && target != null) {
                badge = new QBadgeView(context)
                        .bindTarget(target)
                        .setBadgeTextColor(Color.WHITE)
                        .setBadgeGravity(Gravity.TOP | Gravity.END)
                        .setBadgeBackgroundColor(Color.RED)
                        .setExactMode(true);
            }
        }
        if (badge != null) {
            badge.setBadgeNumber(mUnreadCount);
        }
    }

    private void observeUnreadCount() {
        // The fragment is passed as the lifecycle owner. The count is cached even when no badge
        // exists, so a later initBadge can show it.
        AlarmInfoRepostiory.INSTANCE.unreadCount.observe(this, unreadCount -> {
            mUnreadCount = unreadCount;
            if (badge != null) {
                badge.setBadgeNumber(mUnreadCount);
            }
        });
    }

    private void resetBadge() {
        if (badge != null) {
            badge = null;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        observeUnreadCount();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.i(getLogTAG(), "===>> onCreate");
        // Reapplies the visibility saved by onSaveInstanceState through a new transaction on the
        // fragment's own manager. With no saved state, nothing is committed.
        if (savedInstanceState != null) {
            boolean isHidden = savedInstanceState.getBoolean(STATE_SAVE_IS_HIDDEN);

            FragmentTransaction ft = getFragmentManager().beginTransaction();
            if (isHidden) {
                Log.w(getLogTAG(), "Hide Cause STATE_SAVE_IS_HIDDEN ");
                ft.hide(this);
            } else {
                Log.w(getLogTAG(), "Show Cause STATE_SAVE_IS_HIDDEN ");
                ft.show(this);
            }

            ft.commit();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.i(getLogTAG(), "===>> onDestroy");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dropping the badge here means counts that arrive while paused are only cached.
        resetBadge();
        LogUtil.i(getLogTAG(), "===>> onPause");
    }

    @Override
    public void onResume() {
        LogUtil.i(getLogTAG(), "===>> onResume");
        super.onResume();
        // Default is true; override requestPortrait to leave the orientation unchanged.
        if (requestPortrait()) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        LogUtil.i(getLogTAG(), "onSaveInstanceState: save  STATE_SAVE_IS_HIDDEN");
        // Read back in onCreate to restore hide or show after recreation.
        outState.putBoolean(STATE_SAVE_IS_HIDDEN, isHidden());
    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtil.i(getLogTAG(), "===>> onStop");
    }

    /**
     * Activity orientation is locked to portrait while the fragment is displayed.
     * <p>
     * Override this method for special cases.
     */
    protected boolean requestPortrait() {
        return true;
    }
}
