/*
 * Selects alarms from AlarmInfoRepostiory's list without changing it. The tab filters classify
 * each alarm type by its range of RSAlarmType ordinals. filterNotificationInfo narrows any given
 * list by device, channel, day and type; its channel test decodes a mask string of 64-bit words.
 * AlarmInfoRepostiory calls the tab filters on every change to count unread alarms, so they scan
 * the full list each time.
 */
package com.dallatia.camviewplus.notification;

import com.dallatia.camviewplus.model.AlarmInfoModel;
import com.dallatia.camviewplus.model.data.AlarmInfoRepostiory;
import com.dallatia.camviewplus.model.data.RSAlarmInfo;
import com.dallatia.camviewplus.model.data.RSDefine.RSAlarmType;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks stored alarms. The tabs take the alarm types in the groups NotificationViewModel offers
 * as filters (RSAlarmType order): event IO..LOWBATTERY, AI INTELLECT..THERMAL_P, exception
 * STORAGEERROR..VIDEOLOSS; any other type is a system alarm. Each call returns a new list.
 */
public class AlarmInfoFilter {

    public static List<RSAlarmInfo> filterEventNotificationInfo() {
        return byTab(NotificationViewModel.ALARM_TYPE_EVENT);
    }

    public static List<RSAlarmInfo> filterAINotificationInfo() {
        return byTab(NotificationViewModel.ALARM_TYPE_AI);
    }

    public static List<RSAlarmInfo> filterExceptionNotificationInfo() {
        return byTab(NotificationViewModel.ALARM_TYPE_EXCEPTION);
    }

    public static List<RSAlarmInfo> filterSystemNotificationInfo() {
        return byTab(NotificationViewModel.ALARM_TYPE_SYSTEM);
    }

    /**
     * The alarms of base from the device with pushId, on channel channelNo, of the day
     * ("yyyy-MM-dd", matched against the start of the alarm time) and of alarmType. A null pushId
     * or day and a channelNo or alarmType of -1 filter nothing.
     */
    public static List<RSAlarmInfo> filterNotificationInfo(List<RSAlarmInfo> base, String pushId, int channelNo,
                                                           String day, int alarmType) {
        List<RSAlarmInfo> result = new ArrayList<>();
        for (RSAlarmInfo info : base) {
            AlarmInfoModel model = info.getAlarmInfoModel();
            // All four tests must pass. An alarm with no formatted time fails any day filter, and
            // one with a null mask fails any channel filter.
            if ((pushId == null || pushId.equals(model.getPushID()))
                    && (channelNo == -1 || onChannel(model.getChannelID(), channelNo))
                    && (day == null || (model.getAlarmTimeFormat() != null && model.getAlarmTimeFormat().startsWith(day)))
                    && (alarmType == -1 || model.getAlarmType() == alarmType)) {
                result.add(info);
            }
        }
        return result;
    }

    /** The first channel of an alarm's channel mask, or -1 when it names none. */
    public static int firstChannel(String channelID) {
        // A null mask is treated as having no words, so the result is -1.
        String[] words = channelID == null ? new String[0] : channelID.split("-");
        for (int i = 0; i < words.length; i++) {
            try {
                BigInteger word = new BigInteger(words[i]);
                if (word.signum() != 0) {
                    // For example, with "0-8", word 0 is zero and word 1 has bit 3 as its lowest
                    // set bit, so the result is 1*64+3 = 67.
                    return i * 64 + word.getLowestSetBit();
                }
            } catch (NumberFormatException e) {
                // A word that is not a decimal number ends the search with -1, even when a later
                // word names a channel.
                return -1;
            }
        }
        return -1;
    }

    /**
     * channelID is the alarm's channel mask as stored: 64-bit words joined by '-', the first word
     * holding channels 0-63 (bit n for channel n), the next 64-127, and so on.
     */
    private static boolean onChannel(String channelID, int channelNo) {
        if (channelID == null) return false;
        String[] words = channelID.split("-");
        try {
            // For example, channel 67 in "0-8": word 67/64 = 1 is 8, and its bit 67%64 = 3 is set,
            // so the result is true. A channel past the last word gives false.
            return channelNo / 64 < words.length && new BigInteger(words[channelNo / 64]).testBit(channelNo % 64);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private static List<RSAlarmInfo> byTab(int tab) {
        List<RSAlarmInfo> result = new ArrayList<>();
        for (RSAlarmInfo info : AlarmInfoRepostiory.INSTANCE.getList()) {
            if (tabOf(info.getAlarmInfoModel().getAlarmType()) == tab) result.add(info);
        }
        return result;
    }

    private static int tabOf(int alarmType) {
        // A type outside the enum's ordinal range goes to the system tab.
        if (alarmType < RSAlarmType.INTF_IO_ALARM_E.getValue() || alarmType > RSAlarmType.INTF_VIDEOLOSS_ALARM_E.getValue()) {
            return NotificationViewModel.ALARM_TYPE_SYSTEM;
        }
        // These ranges rely on RSAlarmType order: 0-4 is the event tab, 5-24 the AI tab and 25-27
        // the exception tab.
        if (alarmType <= RSAlarmType.INTF_LOWBATTERY_ALARM_E.getValue()) return NotificationViewModel.ALARM_TYPE_EVENT;
        if (alarmType <= RSAlarmType.INTF_IPC_THERMAL_ALARM_P.getValue()) return NotificationViewModel.ALARM_TYPE_AI;
        return NotificationViewModel.ALARM_TYPE_EXCEPTION;
    }
}
