/*
 * Shows the notification screen inside MainActivity. It binds a NotificationViewModel to the
 * layout and connects the alarm list, tabs, calendar, alarm type list and an expandable device and
 * channel list to it. onCreateView inflates the binding and onAttach captures the activity;
 * onActivityCreated then creates the view model and runs every init step. The order matters,
 * because each listener and adapter needs that view model. onResume and onPause pair up event bus
 * registration, view model resume and teardown, and the property callbacks on each device and
 * channel item. Unread counts go to the view model, and NotificationEvent messages change the
 * alarm type selection or show a delete prompt.
 */
package com.dallatia.camviewplus.notification;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.MainActivity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.NotificationAlarmTypeAdapter;
import com.dallatia.camviewplus.adapter.NotificationDevExpandableAdapter;
import com.dallatia.camviewplus.base.BaseFragment;
import com.dallatia.camviewplus.base.callback.FragmentCallback;
import com.dallatia.camviewplus.base.recyclerview.RSLinearLayoutManager;
import com.dallatia.camviewplus.customwidget.calendar.CalendarView;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialog;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialogAction;
import com.dallatia.camviewplus.databinding.NotificationFragBinding;
import com.dallatia.camviewplus.databinding.NotificationTabItemBinding;
import com.dallatia.camviewplus.model.data.AlarmInfoRepostiory;
import com.dallatia.camviewplus.model.data.ChannelStatusCallback;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.DeviceStatusCallback;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.utils.settings.ProductSelector;
import com.dallatia.camviewplus.utils.statusbar.PanelUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NotificationFragment extends BaseFragment {
    private static final String TAG = "NotificationFragment";
    /**
     * Inflated in onCreateView; every init step reads views through it, so it must exist before
     * onActivityCreated.
     */
    private NotificationFragBinding mNotificationBinding;
    /**
     * Set together with mIFragmentCallBack in onAttach, and only when the context is a
     * MainActivity; both are cleared in onDetach.
     */
    private MainActivity mMainActivity;
    private FragmentCallback mIFragmentCallBack;
    private RecyclerView mAlarmTypeRecyclerView;
    private NotificationAlarmTypeAdapter mAlarmTypeAdapter;
    private NotificationViewModel mNotificationViewModel;

    private RecyclerView mDevRecycler;
    private NotificationDevExpandableAdapter mExpandableAdapter;
    /**
     * Data given to the expandable adapter. Each device gets one DeviceItem, whose sub items are
     * its ChannelItems. initDeviceItems refills this same instance, and the status callbacks
     * search it.
     */
    private List<MultiItemEntity> mDevItems;

    private CalendarView mNotificationCalendar;
    private DeviceRepostiory mDevRepository = DeviceRepostiory.INSTANCE;

    private ImageView titleMenuImg;

    /**
     * Toggles a device row when its arrow is clicked. Expanding is animated and collapsing is not,
     * and the row's observable expanded flag is flipped to match the adapter.
     */
    private BaseQuickAdapter.OnItemChildClickListener onItemClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            Object object = adapter.getItem(position);
            boolean expand;
            switch (view.getId()) {
                case R.id.rl_dev_arrow:
                    if (object instanceof DeviceItem) {
                        DeviceItem item = (DeviceItem) object;
                        expand = item.isExpanded();
                        // NO_POSITION means the row is no longer bound to a position, so the click is
                        // dropped.
                        if (position != RecyclerView.NO_POSITION) {
                            if (expand) {
                                mExpandableAdapter.collapse(position, false);
                            } else {
                                mExpandableAdapter.expand(position, true);
                            }
                            item.expanded.set(!expand);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * When a device drops its connection while expanded, its channel rows are collapsed and its
     * flag is cleared; a connected or collapsed device is left alone.
     */
    private DeviceStatusCallback<DeviceItem> deviceStatusCallback = new DeviceStatusCallback<DeviceItem>() {

        @Override
        public void onDeviceStatus(RSDevice device, DeviceItem item) {
            boolean connected = device.isConnected.get();
            if (!connected && item.isExpanded()) {
                int pos = mDevItems.indexOf(item);
                mExpandableAdapter.collapse(pos);
                item.expanded.set(false);
            }
        }
    };

    /**
     * Any channel status report makes that channel the only selected one across all devices.
     */
    private ChannelStatusCallback<ChannelItem> channelStatusCallback = new ChannelStatusCallback<ChannelItem>() {
        @Override
        public void onChannelStatus(RSChannel channel, ChannelItem item) {
            setSelectChannel(item);
        }
    };

    /**
     * Builds the fragment with an empty arguments bundle; it reads no arguments.
     */
    public static NotificationFragment newInstance() {
        Bundle args = new Bundle();
        NotificationFragment fragment = new NotificationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Needs both mNotificationViewModel and the list cached by initView, so it must run after both
     * exist.
     */
    private void initAlarmTypeRecyclerView(){
        mAlarmTypeRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        mAlarmTypeAdapter = new NotificationAlarmTypeAdapter(getActivity(), R.layout.notification_alarm_type_item, mNotificationViewModel.getAlarmTypeList(), mNotificationViewModel);
        mAlarmTypeRecyclerView.setAdapter(mAlarmTypeAdapter);
    }

    /**
     * Caches views from the included layouts; titleMenuImg is passed to initBadge in onResume.
     */
    private void initView(){
        titleMenuImg = mNotificationBinding.notificationToolbar.ivTitleMenu;
        mNotificationCalendar = mNotificationBinding.notificationCalendarLayout.calendar;
        mAlarmTypeRecyclerView = mNotificationBinding.notificationAlarmTypeLayout.alarmTypeList;
    }

    private void initCalendarView() {
        // The view model receives the calendar's events directly.
        mNotificationCalendar.setOnCalendarListener(mNotificationViewModel);
    }

    private void initDevRecycler() {
        mDevRecycler = mNotificationBinding.notificationDevChannelLayout.recycler;
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mDevRecycler.setLayoutManager(layoutManager);
        // 添加分割线
        DividerItemDecoration divider = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        mDevRecycler.addItemDecoration(divider);

        mExpandableAdapter = new NotificationDevExpandableAdapter(initDeviceItems());
        mDevRecycler.setAdapter(mExpandableAdapter);
        mExpandableAdapter.setOnItemChildClickListener(onItemClickListener);
        // Runs after the adapter is set, because it expands through the adapter.
        expandItem0();
    }

    /**
     * Beyond the single-device rule, the device must also be connected. Then row 0 is expanded,
     * its flag is set, and its name goes into the view model's deviceNameText.
     */
    private void expandItem0() {
        // 仅当有且只有一台设备时，进行自动展开
        if (DeviceRepostiory.INSTANCE.getList().size() != 1) {
            return;
        }
        // initDeviceItems adds one DeviceItem per repository device, in order, so entry 0 belongs
        // to device 0.
        DeviceItem item = (DeviceItem) mDevItems.get(0);
        if (!DeviceRepostiory.INSTANCE.getList().get(0).isConnected.get()) {
            return;
        }
        mExpandableAdapter.expand(0);
        item.expanded.set(true);

        String deviceName = mDevRepository.getList().get(0).deviceNameObservable.get();
        mNotificationViewModel.deviceNameText.set(deviceName);
    }

    /**
     * Refills the shared list in place rather than replacing it. It returns an empty list when the
     * repository has no devices, and a device with no channels gets no sub items. Each device item
     * and channel item is given the view model as its interface and this fragment's status
     * callback.
     */
    private List<MultiItemEntity> initDeviceItems() {
        if (mDevItems == null) {
            mDevItems = new ArrayList<>();
        }
        mDevItems.clear();
        List<RSDevice> deviceList = DeviceRepostiory.INSTANCE.getList();
        if (CollectionUtils.isNotEmpty( deviceList)) {
            for (RSDevice device : deviceList) {
                DeviceItem deviceItem = new DeviceItem();
                deviceItem.setDeviceItemInterface(mNotificationViewModel);
                deviceItem.setRsDevice(device);
                deviceItem.setDeviceStatusCallback(deviceStatusCallback);
                List<RSChannel> channelList = device.getChannelList();
                if (CollectionUtils.isNotEmpty(channelList)) {
                    for (RSChannel channel : channelList) {
                        ChannelItem subItem = new ChannelItem();
                        subItem.setChannel(channel);
                        subItem.setDevice(device);
                        subItem.setChannelStatusCallback(channelStatusCallback);
                        subItem.setChannelItemInterface(mNotificationViewModel);
                        deviceItem.addSubItem(subItem);
                    }
                }
                mDevItems.add(deviceItem);
            }
        }
        return mDevItems;
    }

    /**
     * The adapter is owned by the view model, so this list shows whatever the view model loads
     * into it.
     */
    private void initRecyclerView(){
        RSLinearLayoutManager linearLayoutManager = new RSLinearLayoutManager(requireContext());
        mNotificationBinding.notificationRecyclerview.setLayoutManager(linearLayoutManager);
        mNotificationBinding.notificationRecyclerview.setItemAnimator(new DefaultItemAnimator());
        DividerItemDecoration divider = new DividerItemDecoration(requireContext(),DividerItemDecoration.VERTICAL);
        divider.setDrawable(getResources().getDrawable(R.drawable.shape_line));
        mNotificationBinding.notificationRecyclerview.addItemDecoration(divider);
        mNotificationBinding.notificationRecyclerview.setAdapter(mNotificationViewModel.adapter);
    }

    /**
     * Adds one custom tab per view model tab entry, each bound to that entry's data. Selecting a
     * tab passes its index to the view model, first to mark the selection and then to reload the
     * alarm list. Unselecting and reselecting a tab do nothing.
     */
    private void initTab() {
        int count = mNotificationViewModel.getTabList().size();
        for(int i = 0; i < count; i++) {
            TabLayout.Tab tab = mNotificationBinding.notificationTopNav.tabLayout.newTab();
            NotificationTabItemBinding tabItemBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.notification_tab_item, null, false);
            tabItemBinding.setData(mNotificationViewModel.getTabList().get(i));
            tab.setCustomView(tabItemBinding.getRoot());
            mNotificationBinding.notificationTopNav.tabLayout.addTab(tab);
        }

        mNotificationBinding.notificationTopNav.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                mNotificationViewModel.updateSelectTab(position);
                mNotificationViewModel.updateAlarmList(position);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /** Whether the tab shown is the AI tab, whose help pages follow the centre's. */
    public boolean isAiTabShown() {
        int position = mNotificationBinding.notificationTopNav.tabLayout.getSelectedTabPosition();
        // getSelectedTabPosition returns -1 when no tab is selected, which gives false here
        // instead of an index error.
        return position >= 0 && mNotificationViewModel.getTabList().get(position).getType() == NotificationViewModel.ALARM_TYPE_AI;
    }

    private void observeUnreadCount(){
        //获取每个通知中心未读的通知条数
        AlarmInfoRepostiory.INSTANCE.unreadEventCount.observe(this, integer -> {
            // Each of the three counts is passed on under its own alarm type constant.
            mNotificationViewModel.updateUnreadCount(NotificationViewModel.ALARM_TYPE_EVENT, integer);
        });
        AlarmInfoRepostiory.INSTANCE.unreadAICount.observe(this, integer -> {
            mNotificationViewModel.updateUnreadCount(NotificationViewModel.ALARM_TYPE_AI, integer);
        });
        AlarmInfoRepostiory.INSTANCE.unreadExceptionCount.observe(this, integer -> {
            mNotificationViewModel.updateUnreadCount(NotificationViewModel.ALARM_TYPE_EXCEPTION, integer);
        });
    }

    /**
     * Selection is exclusive. Every channel of every device is compared with equals, so only the
     * channel equal to item ends up selected, and all others are cleared.
     */
    private void setSelectChannel(ChannelItem item) {
        if (CollectionUtils.isNotEmpty(mDevItems)) {
            for (MultiItemEntity parentItem : mDevItems) {
                if (parentItem instanceof DeviceItem) {
                    List<ChannelItem> subItems = ((DeviceItem) parentItem).getSubItems();
                    if (CollectionUtils.isNotEmpty(subItems)) {
                        for (ChannelItem subItem : subItems) {
                            subItem.selected.set(subItem.equals(item) ? true : false);
                        }
                    }
                }
            }
        }
    }

    /**
     * The left icon goes back to the Live fragment through the activity callback, and the right
     * icon opens NotificationSettingActivity.
     */
    private void setUpToolBar() {
        mNotificationBinding.notificationToolbar.ivTitleMenu.setVisibility(View.VISIBLE);
        mNotificationBinding.notificationToolbar.ivTitleMenu.setImageResource(R.drawable.ic_back);
        mNotificationBinding.notificationToolbar.ivTitleMenu.setOnClickListener(view -> mIFragmentCallBack.changeFragmentCallback("Live", null) );
        mNotificationBinding.notificationToolbar.tvTitle.setText(R.string.NOTIFICATIONS_TITLE);
        mNotificationBinding.notificationToolbar.tvTitle.setVisibility(View.VISIBLE);
        mNotificationBinding.notificationToolbar.ivTitleNext.setImageResource(R.drawable.ic_navsetting);
        mNotificationBinding.notificationToolbar.ivTitleNext.setVisibility(View.VISIBLE);
        mNotificationBinding.notificationToolbar.ivTitleNext.setOnClickListener(view -> {
            ActivityUtils.startActivity(NotificationSettingActivity.class);
        });
    }

    /**
     * Asks before deleting. Confirm clears the current page's alarms through the view model, and
     * cancel resets the clear state instead. Because the dialog is not cancelable, it closes only
     * through one of these two actions.
     */
    private void showDialog(){
        CustomDialog.MessageDialogBuilder messageDialog = new CustomDialog.MessageDialogBuilder(getContext());
        messageDialog.setTitle(R.string.NOTIFICATIONS_DELETE_TITLE)
                    .setCancelable(false)
                    .setMessage(R.string.NOTIFICATIONS_DELETE_CONTENT)
                    .addAction(0, R.string.NOTIFICATIONS_DELETE_CONFORM, 0, new CustomDialogAction.ActionListener() {
                        @Override
                        public void onClick(CustomDialog dialog, int index) {
                            //点击确认执行逻辑
                            mNotificationViewModel.clearCurrentPageRsAlarmInfo();
                            dialog.dismiss();
                        }
                    })
                    .setLeftAction(R.string.NOTIFICATIONS_DELETE_CANCEL, 2, new CustomDialogAction.ActionListener() {
                        @Override
                        public void onClick(CustomDialog dialog, int index) {
                            //点击取消执行逻辑
                            mNotificationViewModel.resetClearStatus();
                            dialog.dismiss();
                        }
                    });
        messageDialog.show();
    }

    /**
     * Runs on the main thread, and only while registered between onResume and onPause. Type 4
     * selects the alarm type named in the bundle, 5 reloads the alarm type list and 6 asks to
     * confirm a delete; any other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(NotificationEvent event){
        int eventType = event.getEventType();
        Object data = event.getData();
        switch (eventType){
            case 4:
                Bundle bundle = (Bundle) data;
                if (bundle != null) {
                    // Bundle.getInt returns 0 when alarmType is absent.
                    int type = bundle.getInt("alarmType");
                    if (mAlarmTypeAdapter != null) {
                        mAlarmTypeAdapter.setSelectedAlarmType(type);
                    }
                }
                break;
            case 5:
                mAlarmTypeAdapter.setNewData(mNotificationViewModel.getAlarmTypeList());
                break;
            case 6:
                showDialog();
                break;
        }
    }

    @Override
    public String getLogTAG() {
        return TAG;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if(mMainActivity != null){
            // Turns off opening the drawer by swipe while this screen is used.
            mMainActivity.onDrawerSlideOpenAble(false);
        }
        setUpToolBar();
        PanelUtils.setDrawableNoTranslucentForDrawerLayout(mMainActivity, mMainActivity.mDrawerLayout, getResources().getDrawable(R.drawable.shape_statusbar_bg), true);
        mNotificationViewModel = new NotificationViewModel(requireContext().getApplicationContext());
        mNotificationBinding.setViewModel(mNotificationViewModel);
        // Whether notifications are enabled is taken from the product configuration.
        mNotificationViewModel.isEnabled.set(ProductSelector.productConfig.showNotification());

        initView();
        initRecyclerView();
        initDevRecycler();
        initCalendarView();
        initAlarmTypeRecyclerView();
        observeUnreadCount();
        initTab();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MainActivity) {
            this.mMainActivity = (MainActivity) context;
            this.mIFragmentCallBack = (FragmentCallback) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mNotificationBinding = DataBindingUtil.inflate(inflater, R.layout.notification_frag,container, false);

        return mNotificationBinding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.mMainActivity = null;
        this.mIFragmentCallBack = null;
    }

    /**
     * Forces portrait while the fragment is shown; hiding it lets the activity follow the sensor
     * again.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (mMainActivity != null) {
            mMainActivity.setRequestedOrientation(hidden ? ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void onPause() {
        // Undoes onResume: it stops event delivery, tears down the view model and removes the item
        // property callbacks. onResume redoes all three, so the two must stay balanced.
        super.onPause();
        unRegisterEvent();
        mNotificationViewModel.onDestroy();
        clearCallbacks();
    }

    @Override
    public void onResume() {
        super.onResume();
        mNotificationViewModel.onResume();
        registerEvent();
        // Adds the item callbacks after the view model has resumed, so status reports see a live
        // view model.
        initBadge(mMainActivity, titleMenuImg);
        addCallbacks();
    }

    /**
     * Registers the property callback of every device item and each of its channel items;
     * clearCallbacks walks the same set to remove them.
     */
    private void addCallbacks() {
        if(CollectionUtils.isNotEmpty(mDevItems)) {
            for (MultiItemEntity item : mDevItems) {
                if (item instanceof DeviceItem) {
                    ((DeviceItem) item).registerPropertyCallback();
                    List<ChannelItem> channels = ((DeviceItem) item).getSubItems();
                    if(CollectionUtils.isNotEmpty(channels)) {
                        for (ChannelItem channelItem : channels) {
                            channelItem.registerPropertyCallback();
                        }
                    }
                }
            }
        }
    }

    private void clearCallbacks() {
        if(CollectionUtils.isNotEmpty(mDevItems)) {
            for (MultiItemEntity item : mDevItems) {
                if (item instanceof DeviceItem) {
                    ((DeviceItem) item).unRegisterPropertyCallback();
                    List<ChannelItem> channels = ((DeviceItem) item).getSubItems();
                    if(CollectionUtils.isNotEmpty(channels)) {
                        for (ChannelItem channelItem : channels) {
                            channelItem.unRegisterPropertyCallback();
                        }
                    }
                }
            }
        }
    }


    /**
     * Not guarded. EventBus throws when a subscriber is registered twice, so each call must follow
     * an unRegisterEvent or a first start.
     */
    public void registerEvent(){
        EventBus.getDefault().register(this);
    }

    public void unRegisterEvent(){
        // The check lets onPause run safely even if registerEvent never ran.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }
}
