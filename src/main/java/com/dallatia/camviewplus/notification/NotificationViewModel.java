/*
 * Backs a notification screen that lists stored alarm records split into event, AI and exception
 * tabs, with optional filters for device channel, day and alarm type. Records come from the shared
 * AlarmInfoRepostiory singleton and are narrowed by AlarmInfoFilter, first by the current tab
 * category and then by the filter fields; the result is kept in alarmList and pushed into the
 * RecyclerView adapter. Calendar, device-channel and alarm-type picker callbacks set the filter
 * fields and refresh the list, while ClickHandler and setBottomNavStatus drive the bottom bar
 * panels held in ViewStatus. onResume registers a repository change listener and onDestroy removes
 * it, so calls must come in that order. Screen-level actions are posted as NotificationEvent
 * objects on the default EventBus.
 */
package com.dallatia.camviewplus.notification;

import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;

import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.BaseRecyclerQuickAdapter;
import com.dallatia.camviewplus.customwidget.calendar.CalendarView;
import com.dallatia.camviewplus.live.DeviceChannelListener;
import com.dallatia.camviewplus.model.data.AlarmInfoRepostiory;
import com.dallatia.camviewplus.model.data.RSAlarmInfo;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDefine.RSAlarmType;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.notification.service.PNotificationService;
import com.dallatia.camviewplus.utils.ObjectUtils;
import com.dallatia.camviewplus.utils.AppLog2;
import com.dallatia.camviewplus.utils.DateUtils;
import com.dallatia.camviewplus.utils.settings.ProductSelector;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class NotificationViewModel implements CalendarView.OnCalendarListener,
                                              DeviceChannelListener, AlarmFilterListener {

    /**
     * Tab categories, stored in currentAlarmType and in each NotificationTabData type; they pick
     * which AlarmInfoFilter list the screen starts from.
     */
    public static final int ALARM_TYPE_EVENT     = 1;
    public static final int ALARM_TYPE_AI        = 2;
    public static final int ALARM_TYPE_EXCEPTION = 3;
    public static final int ALARM_TYPE_SYSTEM    = 4;

    /**
     * Keys accepted by setBottomNavStatus; any other value leaves the panels unchanged.
     */
    public static final int NAV_ALL_CHECKED       = 5;
    public static final int NAV_SELECT_CHANNEL    = 6;
    public static final int NAV_SEARCH_DAY        = 7;
    public static final int NAV_FILTER_ALARM_TYPE = 8;
    public static final int NAV_CLEAR             = 9;

    private static final String TAG = "NotificationViewModel";

    /**
     * Created once in initAdapter; its data is replaced with setNewData whenever alarmList is
     * rebuilt.
     */
    public BaseRecyclerQuickAdapter adapter;

    public AlarmInfoRepostiory alarmInfoRepository = AlarmInfoRepostiory.INSTANCE;

    private final android.content.Context context;

    /**
     * Starts as EVENT to match the tab that initTabItemViewModels marks selected and the list
     * initAdapter loads; changed only by updateAlarmList.
     */
    private int currentAlarmType = ALARM_TYPE_EVENT;

    public final ObservableBoolean isEmpty   = new ObservableBoolean(false);
    public final ObservableBoolean isEnabled = new ObservableBoolean(true);

    public final ObservableField<String> deviceNameText = new ObservableField<>("");
    public final ObservableField<String> dateText       = new ObservableField<>("");
    public final ObservableField<String> alarmTypeText  = new ObservableField<>("");

    /**
     * Filter fields passed together to AlarmInfoFilter.filterNotificationInfo. The null and -1
     * starting values are the same ones resetFilterConditions restores when the tab changes.
     */
    private String filterPushId;
    private int    filterChannelNo = -1;
    private String filterDay;
    private int    filterAlarmType = -1;

    /**
     * The list now shown; row positions from the adapter index into it, so it must be the same
     * list last given to the adapter. Every refresh assigns a new list here and then hands that
     * list to the adapter.
     */
    private List<RSAlarmInfo>         alarmList           = new ArrayList<>();
    private List<NotificationTabData> tabList             = new ArrayList<>();
    /**
     * Looks up a tab by category for updateUnreadCount; only EVENT, AI and EXCEPTION are
     * registered.
     */
    private SparseArray<NotificationTabData> tabItemsByType = new SparseArray<>();

    public ClickHandler clickHandler;
    public ViewStatus   viewStatus;

    /**
     * Holds the pending main-thread refresh queued by dataChangeListener so a newer change can
     * cancel it first.
     */
    private Disposable subscription;

    /**
     * Registered with the repository in onResume. Each change cancels any refresh still queued,
     * then emits one value observed on the Android main thread, so the adapter and observable
     * fields are touched on the UI thread whatever thread calls changeNotify.
     */
    private AlarmInfoRepostiory.DataChangeNotify dataChangeListener = new AlarmInfoRepostiory.DataChangeNotify() {
        @Override
        public void changeNotify() {
            dispose();
            subscription = Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
                @Override
                public void accept(Integer integer) {
                    // Emptiness is judged by the repository's total size, not the filtered list,
                    // so a filter that matches nothing still leaves isEmpty false.
                    if (alarmInfoRepository.getListSize() == 0) {
                        isEmpty.set(true);
                        adapter.setNewData(null);
                    } else {
                        isEmpty.set(false);
                        notifyFilterNewData();
                    }
                }
            });
        }
    };

    /**
     * Handles taps on child views inside an alarm row. The record is read from alarmList by
     * position before any refresh, so the later live, playback or delete step acts on the tapped
     * record even after alarmList is replaced.
     */
    public BaseQuickAdapter.OnItemChildClickListener itemChildClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            RSAlarmInfo rsAlarmInfo = alarmList.get(position);
            // An unselected record is marked selected both on the object and by its primary key in
            // the repository; already-selected records skip both writes.
            if (!rsAlarmInfo.getAlarmInfoModel().getSelected()) {
                rsAlarmInfo.updateSelected(true);
                alarmInfoRepository.updateRSAlarmInfo(rsAlarmInfo);
                alarmInfoRepository.updateRSAlarmInfoForPrimaryKey(rsAlarmInfo.getAlarmInfoModel().getPrimaryKey(),
                                                                   true);
            }

            // Rebuilds the list so the row redraws with its new selected state before the button
            // action runs.
            notifyFilterNewData();

            if (view.getId() == R.id.iv_alarm_live) {
                startPlayNotification(rsAlarmInfo, "Live");
            } else if (view.getId() == R.id.iv_alarm_playback) {
                startPlayNotification(rsAlarmInfo, "remote_playback");
            } else if (view.getId() == R.id.iv_alarm_deleted) {
                // Deletion is by primary key, and the list is rebuilt straight after so the
                // removed row disappears; isEmpty again follows the repository's total count.
                alarmInfoRepository.deleteRSAlarmInfo(rsAlarmInfo.getAlarmInfoModel().getPrimaryKey());
                notifyFilterNewData();
                isEmpty.set(alarmInfoRepository.getListSize() == 0);
            }
        }
    };

    /**
     * The adapter must exist before anything calls notifyFilterNewData or updateAlarmList, which
     * is why initAdapter runs here.
     */
    public NotificationViewModel(Context context) {
        this.context = context;
        clickHandler = new ClickHandler();
        viewStatus = new ViewStatus();
        initAdapter();
        initTabItemViewModels();
    }

    /**
     * Only a subscription that is still active is disposed and cleared; one already finished stays
     * referenced until replaced.
     */
    private void dispose() {
        if (ObjectUtils.isNotNull(subscription) && !subscription.isDisposed()) {
            subscription.dispose();
            subscription = null;
        }
    }

    /**
     * Returns the unfiltered list for the current tab category from AlarmInfoFilter; an unknown
     * category logs and yields an empty list.
     */
    private List<RSAlarmInfo> getCurrentClickedRsAlarmInfo() {
        List<RSAlarmInfo> currentRsAlarmList = new ArrayList<>();
        currentRsAlarmList.clear();
        switch (currentAlarmType) {
            case ALARM_TYPE_EVENT:
                currentRsAlarmList = AlarmInfoFilter.filterEventNotificationInfo();
                break;
            case ALARM_TYPE_AI:
                currentRsAlarmList = AlarmInfoFilter.filterAINotificationInfo();
                break;
            case ALARM_TYPE_EXCEPTION:
                currentRsAlarmList = AlarmInfoFilter.filterExceptionNotificationInfo();
                break;
            case ALARM_TYPE_SYSTEM:
                currentRsAlarmList = AlarmInfoFilter.filterSystemNotificationInfo();
                break;
            default:
                AppLog2.d(TAG,
                          "getCurrentClickedRsAlarmInfo: filter current alarmType is ===>>>>> " + currentAlarmType
                           + " currentRsAlarmList size is ===>>>>> " + currentRsAlarmList.size());
                break;
        }
        return currentRsAlarmList;
    }

    /**
     * Loads the event list first because the event tab is the one selected at start. When the
     * product setting hides notifications the adapter gets an empty list and no child click
     * listener, so rows cannot trigger playback or deletion, although alarmList still holds the
     * event records.
     */
    private void initAdapter() {
        alarmList = AlarmInfoFilter.filterEventNotificationInfo();
        if (ProductSelector.productConfig.showNotification()) {
            adapter = new BaseRecyclerQuickAdapter<>(context,
                                                     R.layout.layout_alarm,
                                                     R.layout.layout_empty,
                                                     alarmList);
            // Lets the adapter show the layout_empty view when its data has no rows.
            adapter.isUseEmpty(true);
            adapter.setOnItemChildClickListener(itemChildClickListener);
        } else {
            adapter = new BaseRecyclerQuickAdapter<>(context,
                                                     R.layout.layout_alarm,
                                                     R.layout.layout_empty,
                                                     Collections.<RSAlarmInfo> emptyList());
            adapter.isUseEmpty(true);
        }
    }

    /**
     * Builds three tabs in the order event, AI, exception, so tab position 0, 1 and 2 map to those
     * categories in updateAlarmList and updateSelectTab; there is no system tab. Only the event
     * tab starts selected.
     */
    private void initTabItemViewModels() {
        NotificationTabData notificationTabData1 = new NotificationTabData();
        notificationTabData1.title.set(Utils.getApp().getString(R.string.NOTIFICATION_TYPE_EVENT));
        notificationTabData1.selected.set(true);
        notificationTabData1.setType(NotificationViewModel.ALARM_TYPE_EVENT);
        tabList.add(notificationTabData1);
        tabItemsByType.put(NotificationViewModel.ALARM_TYPE_EVENT, notificationTabData1);

        NotificationTabData notificationTabData2 = new NotificationTabData();
        notificationTabData2.title.set(Utils.getApp().getString(R.string.NOTIFICATION_TYPE_AI));
        notificationTabData2.selected.set(false);
        notificationTabData2.setType(NotificationViewModel.ALARM_TYPE_AI);
        tabList.add(notificationTabData2);
        tabItemsByType.put(NotificationViewModel.ALARM_TYPE_AI, notificationTabData2);

        NotificationTabData notificationTabData3 = new NotificationTabData();
        notificationTabData3.title.set(Utils.getApp().getString(R.string.NOTIFICATION_TYPE_ABNORMAL));
        notificationTabData3.selected.set(false);
        notificationTabData3.setType(NotificationViewModel.ALARM_TYPE_EXCEPTION);
        tabList.add(notificationTabData3);
        tabItemsByType.put(NotificationViewModel.ALARM_TYPE_EXCEPTION, notificationTabData3);
    }

    /**
     * Applies the four filter fields on top of the current tab's list and shows the result. The
     * null check covers calls made before initAdapter has set the adapter.
     */
    private void notifyFilterNewData() {
        alarmList = AlarmInfoFilter.filterNotificationInfo(getCurrentClickedRsAlarmInfo(),
                                                           filterPushId,
                                                           filterChannelNo,
                                                           filterDay,
                                                           filterAlarmType);
        AppLog2.d(TAG, "filterNotificationInfo: filter list size is ===>>>>> " + alarmList.size());
        if (adapter != null) {
            adapter.setNewData(alarmList);
        }
    }

    /**
     * Clearing the label fields to null rather than empty strings matters to any binding that
     * tests them.
     */
    private void resetFilterConditions() {
        filterPushId = null;
        filterChannelNo = -1;
        filterDay = null;
        filterAlarmType = -1;

        deviceNameText.set(null);
        alarmTypeText.set(null);
        dateText.set(null);
    }

    /**
     * Wraps the event code and this view model, plus the optional payload, in a NotificationEvent
     * and posts it on the default greenrobot EventBus; the two-argument constructor is used when
     * there is no payload.
     */
    private void sendNotificationViewModelEvent(int eventType, Object data) {
        NotificationEvent notificationViewModelEvent;
        if (data != null) {
            notificationViewModelEvent = new NotificationEvent(eventType, this, data);
        } else {
            notificationViewModelEvent = new NotificationEvent(eventType, this);
        }
        org.greenrobot.eventbus.EventBus.getDefault().post(notificationViewModelEvent);
    }

    /**
     * Hands playback to PNotificationService instead of opening a screen: the bundle carries the
     * serialized record under "RSAlarmInfo" and the mode string under "playModel", and the intent
     * action is ProcessPlayAlarmVideo. The component is built from the application context.
     */
    private void startPlayNotification(RSAlarmInfo rsAlarmInfo, String playModel) {
        Bundle b = new Bundle();
        b.putSerializable("RSAlarmInfo", rsAlarmInfo);
        AppLog2.d(TAG,
                  "startPlayNotification: send alarmType is ===>> " + rsAlarmInfo.getAlarmInfoModel()
                                                                                  .getAlarmType());
        AppLog2.d(TAG, "startPlayNotification: send playModel is ===>> " + playModel);
        AppLog2.d(TAG,
                  "startPlayNotification: send alarmTime is ===>> " + rsAlarmInfo.getAlarmInfoModel()
                                                                                 .getAlarmTimeFormat());
        AppLog2.d(TAG,
                  "startPlayNotification: send channelName is ===>> " + rsAlarmInfo.getAlarmInfoModel()
                                                                                   .getChannelName());
        b.putString("playModel", playModel);
        Intent intent = new Intent(context.getApplicationContext(), PNotificationService.class);
        intent.setAction(RSDefine.ActionEventType.ProcessPlayAlarmVideo.getValue());
        intent.putExtras(b);
        context.startService(intent);
    }

    /**
     * Choosing the type already in force returns at once, so no duplicate event or refresh
     * happens. Otherwise event code 4 is posted with the type in a bundle before the filter field
     * changes.
     */
    @Override
    public void alarmTypeItemClick(int alarmType, String alarmTypeName) {
        if (filterAlarmType == alarmType) return;
        Bundle b = new Bundle();
        b.putInt("alarmType", alarmType);
        sendNotificationViewModelEvent(4, b);
        this.filterAlarmType = alarmType;
        AppLog2.d(TAG, "alarmTypeItemClick: filter alarmType is ===>>>>> : " + filterAlarmType);
        alarmTypeText.set(alarmTypeName);
        notifyFilterNewData();
    }

    /**
     * Filters by both the device push ID and the channel number; the label reads device name, a
     * dash, then channel name.
     */
    @Override
    public void channelItemClick(RSDevice device, RSChannel channel) {
        String deviceName = device.deviceNameObservable.get();
        deviceNameText.set(deviceName + "-" + channel.getModel().getChannelName());
        this.filterPushId = device.getModel().getPushID();
        this.filterChannelNo = channel.getModel().getChannelNO();
        AppLog2.d(TAG,
                  "channelItemClick: filter pushId is ===>>>>> : " + filterPushId
                   + ", filter channelNo is ===>>>>> " + filterChannelNo);
        notifyFilterNewData();
    }

    /**
     * Deletes exactly the records now shown, so any active filters limit what is removed, then
     * leaves clearing mode. The list on screen is not rebuilt here.
     */
    public void clearCurrentPageRsAlarmInfo() {
        alarmInfoRepository.deleteRsAlarmInfoList(alarmList);
        resetClearStatus();
    }

    /**
     * Each close method shuts its panel and resets its arrow only when the panel is open, matching
     * how setBottomNavStatus closes the other panels.
     */
    public void closeCalendar() {
        if (viewStatus.calendarShown.get()) {
            viewStatus.calendarShown.set(false);
            viewStatus.calendarArrow.set(false);
        }
    }

    public void closeDevChannelList() {
        if (viewStatus.devChannelListShown.get()) {
            viewStatus.devChannelListShown.set(false);
            viewStatus.devChannelArrow.set(false);
        }
    }

    public void closeRecordTypeList() {
        if (viewStatus.recordTypeListShown.get()) {
            viewStatus.recordTypeListShown.set(false);
            viewStatus.recordTypeArrow.set(false);
        }
    }

    /**
     * Only updates the label, and only for a non-null connected device; the filter fields stay as
     * they were until a channel is picked.
     */
    @Override
    public void deviceItemClick(RSDevice device) {
        if (device != null && device.isConnected.get()) {
            String deviceName = device.deviceNameObservable.get();
            deviceNameText.set(deviceName);
        }
    }

    @Override
    public void deviceStatusChanged(RSDevice device) {

    }

    /**
     * Builds a fresh list of filter choices for the current tab, each pairing an RSAlarmType value
     * with a localized label: five for events, twenty for AI, three for exceptions, and none for
     * the system category. An unknown category logs and returns an empty list.
     */
    public List<AlarmTypeItem> getAlarmTypeList() {
        List<AlarmTypeItem> alarmTypeList = new ArrayList<>();
        alarmTypeList.clear();
        switch (currentAlarmType) {
            case ALARM_TYPE_EVENT:
                alarmTypeList.add(new AlarmTypeItem(RSAlarmType.INTF_IO_ALARM_E.getValue(),
                                                    context.getString(R.string.NOTIFICATIONS_PUSH_IO)));
                alarmTypeList.add(new AlarmTypeItem(RSAlarmType.INTF_MOTION_ALARM_E.getValue(),
                                                    context.getString(R.string.NOTIFICATIONS_PUSH_MOTION)));
                alarmTypeList.add(new AlarmTypeItem(RSAlarmType.INTF_ALARM_TYPE_PIR_E.getValue(),
                                                    context.getString(R.string.NOTIFICATIONS_PUSH_PIR)));
                alarmTypeList.add(new AlarmTypeItem(RSAlarmType.INTF_SOUND_ALARM_E.getValue(),
                                                    context.getString(R.string.NOTIFICATIONS_PUSH_SOUND)));
                alarmTypeList.add(new AlarmTypeItem(RSAlarmType.INTF_LOWBATTERY_ALARM_E.getValue(),
                                                    context.getString(R.string.NOTIFICATIONS_PUSH_LOWPOWER)));
                break;
            case ALARM_TYPE_AI:
                alarmTypeList.add(new AlarmTypeItem(RSAlarmType.INTF_INTELLECT_ALARM_E.getValue(),
                                                    context.getString(R.string.NOTIFICATIONS_PUSH_INTELLECT)));
                alarmTypeList.add(new AlarmTypeItem(RSAlarmType.INTF_FACE_ALARM_E.getValue(),
                                                    context.getString(R.string.NOTIFICATIONS_PUSH_FACE)));
                alarmTypeList.add(new AlarmTypeItem(RSAlarmType.INTF_HUMANVEHICLE_ALARM_E.getValue(),
                                                    context.getString(R.string.NOTIFICATIONS_PUSH_HUMANVEHICLE)));
                alarmTypeList.add(new AlarmTypeItem(RSAlarmType.INTF_PERSON_ALARM_E.getValue(),
                                                    context.getString(R.string.NOTIFICATIONS_PUSH_PERSON)));
                alarmTypeList.add(new AlarmTypeItem(RSAlarmType.INTF_OD_ALARM_E.getValue(),
                                                    context.getString(R.string.NOTIFICATIONS_PUSH_VT)));
                alarmTypeList.add(new AlarmTypeItem(RSAlarmType.INTF_IPC_PEAAREA_ALARM_E.getValue(),
                                                    context.getString(R.string.NOTIFICATIONS_PUSH_PID)));
                alarmTypeList.add(new AlarmTypeItem(RSAlarmType.INTF_IPC_PCC_ALARM_E.getValue(),
                                                    context.getString(R.string.NOTIFICATIONS_PUSH_CC)));
                alarmTypeList.add(new AlarmTypeItem(RSAlarmType.INTF_IPC_CD_ALARM_E.getValue(),
                                                    context.getString(R.string.NOTIFICATIONS_PUSH_CD)));
                alarmTypeList.add(new AlarmTypeItem(RSAlarmType.INTF_IPC_OSC_ALARM_E.getValue(),
                                                    context.getString(R.string.NOTIFICATIONS_PUSH_SOD)));
                alarmTypeList.add(new AlarmTypeItem(RSAlarmType.INTF_IPC_AD_ALARM_E.getValue(),
                                                    context.getString(R.string.NOTIFICATIONS_PUSH_AD)));
                alarmTypeList.add(new AlarmTypeItem(RSAlarmType.INTF_IPC_PEALINE_ALARM_E.getValue(),
                                                    context.getString(R.string.NOTIFICATIONS_PUSH_LCD)));
                alarmTypeList.add(new AlarmTypeItem(RSAlarmType.INTF_IPC_RSD_ALARM_E.getValue(),
                                                    context.getString(R.string.NOTIFICATIONS_PUSH_RSD)));
                alarmTypeList.add(new AlarmTypeItem(RSAlarmType.INTF_IPC_LPD_ALARM_E.getValue(),
                                                    context.getString(R.string.NOTIFICATIONS_PUSH_LPD)));
                alarmTypeList.add(new AlarmTypeItem(RSAlarmType.INTF_IPC_PD_ALARM_E.getValue(),
                                                    context.getString(R.string.NOTIFICATIONS_PUSH_HUMANVEHICLE_AI)));
                alarmTypeList.add(new AlarmTypeItem(RSAlarmType.INTF_IPC_SD_ALARM_E.getValue(),
                                                    context.getString(R.string.NOTIFICATIONS_PUSH_SOUND_AI)));
                alarmTypeList.add(new AlarmTypeItem(RSAlarmType.INTF_IPC_FD_ALARM_E.getValue(),
                                                    context.getString(R.string.NOTIFICATIONS_PUSH_FACE_DETECTION)));
                alarmTypeList.add(new AlarmTypeItem(RSAlarmType.INTF_IPC_THERMAL_ALARM_F.getValue(),
                                                    context.getString(R.string.NOTIFICATIONS_PUSH_THERMAL_F)));
                alarmTypeList.add(new AlarmTypeItem(RSAlarmType.INTF_IPC_THERMAL_ALARM_L.getValue(),
                                                    context.getString(R.string.NOTIFICATIONS_PUSH_THERMAL_L)));
                alarmTypeList.add(new AlarmTypeItem(RSAlarmType.INTF_IPC_THERMAL_ALARM_M.getValue(),
                                                    context.getString(R.string.NOTIFICATIONS_PUSH_THERMAL_M)));
                alarmTypeList.add(new AlarmTypeItem(RSAlarmType.INTF_IPC_THERMAL_ALARM_P.getValue(),
                                                    context.getString(R.string.NOTIFICATIONS_PUSH_THERMAL_P)));
                break;
            case ALARM_TYPE_EXCEPTION:
                alarmTypeList.add(new AlarmTypeItem(RSAlarmType.INTF_STORAGEERROR_ALARM_E.getValue(),
                                                    context.getString(R.string.NOTIFICATIONS_PUSH_HDD_FERROR)));
                alarmTypeList.add(new AlarmTypeItem(RSAlarmType.INTF_STORAGEFULL_ALARM_E.getValue(),
                                                    context.getString(R.string.NOTIFICATIONS_PUSH_HDD_FULL)));
                alarmTypeList.add(new AlarmTypeItem(RSAlarmType.INTF_VIDEOLOSS_ALARM_E.getValue(),
                                                    context.getString(R.string.NOTIFICATIONS_PUSH_VIDEO_LOSS)));
                break;
            case ALARM_TYPE_SYSTEM:
                break;
            default:
                AppLog2.d(TAG,
                          "getAlarmTypeList: filter alarmTypeList size is ===>>>>> " + alarmTypeList.size());
                break;
        }
        return alarmTypeList;
    }

    /**
     * Returns the live list, so changes the caller makes show up in this view model.
     */
    public List<NotificationTabData> getTabList() {
        return tabList;
    }

    /**
     * The calendar month is zero-based, hence the +1, and the day key is zero-padded: month 0 with
     * day 5 gives year-01-05. Locale.US keeps ASCII digits whatever the device language.
     */
    @Override
    public void onDayClick(int year, int month, int day, boolean clickCurrentDay) {
        this.filterDay = String.format(Locale.US,
                                       "%d-%02d-%02d",
                                       year,
                                       month + 1,
                                       day);
        AppLog2.d(TAG, "onDayClick: filter day is ===>>>>> " + filterDay);
        notifyFilterNewData();
    }

    /**
     * Removes the change listener set in onResume so repository changes no longer reach this view
     * model.
     */
    public void onDestroy() {
        alarmInfoRepository.setDataChangeNotify(null);
    }

    /**
     * Only updates the header text; it is not zero-padded, so month index 8 shows as year-9, and
     * the filter day is not changed.
     */
    @Override
    public void onMonthChanged(int year, int month) {
        String date = year + "-" + (month + 1);
        dateText.set(date);
        AppLog2.d(TAG,
                  "onMonthChanged: device name is ===>>>>> " + deviceNameText.get() + "date is ===>> " + date);
    }

    /**
     * When the product hides notifications the screen is just marked empty and no listener is
     * registered. Otherwise the list is refreshed with the current filters and the change listener
     * is set on every resume.
     */
    public void onResume() {
        if (!ProductSelector.productConfig.showNotification()) {
            isEmpty.set(true);
        } else {
            if (alarmInfoRepository.getListSize() == 0) {
                isEmpty.set(true);
            } else {
                notifyFilterNewData();
                isEmpty.set(false);
            }
            alarmInfoRepository.setDataChangeNotify(dataChangeListener);
        }
    }

    public void resetClearStatus() {
        if (viewStatus.isClearing.get()) {
            viewStatus.isClearing.set(false);
        }
    }

    /**
     * Pressing a panel button toggles that panel and its arrow together and closes the other two,
     * so if at most one panel is open before, at most one is open after. ALL_CHECKED closes every
     * panel; CLEAR does the same and also turns on clearing mode.
     */
    public void setBottomNavStatus(int navKey) {
        switch (navKey) {
            case NAV_SELECT_CHANNEL:
                this.viewStatus.devChannelArrow.set(!this.viewStatus.devChannelArrow.get());
                this.viewStatus.devChannelListShown.set(!this.viewStatus.devChannelListShown.get());
                if (this.viewStatus.calendarShown.get()) {
                    this.viewStatus.calendarShown.set(false);
                    this.viewStatus.calendarArrow.set(false);
                }
                if (this.viewStatus.recordTypeListShown.get()) {
                    this.viewStatus.recordTypeListShown.set(false);
                    this.viewStatus.recordTypeArrow.set(false);
                }
                break;
            case NAV_SEARCH_DAY:
                this.viewStatus.calendarArrow.set(!this.viewStatus.calendarArrow.get());
                this.viewStatus.calendarShown.set(!this.viewStatus.calendarShown.get());
                if (this.viewStatus.devChannelListShown.get()) {
                    this.viewStatus.devChannelListShown.set(false);
                    this.viewStatus.devChannelArrow.set(false);
                }
                if (this.viewStatus.recordTypeListShown.get()) {
                    this.viewStatus.recordTypeListShown.set(false);
                    this.viewStatus.recordTypeArrow.set(false);
                }
                break;
            case NAV_FILTER_ALARM_TYPE:
                this.viewStatus.recordTypeArrow.set(!this.viewStatus.recordTypeArrow.get());
                this.viewStatus.recordTypeListShown.set(!this.viewStatus.recordTypeListShown.get());
                if (this.viewStatus.devChannelListShown.get()) {
                    this.viewStatus.devChannelListShown.set(false);
                    this.viewStatus.devChannelArrow.set(false);
                }
                if (this.viewStatus.calendarShown.get()) {
                    this.viewStatus.calendarShown.set(false);
                    this.viewStatus.calendarArrow.set(false);
                }
                break;
            case NAV_ALL_CHECKED:
                if (this.viewStatus.calendarShown.get()) {
                    this.viewStatus.calendarShown.set(false);
                    this.viewStatus.calendarArrow.set(false);
                }
                if (this.viewStatus.recordTypeListShown.get()) {
                    this.viewStatus.recordTypeListShown.set(false);
                    this.viewStatus.recordTypeArrow.set(false);
                }
                if (this.viewStatus.devChannelListShown.get()) {
                    this.viewStatus.devChannelListShown.set(false);
                    this.viewStatus.devChannelArrow.set(false);
                }
                break;
            case NAV_CLEAR:
                if (!this.viewStatus.isClearing.get()) {
                    this.viewStatus.isClearing.set(true);
                }
                if (this.viewStatus.calendarShown.get()) {
                    this.viewStatus.calendarShown.set(false);
                    this.viewStatus.calendarArrow.set(false);
                }
                if (this.viewStatus.recordTypeListShown.get()) {
                    this.viewStatus.recordTypeListShown.set(false);
                    this.viewStatus.recordTypeArrow.set(false);
                }
                if (this.viewStatus.devChannelListShown.get()) {
                    this.viewStatus.devChannelListShown.set(false);
                    this.viewStatus.devChannelArrow.set(false);
                }
                break;
        }
    }

    /**
     * Position indexes tabList, so 0 is event, 1 AI, 2 exception. Switching tabs first drops every
     * filter, so the new list is the whole category, and then event code 5 is posted with no
     * payload. Nothing happens when the product hides notifications.
     */
    public void updateAlarmList(int position) {
        if (!ProductSelector.productConfig.showNotification()) {
            return;
        }
        int currentTabType = tabList.get(position).getType();
        resetFilterConditions();
        switch (currentTabType) {
            case NotificationViewModel.ALARM_TYPE_EVENT:
                currentAlarmType = NotificationViewModel.ALARM_TYPE_EVENT;
                alarmList = AlarmInfoFilter.filterEventNotificationInfo();
                break;
            case NotificationViewModel.ALARM_TYPE_AI:
                currentAlarmType = NotificationViewModel.ALARM_TYPE_AI;
                alarmList = AlarmInfoFilter.filterAINotificationInfo();
                break;
            case NotificationViewModel.ALARM_TYPE_EXCEPTION:
                currentAlarmType = NotificationViewModel.ALARM_TYPE_EXCEPTION;
                alarmList = AlarmInfoFilter.filterExceptionNotificationInfo();
                break;
            case NotificationViewModel.ALARM_TYPE_SYSTEM:
                currentAlarmType = NotificationViewModel.ALARM_TYPE_SYSTEM;
                alarmList = AlarmInfoFilter.filterSystemNotificationInfo();
                break;
            default:
                break;
        }
        // Shows the category list without running notifyFilterNewData, which matches only because
        // the filters were just reset.
        adapter.setNewData(alarmList);
        sendNotificationViewModelEvent(5, null);
    }

    /**
     * Selects the tab at position and deselects the rest; an out-of-range position leaves every
     * tab deselected.
     */
    public void updateSelectTab(int position) {
        int size = tabList.size();
        for (int i = 0; i < size; i++) {
            NotificationTabData tabItemViewModel = tabList.get(i);
            if (i == position) {
                tabItemViewModel.selected.set(true);
            } else {
                tabItemViewModel.selected.set(false);
            }
        }
    }

    /**
     * Type must be EVENT, AI or EXCEPTION, the only keys in tabItemsByType.
     */
    public void updateUnreadCount(int type, int unreadCount) {
        NotificationTabData tabItemViewModel = tabItemsByType.get(type);
        tabItemViewModel.unreadCount.set(unreadCount);
    }

    /**
     * Click targets for the bottom bar, bound from the layout; each first updates the panel flags
     * through setBottomNavStatus.
     */
    public class ClickHandler {
        /**
         * Marks every record in the current filtered list as checked in the repository, then
         * redraws all rows because no new list is handed to the adapter.
         */
        public void allChecked(View view) {
            setBottomNavStatus(NAV_ALL_CHECKED);
            alarmInfoRepository.checkRSAlarmInfoList(alarmList, true);
            adapter.notifyDataSetChanged();
        }

        /**
         * Does nothing on an empty list. Otherwise it enters clearing mode and posts event code 6;
         * the deletion itself is done by clearCurrentPageRsAlarmInfo.
         */
        public void clearAlarmInfo(View view) {
            if (alarmList.size() != 0) {
                setBottomNavStatus(NAV_CLEAR);
                sendNotificationViewModelEvent(6, null);
            }
        }

        public void filterAlarmTypeNotificationInfo(View view) {
            setBottomNavStatus(NAV_FILTER_ALARM_TYPE);
        }

        /**
         * Resets the header to the current year and month from DateUtils when the calendar button
         * is pressed.
         */
        public void searchDayNotification(View view) {
            setBottomNavStatus(NAV_SEARCH_DAY);
            dateText.set(DateUtils.getNowYearMonth());
        }

        public void selectChannel(View view) {
            setBottomNavStatus(NAV_SELECT_CHANNEL);
        }
    }

    /**
     * Each of the three panels has a shown flag and an arrow flag that setBottomNavStatus and the
     * close methods keep in step; isClearing marks clearing mode.
     */
    public static class ViewStatus {
        public final ObservableBoolean isClearing           = new ObservableBoolean(false);
        public final ObservableBoolean devChannelArrow      = new ObservableBoolean(false);
        public final ObservableBoolean calendarArrow        = new ObservableBoolean(false);
        public final ObservableBoolean recordTypeArrow      = new ObservableBoolean(false);
        public final ObservableBoolean devChannelListShown  = new ObservableBoolean(false);
        public final ObservableBoolean calendarShown        = new ObservableBoolean(false);
        public final ObservableBoolean recordTypeListShown  = new ObservableBoolean(false);
    }
}
