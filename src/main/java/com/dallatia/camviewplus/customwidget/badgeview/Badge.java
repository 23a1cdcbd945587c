/*
 * Fluent badge settings: every setter returns the Badge so calls chain, and bindTarget attaches it
 * to the view it decorates.
 */
package com.dallatia.camviewplus.customwidget.badgeview;

import android.view.View;

/** A number drawn over a corner of a target view. */
public interface Badge {
    Badge bindTarget(View target);

    Badge setBadgeNumber(int number);

    Badge setBadgeTextColor(int color);

    Badge setBadgeBackgroundColor(int color);

    Badge setBadgeGravity(int gravity);

    /** Exact: shows any number; else numbers over 99 show as "99+". */
    Badge setExactMode(boolean exact);
}
