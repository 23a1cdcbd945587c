/*
 * Binds the notification screen's layout to a NotificationViewModel. It keeps typed references to
 * the screen's image buttons, a bottom view, a RecyclerView and five included layouts. On each
 * binding pass it turns the model's ObservableBoolean state into visibilities, icons and click
 * listeners. Changes arrive in two ways: setViewModel and invalidateAll mark bits in mDirtyFlags
 * and request a rebind, while onFieldChange marks one bit for each observed observable or included
 * binding. executeBindings then takes and clears those bits under the lock, recomputes only the
 * values whose bits are set, writes them to the views, and last runs each included binding's own
 * pass.
 */
package com.dallatia.camviewplus.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dallatia.camviewplus.BR;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.binding.ImageBindingAdapter;
import com.dallatia.camviewplus.model.data.AlarmInfoRepostiory;
import com.dallatia.camviewplus.notification.NotificationViewModel;

/**
 * Every update goes through mDirtyFlags: the low sixteen bits say which inputs changed, and
 * executeBindings tests them with masks to decide what to recompute and write. The view fields it
 * fills belong to NotificationFragBinding, which receives them in the private constructor.
 */
public class NotificationFragBindingImpl extends NotificationFragBinding {

    /**
     * Tells mapBindings which included layouts sit under which parent. Slot 0, the root, holds the
     * toolbar and top navigation in binding slots 8 and 9. Slot 7, the popup FrameLayout, holds
     * the channel, calendar and alarm type layouts in slots 10 to 12. The 14 is the total slot
     * count, shared with the constructors.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the one view found by its id rather than by a binding tag, the recycler view, to slot
     * 13, so it can be handed to the parent as a field although no expression here writes to it.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_layout", "notification_top_navigation"},
            new int[] {8, 9},
            new int[] {com.dallatia.camviewplus.R.layout.toolbar_layout,
                com.dallatia.camviewplus.R.layout.notification_top_navigation});
        sIncludes.setIncludes(7, 
            new String[] {"notification_dev_channel_layout", "notification_calendar_layout", "notification_alarm_type_layout"},
            new int[] {10, 11, 12},
            new int[] {com.dallatia.camviewplus.R.layout.notification_dev_channel_layout,
                com.dallatia.camviewplus.R.layout.notification_calendar_layout,
                com.dallatia.camviewplus.R.layout.notification_alarm_type_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dallatia.camviewplus.R.id.notification_recyclerview, 13);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    /**
     * The FrameLayout in slot 7 that wraps the three popup layouts. Its visibility is the OR of
     * their three shown flags, computed near the end of executeBindings.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView7;
    // variables
    private OnClickListenerImpl mViewModelClickHandlerSearchDayNotificationAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelClickHandlerAllCheckedAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelClickHandlerClearAlarmInfoAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mViewModelClickHandlerFilterAlarmTypeNotificationInfoAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mViewModelClickHandlerSelectChannelAndroidViewViewOnClickListener;

    /**
     * Public entry point: mapBindings walks the inflated root once and returns a 14-slot array
     * indexed as in sIncludes and sViewsWithIds, which the private constructor unpacks.
     */
    public NotificationFragBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * Passes the slots to the parent in the order its constructor takes them, for example slot 13
     * as the RecyclerView and slots 8 to 12 as the included bindings. Slots 0 and 7 stay here
     * because only this class writes to them.
     */
    private NotificationFragBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 14
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (com.dallatia.camviewplus.databinding.NotificationAlarmTypeLayoutBinding) bindings[12]
            , (android.view.View) bindings[1]
            , (com.dallatia.camviewplus.databinding.NotificationCalendarLayoutBinding) bindings[11]
            , (com.dallatia.camviewplus.databinding.NotificationDevChannelLayoutBinding) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.support.v7.widget.RecyclerView) bindings[13]
            , (com.dallatia.camviewplus.databinding.ToolbarLayoutBinding) bindings[8]
            , (com.dallatia.camviewplus.databinding.NotificationTopNavigationBinding) bindings[9]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // The tag was only needed by mapBindings to find this view, so it is cleared once the view
        // is held in a field; the same is done for each bound view below.
        this.mboundView0.setTag(null);
        this.mboundView7 = (android.widget.FrameLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.notificaitonIvAllcheck.setTag(null);
        this.notificaitonIvCalendar.setTag(null);
        this.notificaitonIvChannel.setTag(null);
        this.notificaitonIvFilter.setTag(null);
        this.notificationBottomView.setTag(null);
        this.notificationIvClearall.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Schedules the first full pass. Until then mDirtyFlags holds its all-ones start value,
        // which invalidateAll replaces with the full-rebind bit.
        invalidateAll();
    }

    /**
     * Assigns bit 15 (0x8000) instead of ORing it in, so any pending bits are dropped. This loses
     * nothing, because every mask built from the low sixteen bits in executeBindings includes bit
     * 15. The included bindings are invalidated as well, so their next pass is full too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8000L;
        }
        notificationToolbar.invalidateAll();
        notificationTopNav.invalidateAll();
        notificationDevChannelLayout.invalidateAll();
        notificationCalendarLayout.invalidateAll();
        notificationAlarmTypeLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding's own bits are set or if any of the five included bindings
     * still has work, checking in that order and stopping at the first hit. The lock covers only
     * the read of mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (notificationToolbar.hasPendingBindings()) {
            return true;
        }
        if (notificationTopNav.hasPendingBindings()) {
            return true;
        }
        if (notificationDevChannelLayout.hasPendingBindings()) {
            return true;
        }
        if (notificationCalendarLayout.hasPendingBindings()) {
            return true;
        }
        if (notificationAlarmTypeLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Generic setter for callers that only know variable ids. The value is cast, so a non-null
     * object of another type under BR.viewModel throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false so the caller can tell nothing was set.
        if (BR.viewModel == variableId) {
            setViewModel((com.dallatia.camviewplus.notification.NotificationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model first, then sets bit 14 (0x4000) under the lock and requests a rebind, so
     * the views change on the next pass, not here. A null model is accepted. The next pass then
     * keeps every derived value at its default: popups and top navigation hidden, bottom views
     * shown with their plain icons, and click listeners removed.
     */
    @Override
    public void setViewModel(@Nullable com.dallatia.camviewplus.notification.NotificationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Passes the same owner down to every included binding so they all follow one lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        notificationToolbar.setLifecycleOwner(lifecycleOwner);
        notificationTopNav.setLifecycleOwner(lifecycleOwner);
        notificationDevChannelLayout.setLifecycleOwner(lifecycleOwner);
        notificationCalendarLayout.setLifecycleOwner(lifecycleOwner);
        notificationAlarmTypeLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when a registered observable reports a change. localFieldId is the slot under which
     * the observable was registered, and its handler turns it into dirty bit 1 << localFieldId;
     * for example id 7 (isClearing) sets 0x80. Returning true makes the binding schedule a new
     * pass, while an unknown id returns false and marks nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNotificationTopNav((com.dallatia.camviewplus.databinding.NotificationTopNavigationBinding) object, fieldId);
            case 1 :
                return onChangeViewModelViewStatusCalendarShown((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelViewStatusCalendarArrow((android.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelViewStatusDevChannelListShown((android.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeNotificationCalendarLayout((com.dallatia.camviewplus.databinding.NotificationCalendarLayoutBinding) object, fieldId);
            case 5 :
                return onChangeNotificationToolbar((com.dallatia.camviewplus.databinding.ToolbarLayoutBinding) object, fieldId);
            case 6 :
                return onChangeViewModelIsEnabled((android.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelViewStatusIsClearing((android.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelIsEmpty((android.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeNotificationDevChannelLayout((com.dallatia.camviewplus.databinding.NotificationDevChannelLayoutBinding) object, fieldId);
            case 10 :
                return onChangeViewModelViewStatusRecordTypeArrow((android.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeViewModelViewStatusDevChannelArrow((android.databinding.ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeViewModelViewStatusRecordTypeListShown((android.databinding.ObservableBoolean) object, fieldId);
            case 13 :
                return onChangeNotificationAlarmTypeLayout((com.dallatia.camviewplus.databinding.NotificationAlarmTypeLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) marks bit 0; a notice naming one property returns false
     * and leaves the flags alone. Every handler below follows the same rule. Bit 0 is in none of
     * the masks executeBindings tests, so this mark only brings a pass in which the included
     * layouts run their own bindings.
     */
    private boolean onChangeNotificationTopNav(com.dallatia.camviewplus.databinding.NotificationTopNavigationBinding NotificationTopNav, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * ObservableBoolean reports with BR._all, so set() on calendarShown lands here and marks bit 1
     * (0x2). That bit feeds both the calendar layout's visibility and the popup frame's
     * visibility.
     */
    private boolean onChangeViewModelViewStatusCalendarShown(android.databinding.ObservableBoolean ViewModelViewStatusCalendarShown, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 2 (0x4) feeds only the calendar icon.
     */
    private boolean onChangeViewModelViewStatusCalendarArrow(android.databinding.ObservableBoolean ViewModelViewStatusCalendarArrow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 3 (0x8) feeds the channel layout's visibility and the popup frame.
     */
    private boolean onChangeViewModelViewStatusDevChannelListShown(android.databinding.ObservableBoolean ViewModelViewStatusDevChannelListShown, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 4 (0x10), like the other included-layout bits, only leads to a new pass for the included
     * bindings.
     */
    private boolean onChangeNotificationCalendarLayout(com.dallatia.camviewplus.databinding.NotificationCalendarLayoutBinding NotificationCalendarLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 5 (0x20), for the included toolbar.
     */
    private boolean onChangeNotificationToolbar(com.dallatia.camviewplus.databinding.ToolbarLayoutBinding NotificationToolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 6 (0x40) feeds the top navigation's visibility.
     */
    private boolean onChangeViewModelIsEnabled(android.databinding.ObservableBoolean ViewModelIsEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 7 (0x80) feeds the clear-all icon.
     */
    private boolean onChangeViewModelViewStatusIsClearing(android.databinding.ObservableBoolean ViewModelViewStatusIsClearing, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 8 (0x100) feeds the visibility of the six bottom-bar views.
     */
    private boolean onChangeViewModelIsEmpty(android.databinding.ObservableBoolean ViewModelIsEmpty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 9 (0x200), for the included channel layout.
     */
    private boolean onChangeNotificationDevChannelLayout(com.dallatia.camviewplus.databinding.NotificationDevChannelLayoutBinding NotificationDevChannelLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 10 (0x400) feeds the filter icon.
     */
    private boolean onChangeViewModelViewStatusRecordTypeArrow(android.databinding.ObservableBoolean ViewModelViewStatusRecordTypeArrow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 11 (0x800) feeds the channel icon.
     */
    private boolean onChangeViewModelViewStatusDevChannelArrow(android.databinding.ObservableBoolean ViewModelViewStatusDevChannelArrow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 12 (0x1000) feeds the alarm type layout's visibility and the popup frame.
     */
    private boolean onChangeViewModelViewStatusRecordTypeListShown(android.databinding.ObservableBoolean ViewModelViewStatusRecordTypeListShown, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 13 (0x2000), for the included alarm type layout.
     */
    private boolean onChangeNotificationAlarmTypeLayout(com.dallatia.camviewplus.databinding.NotificationAlarmTypeLayoutBinding NotificationAlarmTypeLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Computes each value only when one of its input bits, or bit 14 or 15, is set, then writes a
     * view only under that same mask. A value left at its default is therefore never written. The
     * local defaults (null, false, 0, popupShown true) are what a null model or a null observable
     * produces.
     */
    @Override
    protected void executeBindings() {
        // Reading and clearing the flags together under the lock means a change reported during
        // this pass sets bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass works against one model even if setViewModel runs
        // meanwhile.
        NotificationViewModel viewModel = mViewModel;
        AlarmInfoRepostiory viewModelAlarmInfoRepository = null;
        NotificationViewModel.ClickHandler viewModelClickHandler = null;
        OnClickListenerImpl viewModelClickHandlerSearchDayNotificationAndroidViewViewOnClickListenerValue = null;
        OnClickListenerImpl1 viewModelClickHandlerAllCheckedAndroidViewViewOnClickListenerValue = null;
        OnClickListenerImpl2 viewModelClickHandlerClearAlarmInfoAndroidViewViewOnClickListenerValue = null;
        OnClickListenerImpl3 viewModelClickHandlerFilterAlarmTypeNotificationInfoAndroidViewViewOnClickListenerValue = null;
        OnClickListenerImpl4 viewModelClickHandlerSelectChannelAndroidViewViewOnClickListenerValue = null;
        NotificationViewModel.ViewStatus viewModelViewStatus = null;
        ObservableBoolean viewModelViewStatusCalendarShown = null;
        boolean viewModelViewStatusCalendarShownGet = false;
        int calendarLayoutVisibility = 0;
        ObservableBoolean viewModelViewStatusCalendarArrow = null;
        boolean viewModelViewStatusCalendarArrowGet = false;
        Drawable calendarIcon = null;
        ObservableBoolean viewModelViewStatusDevChannelListShown = null;
        boolean viewModelViewStatusDevChannelListShownGet = false;
        int devChannelLayoutVisibility = 0;
        ObservableBoolean viewModelViewStatusIsClearing = null;
        boolean viewModelViewStatusIsClearingGet = false;
        Drawable clearAllIcon = null;
        ObservableBoolean viewModelViewStatusRecordTypeArrow = null;
        boolean viewModelViewStatusRecordTypeArrowGet = false;
        Drawable filterIcon = null;
        ObservableBoolean viewModelViewStatusDevChannelArrow = null;
        boolean viewModelViewStatusDevChannelArrowGet = false;
        Drawable channelIcon = null;
        ObservableBoolean viewModelViewStatusRecordTypeListShown = null;
        boolean viewModelViewStatusRecordTypeListShownGet = false;
        int alarmTypeLayoutVisibility = 0;
        ObservableBoolean viewModelIsEnabled = null;
        boolean viewModelIsEnabledGet = false;
        int topNavVisibility = 0;
        ObservableBoolean viewModelIsEmpty = null;
        boolean viewModelIsEmptyGet = false;
        int bottomNavVisibility = 0;
        boolean devChannelOrCalendarShown = false;
        boolean popupShown = true;
        int popupVisibility = 0;

        // 0xddce covers bits 1 to 3, 6 to 8, 10 to 12, 14 and 15: every observed field plus model
        // replacement and full rebind. The included-binding bits 0, 4, 5, 9 and 13 are left out,
        // so a change only inside an included layout skips all of this and goes straight to the
        // nested passes at the end.
        if ((dirtyFlags & 0xddceL) != 0) {
            // Listeners and the repository are recomputed only when the model itself was replaced
            // (bit 14) or on a full rebind (bit 15); a change to an observable field never
            // replaces them.
            if ((dirtyFlags & 0xc000L) != 0) {
                // With a null model both stay null, so the five image views end up with null
                // listeners.
                if (viewModel != null) {
                    viewModelAlarmInfoRepository = viewModel.alarmInfoRepository;
                    viewModelClickHandler = viewModel.clickHandler;
                }
                // Each holder is created once and then retargeted with setValue, which returns the
                // holder for a non-null handler. For example, a second model with a new
                // ClickHandler reuses the same five holder objects.
                if (viewModelClickHandler != null) {
                    viewModelClickHandlerSearchDayNotificationAndroidViewViewOnClickListenerValue = ((mViewModelClickHandlerSearchDayNotificationAndroidViewViewOnClickListener == null) ? (mViewModelClickHandlerSearchDayNotificationAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelClickHandlerSearchDayNotificationAndroidViewViewOnClickListener).setValue(viewModelClickHandler);
                    viewModelClickHandlerAllCheckedAndroidViewViewOnClickListenerValue = ((mViewModelClickHandlerAllCheckedAndroidViewViewOnClickListener == null) ? (mViewModelClickHandlerAllCheckedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelClickHandlerAllCheckedAndroidViewViewOnClickListener).setValue(viewModelClickHandler);
                    viewModelClickHandlerClearAlarmInfoAndroidViewViewOnClickListenerValue = ((mViewModelClickHandlerClearAlarmInfoAndroidViewViewOnClickListener == null) ? (mViewModelClickHandlerClearAlarmInfoAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelClickHandlerClearAlarmInfoAndroidViewViewOnClickListener).setValue(viewModelClickHandler);
                    viewModelClickHandlerFilterAlarmTypeNotificationInfoAndroidViewViewOnClickListenerValue = ((mViewModelClickHandlerFilterAlarmTypeNotificationInfoAndroidViewViewOnClickListener == null) ? (mViewModelClickHandlerFilterAlarmTypeNotificationInfoAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mViewModelClickHandlerFilterAlarmTypeNotificationInfoAndroidViewViewOnClickListener).setValue(viewModelClickHandler);
                    viewModelClickHandlerSelectChannelAndroidViewViewOnClickListenerValue = ((mViewModelClickHandlerSelectChannelAndroidViewViewOnClickListener == null) ? (mViewModelClickHandlerSelectChannelAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mViewModelClickHandlerSelectChannelAndroidViewViewOnClickListener).setValue(viewModelClickHandler);
                }
            }
            // 0xdc8e is 0xddce without isEnabled (bit 6) and isEmpty (bit 8), so exactly the
            // inputs read through viewStatus.
            if ((dirtyFlags & 0xdc8eL) != 0) {
                if (viewModel != null) {
                    viewModelViewStatus = viewModel.viewStatus;
                }
                // updateRegistration(1, ...) moves the observer onto the current
                // ObservableBoolean, so its next set() reaches onFieldChange case 1. A null value
                // drops the old registration.
                if ((dirtyFlags & 0xc002L) != 0) {
                    if (viewModelViewStatus != null) {
                        viewModelViewStatusCalendarShown = viewModelViewStatus.calendarShown;
                    }
                    updateRegistration(1, viewModelViewStatusCalendarShown);
                    if (viewModelViewStatusCalendarShown != null) {
                        viewModelViewStatusCalendarShownGet = viewModelViewStatusCalendarShown.get();
                    }
                    // Bits above 15 record which branch this pass took. In this method only
                    // 0x400000 and 0x100000000 are tested again, further down.
                    if (viewModelViewStatusCalendarShownGet) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                    // Shown maps to VISIBLE and hidden to GONE, so a closed calendar takes no
                    // space inside the popup frame.
                    calendarLayoutVisibility = viewModelViewStatusCalendarShownGet ? View.VISIBLE : View.GONE;
                }
                if ((dirtyFlags & 0xc004L) != 0) {
                    if (viewModelViewStatus != null) {
                        viewModelViewStatusCalendarArrow = viewModelViewStatus.calendarArrow;
                    }
                    updateRegistration(2, viewModelViewStatusCalendarArrow);
                    if (viewModelViewStatusCalendarArrow != null) {
                        viewModelViewStatusCalendarArrowGet = viewModelViewStatusCalendarArrow.get();
                    }
                    if (viewModelViewStatusCalendarArrowGet) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                    // calendarArrow picks the icon: true gives ic_select_date_on, while false or a
                    // missing observable gives ic_select_date. The drawable is looked up through
                    // the image view.
                    calendarIcon = viewModelViewStatusCalendarArrowGet
                            ? getDrawableFromResource(this.notificaitonIvCalendar, R.drawable.ic_select_date_on)
                            : getDrawableFromResource(this.notificaitonIvCalendar, R.drawable.ic_select_date);
                }
                // 0xd00a (bits 1, 3, 12, 14, 15) is wider than the channel list's own mask 0xc008
                // because its value also feeds the popup frame, which must be recomputed when the
                // calendar or the alarm type list changes. The inner tests separate the two uses.
                if ((dirtyFlags & 0xd00aL) != 0) {
                    if (viewModelViewStatus != null) {
                        viewModelViewStatusDevChannelListShown = viewModelViewStatus.devChannelListShown;
                    }
                    updateRegistration(3, viewModelViewStatusDevChannelListShown);
                    if (viewModelViewStatusDevChannelListShown != null) {
                        viewModelViewStatusDevChannelListShownGet = viewModelViewStatusDevChannelListShown.get();
                    }
                    // 0x40000 and 0x80000 record the value for the channel layout's own
                    // visibility, and only when its own bit, or bit 14 or 15, is dirty.
                    if ((dirtyFlags & 0xc008L) != 0) {
                        if (viewModelViewStatusDevChannelListShownGet) {
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L;
                        }
                    }
                    // 0x400000 is set when the channel list is hidden. The block right after this
                    // section tests it to decide whether the calendar state must be read.
                    if ((dirtyFlags & 0xd00aL) != 0) {
                        if (viewModelViewStatusDevChannelListShownGet) {
                                dirtyFlags |= 0x800000L;
                        }
                        else {
                                dirtyFlags |= 0x400000L;
                        }
                    }
                    if ((dirtyFlags & 0xc008L) != 0) {
                        // Computed only under 0xc008, the mask of the matching write at the end,
                        // so a change to the calendar alone leaves the channel layout untouched.
                        devChannelLayoutVisibility = viewModelViewStatusDevChannelListShownGet ? View.VISIBLE : View.GONE;
                    }
                }
                if ((dirtyFlags & 0xc080L) != 0) {
                    if (viewModelViewStatus != null) {
                        viewModelViewStatusIsClearing = viewModelViewStatus.isClearing;
                    }
                    updateRegistration(7, viewModelViewStatusIsClearing);
                    if (viewModelViewStatusIsClearing != null) {
                        viewModelViewStatusIsClearingGet = viewModelViewStatusIsClearing.get();
                    }
                    if (viewModelViewStatusIsClearingGet) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                    // isClearing true gives ic_clearall_on and false gives ic_clearall, in the
                    // same way as the calendar icon.
                    clearAllIcon = viewModelViewStatusIsClearingGet
                            ? getDrawableFromResource(this.notificationIvClearall, R.drawable.ic_clearall_on)
                            : getDrawableFromResource(this.notificationIvClearall, R.drawable.ic_clearall);
                }
                if ((dirtyFlags & 0xc400L) != 0) {
                    if (viewModelViewStatus != null) {
                        viewModelViewStatusRecordTypeArrow = viewModelViewStatus.recordTypeArrow;
                    }
                    updateRegistration(10, viewModelViewStatusRecordTypeArrow);
                    if (viewModelViewStatusRecordTypeArrow != null) {
                        viewModelViewStatusRecordTypeArrowGet = viewModelViewStatusRecordTypeArrow.get();
                    }
                    if (viewModelViewStatusRecordTypeArrowGet) {
                            dirtyFlags |= 0x8000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000L;
                    }
                    // recordTypeArrow picks the filter icon the same way: the on variant when
                    // true, the plain one otherwise.
                    filterIcon = viewModelViewStatusRecordTypeArrowGet
                            ? getDrawableFromResource(this.notificaitonIvFilter, R.drawable.ic_filter_on)
                            : getDrawableFromResource(this.notificaitonIvFilter, R.drawable.ic_filter);
                }
                if ((dirtyFlags & 0xc800L) != 0) {
                    if (viewModelViewStatus != null) {
                        viewModelViewStatusDevChannelArrow = viewModelViewStatus.devChannelArrow;
                    }
                    updateRegistration(11, viewModelViewStatusDevChannelArrow);
                    if (viewModelViewStatusDevChannelArrow != null) {
                        viewModelViewStatusDevChannelArrowGet = viewModelViewStatusDevChannelArrow.get();
                    }
                    if (viewModelViewStatusDevChannelArrowGet) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                    // devChannelArrow picks the channel icon the same way.
                    channelIcon = viewModelViewStatusDevChannelArrowGet
                            ? getDrawableFromResource(this.notificaitonIvChannel, R.drawable.ic_select_channel_on)
                            : getDrawableFromResource(this.notificaitonIvChannel, R.drawable.ic_select_channel);
                }
                // Runs only under 0xd000, so this read is skipped when just the calendar or the
                // channel list changed; the re-read after the popup checks covers that case.
                if ((dirtyFlags & 0xd000L) != 0) {
                    if (viewModelViewStatus != null) {
                        viewModelViewStatusRecordTypeListShown = viewModelViewStatus.recordTypeListShown;
                    }
                    updateRegistration(12, viewModelViewStatusRecordTypeListShown);
                    if (viewModelViewStatusRecordTypeListShown != null) {
                        viewModelViewStatusRecordTypeListShownGet = viewModelViewStatusRecordTypeListShown.get();
                    }
                    if (viewModelViewStatusRecordTypeListShownGet) {
                            dirtyFlags |= 0x2000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000L;
                    }
                    alarmTypeLayoutVisibility = viewModelViewStatusRecordTypeListShownGet ? View.VISIBLE : View.GONE;
                }
            }
            // isEnabled belongs to the model itself, not to viewStatus, so it sits outside the
            // 0xdc8e block; true shows the top navigation, false hides it.
            if ((dirtyFlags & 0xc040L) != 0) {
                if (viewModel != null) {
                    viewModelIsEnabled = viewModel.isEnabled;
                }
                updateRegistration(6, viewModelIsEnabled);
                if (viewModelIsEnabled != null) {
                    viewModelIsEnabledGet = viewModelIsEnabled.get();
                }
                if (viewModelIsEnabledGet) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
                topNavVisibility = viewModelIsEnabledGet ? View.VISIBLE : View.GONE;
            }
            // isEmpty works the other way round: an empty list hides the six bottom-bar views,
            // while a non-empty list or a missing observable shows them. For example, isEmpty true
            // gives GONE.
            if ((dirtyFlags & 0xc100L) != 0) {
                if (viewModel != null) {
                    viewModelIsEmpty = viewModel.isEmpty;
                }
                updateRegistration(8, viewModelIsEmpty);
                if (viewModelIsEmpty != null) {
                    viewModelIsEmptyGet = viewModelIsEmpty.get();
                }
                if (viewModelIsEmptyGet) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
                bottomNavVisibility = viewModelIsEmptyGet ? View.GONE : View.VISIBLE;
            }
        }
        // the channel list is hidden, so the calendar state decides next
        if ((dirtyFlags & 0x400000L) != 0) {
            // Needed because calendarShownGet is filled above only when bit 1 is dirty. If only
            // bit 3 changed, then without this read the calendar would count as closed and the
            // popup frame could be hidden while the calendar is open.
            if (viewModelViewStatus != null) {
                viewModelViewStatusCalendarShown = viewModelViewStatus.calendarShown;
            }
            updateRegistration(1, viewModelViewStatusCalendarShown);
            if (viewModelViewStatusCalendarShown != null) {
                viewModelViewStatusCalendarShownGet = viewModelViewStatusCalendarShown.get();
            }
            // As above, the calendar's branch bits are recorded only when its own inputs are
            // dirty.
            if ((dirtyFlags & 0xc002L) != 0) {
                if (viewModelViewStatusCalendarShownGet) {
                        dirtyFlags |= 0x800000000L;
                }
                else {
                        dirtyFlags |= 0x400000000L;
                }
            }
        }
        if ((dirtyFlags & 0xd00aL) != 0) {
            // The OR short-circuits: when the channel list is open, the calendar value does not
            // matter for the popup.
            devChannelOrCalendarShown = viewModelViewStatusDevChannelListShownGet || viewModelViewStatusCalendarShownGet;
            if (devChannelOrCalendarShown) {
                    dirtyFlags |= 0x200000000L;
            }
            else {
                    dirtyFlags |= 0x100000000L;
            }
        }
        // neither the channel list nor the calendar is open, so the alarm type list decides
        if ((dirtyFlags & 0x100000000L) != 0) {
            // Re-read for the same reason as the calendar. With only bit 1 or 3 dirty, the 0xd000
            // block did not run, and the default false would hide the frame while the alarm type
            // list is open.
            if (viewModelViewStatus != null) {
                viewModelViewStatusRecordTypeListShown = viewModelViewStatus.recordTypeListShown;
            }
            updateRegistration(12, viewModelViewStatusRecordTypeListShown);
            if (viewModelViewStatusRecordTypeListShown != null) {
                viewModelViewStatusRecordTypeListShownGet = viewModelViewStatusRecordTypeListShown.get();
            }
            if ((dirtyFlags & 0xd000L) != 0) {
                if (viewModelViewStatusRecordTypeListShownGet) {
                        dirtyFlags |= 0x2000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000000L;
                }
            }
        }
        // the popup frame is shown while the channel list, the calendar or the alarm type list is open
        if ((dirtyFlags & 0xd00aL) != 0) {
            // popupShown starts true and is replaced only when neither of the first two is open.
            // With channel false, calendar false and alarm type true the frame is VISIBLE; with
            // all three false it is GONE.
            if (!devChannelOrCalendarShown) {
                popupShown = viewModelViewStatusRecordTypeListShownGet;
            }
            if (popupShown) {
                    dirtyFlags |= 0x2000000L;
            }
            else {
                    dirtyFlags |= 0x1000000L;
            }
            popupVisibility = popupShown ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0xd00aL) != 0) {
            this.mboundView7.setVisibility(popupVisibility);
        }
        // On model change or full rebind only, this installs the five click listeners, passes the
        // model to four included layouts and passes its repository to the toolbar. The nested
        // passes at the end then bind against these.
        if ((0xc000L & dirtyFlags) != 0) {
            this.notificaitonIvAllcheck.setOnClickListener(viewModelClickHandlerAllCheckedAndroidViewViewOnClickListenerValue);
            this.notificaitonIvCalendar.setOnClickListener(viewModelClickHandlerSearchDayNotificationAndroidViewViewOnClickListenerValue);
            this.notificaitonIvChannel.setOnClickListener(viewModelClickHandlerSelectChannelAndroidViewViewOnClickListenerValue);
            this.notificaitonIvFilter.setOnClickListener(viewModelClickHandlerFilterAlarmTypeNotificationInfoAndroidViewViewOnClickListenerValue);
            this.notificationAlarmTypeLayout.setViewModel(viewModel);
            this.notificationCalendarLayout.setViewModel(viewModel);
            this.notificationDevChannelLayout.setViewModel(viewModel);
            this.notificationIvClearall.setOnClickListener(viewModelClickHandlerClearAlarmInfoAndroidViewViewOnClickListenerValue);
            this.notificationToolbar.setViewModel(viewModelAlarmInfoRepository);
            this.notificationTopNav.setViewModel(viewModel);
        }
        // The same bottomNavVisibility goes to all six bottom-bar views, so they always appear and
        // disappear together.
        if ((0xc100L & dirtyFlags) != 0) {
            this.notificaitonIvAllcheck.setVisibility(bottomNavVisibility);
            this.notificaitonIvCalendar.setVisibility(bottomNavVisibility);
            this.notificaitonIvChannel.setVisibility(bottomNavVisibility);
            this.notificaitonIvFilter.setVisibility(bottomNavVisibility);
            this.notificationBottomView.setVisibility(bottomNavVisibility);
            this.notificationIvClearall.setVisibility(bottomNavVisibility);
        }
        if ((0xc004L & dirtyFlags) != 0) {
            // ImageBindingAdapter.setSrc applies the chosen drawable. Each icon is written under
            // the same mask it was computed under, so it is never replaced with its null default.
            ImageBindingAdapter.setSrc(this.notificaitonIvCalendar, calendarIcon);
        }
        if ((0xc800L & dirtyFlags) != 0) {
            ImageBindingAdapter.setSrc(this.notificaitonIvChannel, channelIcon);
        }
        if ((0xc400L & dirtyFlags) != 0) {
            ImageBindingAdapter.setSrc(this.notificaitonIvFilter, filterIcon);
        }
        if ((dirtyFlags & 0xd000L) != 0) {
            // Included layouts are shown and hidden through their root views, each under the mask
            // its visibility was computed with.
            this.notificationAlarmTypeLayout.getRoot().setVisibility(alarmTypeLayoutVisibility);
        }
        if ((dirtyFlags & 0xc002L) != 0) {
            this.notificationCalendarLayout.getRoot().setVisibility(calendarLayoutVisibility);
        }
        if ((dirtyFlags & 0xc008L) != 0) {
            this.notificationDevChannelLayout.getRoot().setVisibility(devChannelLayoutVisibility);
        }
        if ((0xc080L & dirtyFlags) != 0) {
            ImageBindingAdapter.setSrc(this.notificationIvClearall, clearAllIcon);
        }
        if ((dirtyFlags & 0xc040L) != 0) {
            this.notificationTopNav.getRoot().setVisibility(topNavVisibility);
        }
        // The nested passes run last, after the model has been passed down above, so the included
        // layouts bind against the same model in this pass.
        executeBindingsOn(notificationToolbar);
        executeBindingsOn(notificationTopNav);
        executeBindingsOn(notificationDevChannelLayout);
        executeBindingsOn(notificationCalendarLayout);
        executeBindingsOn(notificationAlarmTypeLayout);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The handler that the next click goes to. It is swapped on each pass that re-runs the
         * listener step, not replaced by a new listener.
         */
        private com.dallatia.camviewplus.notification.NotificationViewModel.ClickHandler value;
        /**
         * Forwards the clicked view to searchDayNotification; this holder is installed on the
         * calendar image view.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.searchDayNotification(arg0); 
        }

        /**
         * Returns null for a null handler, so the caller installs no listener; for a non-null
         * handler it returns this holder, which is what gets installed.
         */
        public OnClickListenerImpl setValue(com.dallatia.camviewplus.notification.NotificationViewModel.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Same holder pattern, forwarding to allChecked; installed on the all-check image view.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.dallatia.camviewplus.notification.NotificationViewModel.ClickHandler value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.allChecked(arg0); 
        }

        public OnClickListenerImpl1 setValue(com.dallatia.camviewplus.notification.NotificationViewModel.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Same holder pattern, forwarding to clearAlarmInfo; installed on the clear-all image view.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.dallatia.camviewplus.notification.NotificationViewModel.ClickHandler value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clearAlarmInfo(arg0); 
        }

        public OnClickListenerImpl2 setValue(com.dallatia.camviewplus.notification.NotificationViewModel.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Same holder pattern, forwarding to filterAlarmTypeNotificationInfo; installed on the filter
     * image view.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.dallatia.camviewplus.notification.NotificationViewModel.ClickHandler value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.filterAlarmTypeNotificationInfo(arg0); 
        }

        public OnClickListenerImpl3 setValue(com.dallatia.camviewplus.notification.NotificationViewModel.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Same holder pattern, forwarding to selectChannel; installed on the channel image view.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.dallatia.camviewplus.notification.NotificationViewModel.ClickHandler value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.selectChannel(arg0); 
        }

        public OnClickListenerImpl4 setValue(com.dallatia.camviewplus.notification.NotificationViewModel.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    // dirty flag
    // flags 0-13: observed bindings and fields (see onFieldChange), 14: viewModel, 15: full rebind;
    // the higher bits record the outcome of evaluated conditions
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
