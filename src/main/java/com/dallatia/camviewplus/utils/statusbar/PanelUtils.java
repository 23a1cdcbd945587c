package com.dallatia.camviewplus.utils.statusbar;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.v4.widget.DrawerLayout;

/**
 * Status bar colouring for an activity whose content is a drawer.
 */
public class PanelUtils {
    /**
     * Paints the status bar with the drawable without making it translucent: the drawer draws it as
     * its status bar background, behind the status bar only, when fitsSystemWindows is true.
     */
    public static void setDrawableNoTranslucentForDrawerLayout(Activity activity, DrawerLayout drawerLayout, Drawable drawable, boolean fitsSystemWindows) {
        drawerLayout.setFitsSystemWindows(fitsSystemWindows);
        drawerLayout.setStatusBarBackground(drawable);
    }
}
