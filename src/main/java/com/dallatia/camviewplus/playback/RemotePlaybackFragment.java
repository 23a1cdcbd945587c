/*
 * Keeps the four cell view models in cells and one of them in selected; the tool buttons,
 * calendar, time bar and device list act on selected only. Every click handler goes through click,
 * which runs the action and then refreshTools, so the controls always show the selected cell's
 * state. View model events arrive through EventBus and are dropped unless they come from the
 * selected cell. A one-second ticker moves the time bar along with the selected cell's playing
 * time.
 */
package com.dallatia.camviewplus.playback;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.BaseFragment;
import com.dallatia.camviewplus.base.callback.FragmentCallback;
import com.dallatia.camviewplus.customwidget.calendar.CalendarView;
import com.dallatia.camviewplus.customwidget.fisheye.FishEyeViewModel;
import com.dallatia.camviewplus.customwidget.fisheye.PlaybackFishEyeViewModelEvent;
import com.dallatia.camviewplus.customwidget.timebar.TimeBarView;
import com.dallatia.camviewplus.databinding.LiveFisheyeToolBinding;
import com.dallatia.camviewplus.live.DeviceChannelListener;
import com.dallatia.camviewplus.live.LiveDeviceAdapter;
import com.dallatia.camviewplus.live.group.GroupItemClickListener;
import com.dallatia.camviewplus.model.AlarmInfoModel;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSAlarmInfo;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.model.data.RSGroup;
import com.dallatia.camviewplus.notification.AlarmInfoFilter;
import com.dallatia.camviewplus.utils.DateUtils;
import com.dallatia.camviewplus.utils.settings.ProductSelector;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The remote playback screen ("remote_playback"): four RemotePlaybackVideoView cells, each driven
 * by a RemotePlaybackViewModel. The channel it is given plays in the first cell: the live screen's
 * "devprimaryKey"/"chnprimaryKey" from today's start, an alarm's "RSAlarmInfo" from the alarm's
 * time; the device panel puts another channel in the selected cell. The calendar marks the days of
 * the month with recordings and picks the day played, the time bar shows the day's recorded hours
 * and moves the playback, the tools act on the selected cell; a fisheye cell's button opens the
 * fisheye panel on it. Where the product uses sync play, its switch makes the cells go by one
 * shared play mode.
 */
