/*
 * Holds one tab's observable title, selection flag and unread count for data binding, plus a plain
 * int type whose changes bound views are not told about.
 */
package com.dallatia.camviewplus.notification;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;

/** One tab of the notification centre: its title, whether it is selected, its unread count. */
public class NotificationTabData {
    public final ObservableField<String> title = new ObservableField<>("");
    public final ObservableBoolean selected = new ObservableBoolean(false);
    public final ObservableInt unreadCount = new ObservableInt(0);
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
