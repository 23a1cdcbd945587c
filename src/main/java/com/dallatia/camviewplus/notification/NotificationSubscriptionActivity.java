/*
 * Shows a checkable list of alarm type names for one device and keeps the checks as an int mask in
 * preferences, one mask per device. The static helpers let the push receiver name an alarm type
 * and test the same mask. Each click reads the stored mask again and flips only the clicked bit,
 * so the list's checks and the preference stay in step.
 */
package com.dallatia.camviewplus.notification;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.utils.PreferenceHelper;

/**
 * The alarm types a device pushes, opened with its "primaryKey": one check per RSAlarmType, all
 * checked at first; a pushed alarm of an unchecked type is not stored. The choice is kept per
 * device as a bit mask (bit n for alarm type n) under "pushAlarmTypes<primaryKey>".
 * DallaTiaPush devices open this screen, the other push types PushSubscriptionActivity.
 */
public class NotificationSubscriptionActivity extends AppCompatActivity {
    /** The name of each RSAlarmType, in its order. */
    private static final int[] ALARM_TYPE_NAMES = {R.string.NOTIFICATIONS_PUSH_IO, R.string.NOTIFICATIONS_PUSH_MOTION,
            R.string.NOTIFICATIONS_PUSH_PIR, R.string.NOTIFICATIONS_PUSH_SOUND, R.string.NOTIFICATIONS_PUSH_LOWPOWER,
            R.string.NOTIFICATIONS_PUSH_INTELLECT, R.string.NOTIFICATIONS_PUSH_FACE, R.string.NOTIFICATIONS_PUSH_HUMANVEHICLE,
            R.string.NOTIFICATIONS_PUSH_PERSON, R.string.NOTIFICATIONS_PUSH_VT, R.string.NOTIFICATIONS_PUSH_PID,
            R.string.NOTIFICATIONS_PUSH_CC, R.string.NOTIFICATIONS_PUSH_CD, R.string.NOTIFICATIONS_PUSH_SOD,
            R.string.NOTIFICATIONS_PUSH_AD, R.string.NOTIFICATIONS_PUSH_LCD, R.string.NOTIFICATIONS_PUSH_RSD,
            R.string.NOTIFICATIONS_PUSH_LPD, R.string.NOTIFICATIONS_PUSH_HUMANVEHICLE_AI, R.string.NOTIFICATIONS_PUSH_SOUND_AI,
            R.string.NOTIFICATIONS_PUSH_FACE_DETECTION, R.string.NOTIFICATIONS_PUSH_THERMAL_F, R.string.NOTIFICATIONS_PUSH_THERMAL_L,
            R.string.NOTIFICATIONS_PUSH_THERMAL_M, R.string.NOTIFICATIONS_PUSH_THERMAL_P, R.string.NOTIFICATIONS_PUSH_HDD_FERROR,
            R.string.NOTIFICATIONS_PUSH_HDD_FULL, R.string.NOTIFICATIONS_PUSH_VIDEO_LOSS};

    /** The name of an alarm type, or its number for a type without one. */
    public static String alarmTypeName(Context context, int alarmType) {
        // Looks the name up by type number, so type 1 gives the second name; type 28 or -1 falls
        // outside the 28 names and comes back as its digits.
        return alarmType >= 0 && alarmType < ALARM_TYPE_NAMES.length ? context.getString(ALARM_TYPE_NAMES[alarmType])
                : String.valueOf(alarmType);
    }

    /** Types without a check (outside the list) always count as subscribed. */
    public static boolean isSubscribed(Context context, Long primaryKey, int alarmType) {
        // A missing preference reads as -1, with all bits set, so every type counts as subscribed
        // until a check is cleared. With the mask -9 (bit 3 clear), type 3 is unsubscribed and
        // type 4 is still subscribed. The table must hold 32 names or fewer, because an int shift
        // only reaches bits 0 to 31.
        return alarmType < 0 || alarmType >= ALARM_TYPE_NAMES.length
                || (PreferenceHelper.getInt(context, "pushAlarmTypes" + primaryKey, -1) >> alarmType & 1) == 1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String key = "pushAlarmTypes" + getIntent().getLongExtra("primaryKey", -1);
        String[] names = new String[ALARM_TYPE_NAMES.length];
        for (int i = 0; i < names.length; i++) names[i] = getString(ALARM_TYPE_NAMES[i]);
        ListView list = new ListView(this);
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        int mask = PreferenceHelper.getInt(this, key, -1);
        for (int i = 0; i < names.length; i++) list.setItemChecked(i, (mask >> i & 1) == 1);
        list.setOnItemClickListener((parent, view, position, id) -> {
            int types = PreferenceHelper.getInt(this, key, -1);
            // Reads the stored mask again instead of keeping a copy, then sets or clears only the
            // clicked bit: starting from -1, unchecking position 3 stores -1 & ~8 = -9.
            PreferenceHelper.setInt(this, key, list.isItemChecked(position) ? types | 1 << position : types & ~(1 << position));
        });
        setContentView(list);
    }
}