public class RemotePlaybackFragment extends BaseFragment implements DeviceChannelListener, GroupItemClickListener,
        CalendarView.OnCalendarListener, TimeBarView.OnTimeChangedListener {
    /**
     * recordType indexes this table, and the same value, 0 to 2, is what the view models receive
     * as the record type.
     */
    private static final int[] RECORD_TYPES = {R.string.PLAYBACK_TYPE_ALL, R.string.PLAYBACK_TYPE_NORMAL, R.string.PLAYBACK_TYPE_ALARM};
    final List<RemotePlaybackViewModel> cells = new ArrayList<>();
    /**
     * Set by the first select in onCreateView and never null after that, because select only ever
     * moves it to another cell.
     */
    RemotePlaybackViewModel selected;
    private View root;
    private CalendarView calendar;
    private TimeBarView timeBar;
    private LiveDeviceAdapter deviceAdapter;
    private FishEyeViewModel fishEye;
    private View fishEyePanel;
    /**
     * Only the selected cell gets this flag; the cell left behind always has its sound turned off.
     */
    private boolean soundOn;
    private boolean maxSize;
    /**
     * Sync play starts on only where the product both uses it and defaults to it, and every cell
     * receives the same value.
     */
    private boolean syncPlay = ProductSelector.productConfig.isUseSyncPlay() && ProductSelector.productConfig.isDefaultSync();
    private int recordType;
    /**
     * Runs tick on the looper of the thread that created the fragment.
     */
    private final Handler ticker = new Handler();
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Reads the selected cell on every tick, so switching cells moves the time bar to the
            // new cell's time; an empty time leaves the bar where it is.
            String time = selected.getCurrentTime();
            if (!TextUtils.isEmpty(time)) {
                timeBar.setCurrentTime(time);
            }
            // Reposts itself every second until onDestroyView removes it.
            ticker.postDelayed(this, 1000);
        }
    };

    @Override
    public String getLogTAG() {
        return "RemotePlaybackFragment";
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.remote_playback_frag, container, false);
        calendar = root.findViewById(R.id.calendar);
        calendar.setOnCalendarListener(this);
        timeBar = root.findViewById(R.id.time_bar);
        timeBar.setOnTimeChangedListener(this);
        fishEye = DaggerPlaybackComponent.create().fishEyeViewModel();
        // The fisheye tool is inflated into the playback frame and attached at once, then stays
        // hidden until a cell asks for it.
        LiveFisheyeToolBinding fishEyeTool = DataBindingUtil.inflate(inflater, R.layout.live_fisheye_tool, root.findViewById(R.id.fl_playback), true);
        fishEyeTool.setViewModel(fishEye);
        fishEyePanel = fishEyeTool.getRoot();
        fishEyePanel.setVisibility(View.GONE);
        deviceAdapter = new LiveDeviceAdapter(this, this, false);
        RecyclerView devices = root.findViewById(R.id.rv_device);
        devices.setLayoutManager(new LinearLayoutManager(getContext()));
        devices.setAdapter(deviceAdapter);
        ViewGroup rows = root.findViewById(R.id.ll_playback_cells);
        // Builds a two-by-two grid: each even index adds a new row and i / 2 picks the row, so
        // cells 0 and 1 sit in the first row and cells 2 and 3 in the second.
        for (int i = 0; i < 4; i++) {
            if (i % 2 == 0) {
                rows.addView(new LinearLayout(getContext()), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
            }
            RemotePlaybackVideoView view = new RemotePlaybackVideoView(getContext());
            RemotePlaybackViewModel vm = new RemotePlaybackViewModel(getContext(), view);
            vm.setPosition(i);
            // Each cell starts with no channel and stays empty until play gives it one.
            vm.setRsChannel(null);
            vm.setSyncPlay(syncPlay);
            view.setViewModel(vm);
            view.setOnClickListener(v -> select(vm));
            ((ViewGroup) rows.getChildAt(i / 2)).addView(view, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            cells.add(vm);
        }
        click(R.id.tv_back_live, () -> ((FragmentCallback) getActivity()).changeFragmentCallback("Live", null));
        click(R.id.tv_live_devices, () -> {
            deviceAdapter.refresh();
            devices.setVisibility(devices.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        });
        click(R.id.tv_playback_day, () -> calendar.setVisibility(calendar.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        click(R.id.tv_play, () -> selected.playOrPause());
        click(R.id.tv_single_frame, () -> selected.singleFrame());
        click(R.id.tv_slow, () -> selected.slow());
        click(R.id.tv_fast, () -> selected.fast());
        click(R.id.tv_split, this::split);
        // The toast depends only on whether playBackCapture returned something.
        click(R.id.tv_capture, () -> ToastUtils.showShort(selected.playBackCapture() != null ? R.string.LIVE_SAVE_SUCCESS : R.string.LIVE_CAPTURE_ERROR));
        click(R.id.tv_record, () -> {
            RSChannel channel = selected.getRsChannel();
            // Toggles by the channel's own recording flag, which refreshTools also reads to set
            // the button's look.
            if (channel != null && channel.isPlaybackRecording.get()) {
                selected.playbackStopRecord();
            } else {
                selected.playbackStartRecord();
            }
        });
        click(R.id.tv_sound, () -> {
            // The sound state belongs to the fragment, not to a cell, so it follows the selection.
            soundOn = !soundOn;
            selected.setNeedOpenSound(soundOn);
        });
        click(R.id.tv_record_type, () -> {
            // Cycles 0, 1, 2 and back to 0. The selected cell switches type and searches its month
            // marks again for the new type; other cells get the new type only when play next
            // starts them.
            recordType = (recordType + 1) % RECORD_TYPES.length;
            selected.playbackChangeRecordType(recordType);
            RemotePlaybackParams params = selected.getmRemotePlaybackInfo();
            if (params != null) {
                selected.searchRecordByMonth(params.getmBeginTime(), params.getmStreamType(), recordType);
            }
        });
        root.findViewById(R.id.tv_sync).setVisibility(ProductSelector.productConfig.isUseSyncPlay() ? View.VISIBLE : View.GONE);
        click(R.id.tv_sync, () -> {
            syncPlay = !syncPlay;
            // Every cell gets the new value, not only the selected one.
            for (RemotePlaybackViewModel vm : cells) {
                vm.setSyncPlay(syncPlay);
            }
        });
        EventBus.getDefault().register(this);
        // select must run before open, because play checks whether its cell is the selected one
        // and refreshTools reads selected.
        select(cells.get(0));
        open(getArguments());
        ticker.post(tick);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering and stopping the ticker keep events and ticks from reaching views that are
        // gone; each cell then hides its tools and clears its playback.
        EventBus.getDefault().unregister(this);
        ticker.removeCallbacks(tick);
        for (RemotePlaybackViewModel vm : cells) {
            vm.hideTools();
            vm.clearPlayback();
        }
    }

    /**
     * Every tool button goes through here, so refreshTools runs after each action even when the
     * action changes nothing.
     */
    private void click(int id, Runnable action) {
        root.findViewById(id).setOnClickListener(v -> {
            action.run();
            refreshTools();
        });
    }

    /** Plays the channel of the live screen's keys, or of an alarm at its time. */
    private void open(Bundle args) {
        // Without usable arguments the day defaults to today from midnight, and when no channel is
        // found nothing plays.
        RSChannel channel = null;
        String time = DateUtils.getNowDay() + " 00:00:00";
        if (args != null && args.containsKey("chnprimaryKey")) {
            for (RSDevice device : DeviceRepostiory.INSTANCE.getList()) {
                // Long.valueOf lets equals compare against a null primary key without failing; the
                // loop does not stop, so the last matching device decides the channel.
                if (Long.valueOf(args.getLong("devprimaryKey")).equals(device.getModel().getPrimaryKey())) {
                    channel = device.getChannelByPrimaryKey(args.getLong("chnprimaryKey"));
                }
            }
        } else if (args != null && args.getSerializable("RSAlarmInfo") instanceof RSAlarmInfo) {
            AlarmInfoModel alarm = ((RSAlarmInfo) args.getSerializable("RSAlarmInfo")).getAlarmInfoModel();
            channel = alarmChannel(alarm);
            // An alarm without a formatted time is played from today's midnight.
            time = alarm.getAlarmTimeFormat() != null ? alarm.getAlarmTimeFormat() : time;
        }
        if (channel != null) {
            play(cells.get(0), channel, time);
        }
        refreshTools();
    }

    /** The alarm's device (by push id) and the first channel of its mask. */
    private static RSChannel alarmChannel(AlarmInfoModel alarm) {
        // Only the first device with the alarm's push ID is tried; a device without a push ID
        // never matches, and null comes back when no device matches.
        for (RSDevice device : DeviceRepostiory.INSTANCE.getList()) {
            if (device.getModel().getPushID() != null && device.getModel().getPushID().equals(alarm.getPushID())) {
                // The channel number is the one AlarmInfoFilter.firstChannel reads from the stored
                // mask, such as the 0-64 form PushRegisterIntentService writes.
                return device.getChannelByNo(AlarmInfoFilter.firstChannel(alarm.getChannelID()));
            }
        }
        return null;
    }

    /** Plays the day of time ("yyyy-MM-dd HH:mm:ss") from time in the cell. */
    private void play(RemotePlaybackViewModel vm, RSChannel channel, String time) {
        // The cell is paused before its channel or time changes; the channel is replaced only when
        // it differs, so replaying the same channel keeps it in place.
        vm.pausePlayback();
        if (vm.getRsChannel() != channel) {
            vm.setRsChannel(channel);
        }
        RemotePlaybackParams params = new RemotePlaybackParams(time, recordType);
        vm.startPlayBack(params, false);
        // Only the selected cell drives the calendar and the month search, so a play in any other
        // cell changes neither.
        if (vm == selected) {
            showDay(time);
            vm.searchRecordByMonth(params.getmBeginTime(), params.getmStreamType(), recordType);
        }
    }

    private void showDay(String time) {
        // Splits the yyyy-MM-dd part at fixed positions; the month is lowered by one because the
        // calendar counts months from 0, as the month + 1 in onDayClick shows.
        calendar.setSelectedDay(Integer.parseInt(time.substring(0, 4)), Integer.parseInt(time.substring(5, 7)) - 1,
                Integer.parseInt(time.substring(8, 10)));
    }

    private void select(RemotePlaybackViewModel vm) {
        // Clicking the selected cell again only shows its tools, and only when it has a channel.
        if (vm == selected) {
            if (vm.getRsChannel() != null) {
                vm.showTools();
            }
            return;
        }
        // The previous cell loses its selection, its sound and its month search and gets the
        // stopped background, so at most one cell plays sound or searches months at a time.
        if (selected != null) {
            selected.setSelected(false);
            selected.setNeedOpenSound(false);
            selected.stopMonthSearch();
            selected.getVideoView().setBackgroundResource(R.drawable.live_video_stopped);
        }
        selected = vm;
        vm.setSelected(true);
        vm.setNeedOpenSound(soundOn);
        vm.getVideoView().setBackgroundResource(R.drawable.live_cell_selected);
        fishEye.setIFishEyeInterface(vm);
        // Marks are cleared at once, and the new cell's month search sends its marks back as event
        // 1.
        calendar.setMarkedDays(0);
        RemotePlaybackParams params = vm.getmRemotePlaybackInfo();
        if (params != null) {
            showDay(params.getmBeginTime());
            // Uses the cell's own record type, whereas onMonthChanged and the tools use the
            // fragment's recordType.
            vm.searchRecordByMonth(params.getmBeginTime(), params.getmStreamType(), params.getRecordType());
        }
        refreshTools();
    }

    /** Full screen: the selected cell alone, with its tools. */
    private void split() {
        // Each call toggles: the other cells and the rows not holding the selected cell are either
        // hidden or all shown again. The selected cell is read only at the moment of the call, so
        // selecting another cell while maximised leaves the layout unchanged until the next
        // toggle.
        maxSize = !maxSize;
        for (RemotePlaybackViewModel vm : cells) {
            View cell = vm.getVideoView();
            View row = (View) cell.getParent();
            cell.setVisibility(maxSize && vm != selected ? View.GONE : View.VISIBLE);
            row.setVisibility(maxSize && row != selected.getVideoView().getParent() ? View.GONE : View.VISIBLE);
        }
        selected.setMaxSize(maxSize);
    }

    private void refreshTools() {
        RemotePlaybackParams params = selected.getmRemotePlaybackInfo();
        // A cell with no playback shows today and an empty time bar; otherwise the day is the date
        // part of the cell's begin time.
        String day = params == null ? DateUtils.getNowDay() : params.getmBeginTime().substring(0, 10);
        timeBar.setHours(day, params == null ? new ArrayList<>() : params.getmDaySearchResult().getVideoHourOfDayInfoList());
        if (params != null) {
            timeBar.setCurrentTime(params.getmCurrentTime());
        }
        ((TextView) root.findViewById(R.id.tv_playback_day)).setText(day);
        ((TextView) root.findViewById(R.id.tv_play)).setText(selected.pauseState.get() ? R.string.PLAYBACK_PAUSE : R.string.PLAYBACK_PLAY);
        RSChannel channel = selected.getRsChannel();
        root.findViewById(R.id.tv_record).setBackgroundResource(channel != null && channel.isPlaybackRecording.get()
                ? R.drawable.live_tool_on : R.drawable.live_tool_off);
        root.findViewById(R.id.tv_sound).setBackgroundResource(soundOn ? R.drawable.ic_audioon : R.drawable.ic_audiooff);
        root.findViewById(R.id.tv_sync).setBackgroundResource(syncPlay ? R.drawable.live_tool_on : R.drawable.live_tool_off);
        ((TextView) root.findViewById(R.id.tv_record_type)).setText(RECORD_TYPES[recordType]);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlaybackEvent(RemotePlaybackVideoViewViewModelEvent event) {
        // Events from other cells are ignored, so only the selected cell moves the calendar and
        // the fisheye panel.
        if (event.getSource() != selected) {
            return;
        }
        // Event 1 carries the marked days for the calendar. Event 6 carries true to open the
        // fisheye panel on the selected cell and false to close it. Any other type only refreshes
        // the tools.
        if (event.getEventType() == 1) {
            calendar.setMarkedDays((Integer) event.getData());
        } else if (event.getEventType() == 6 && (Boolean) event.getData()) {
            fishEye.setIFishEyeInterface(selected);
            fishEye.openFish();
            fishEyePanel.setVisibility(View.VISIBLE);
        } else if (event.getEventType() == 6) {
            fishEye.onClose();
        }
        refreshTools();
    }

    /** The fisheye panel was closed. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFishEyeClosed(PlaybackFishEyeViewModelEvent event) {
        fishEyePanel.setVisibility(View.GONE);
        selected.fishEyeOn.set(false);
    }

    @Override
    public void onDayClick(int year, int month, int day, boolean clickCurrentDay) {
        // The calendar closes on a pick; the month arrives 0-based, so month 0 with day 5 plays
        // the 5th of January of that year from midnight.
        calendar.setVisibility(View.GONE);
        if (selected.getRsChannel() != null) {
            play(selected, selected.getRsChannel(), String.format(Locale.US, "%04d-%02d-%02d 00:00:00", year, month + 1, day));
        }
        refreshTools();
    }

    @Override
    public void onMonthChanged(int year, int month) {
        // A month change only searches that month's marks again, from the first of the month, with
        // the cell's stream and the fragment's record type; nothing plays until a day is clicked.
        RemotePlaybackParams params = selected.getmRemotePlaybackInfo();
        if (params != null) {
            selected.searchRecordByMonth(String.format(Locale.US, "%04d-%02d-01 00:00:00", year, month + 1), params.getmStreamType(), recordType);
        }
    }

    @Override
    public void onTimeChanged(String time) {
        // With a playback running, the time bar seeks within it; without one, the time goes to
        // playbackChangePlayTime instead.
        if (selected.getRsPlayback() != null) {
            selected.dragSeekByTime(time);
        } else {
            selected.playbackChangePlayTime(time);
        }
        refreshTools();
    }

    @Override
    public void channelItemClick(RSDevice rsDevice, RSChannel rsChannel) {
        root.findViewById(R.id.rv_device).setVisibility(View.GONE);
        RemotePlaybackParams params = selected.getmRemotePlaybackInfo();
        // The new channel plays from midnight of the day the cell was showing, or of today when
        // the cell had no playback.
        play(selected, rsChannel, (params == null ? DateUtils.getNowDay() : params.getmBeginTime().substring(0, 10)) + " 00:00:00");
        refreshTools();
    }

    /**
     * Device clicks, device status changes and group clicks have no effect on playback; only
     * channel clicks do.
     */
    @Override
    public void deviceItemClick(RSDevice rsDevice) {
    }

    @Override
    public void deviceStatusChanged(RSDevice device) {
    }

    @Override
    public void groupItemClick(RSGroup group) {
    }
}
