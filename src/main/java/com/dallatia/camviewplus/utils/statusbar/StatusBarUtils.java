package com.dallatia.camviewplus.utils.statusbar;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Paints the status bar of an activity with a drawable: a strip of the status bar's height over the
 * top of the window, with the activity's content kept below it.
 */
public class StatusBarUtils {
    public static void setDrawable(Activity activity, Drawable drawable) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        ViewGroup decorView = (ViewGroup) window.getDecorView();
        View statusBar = decorView.findViewWithTag(StatusBarUtils.class.getName());
        if (statusBar == null) {
            statusBar = new View(activity);
            statusBar.setTag(StatusBarUtils.class.getName());
            int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            int height = id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
            decorView.addView(statusBar, ViewGroup.LayoutParams.MATCH_PARENT, height);
            decorView.findViewById(android.R.id.content).setPadding(0, height, 0, 0);
        }
        statusBar.setBackground(drawable);
    }
}
