/*
 * Holds the fisheye control panel's state for data binding and turns taps into commands on the
 * injected FishEyeController. Two integers drive everything: the install mode (0 from onCeil, 1
 * from onDeskTop, 2 from onWall, 3 from onTilt) and the display mode (0 initial, 1 cylinder, 2
 * flat, 3 two-way, 4 four-way). setDisplayMode combines them into the controller's mode number.
 * Choosing an install mode resets the display mode to 0, and each display choice leaves exactly
 * one check flag of its group set. onClose resets the panel and announces it on EventBus.
 */
package com.dallatia.camviewplus.customwidget.fisheye;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.functions.FishEyeCallback;
import com.dallatia.camviewplus.utils.FishEyeController;
import com.dallatia.camviewplus.utils.settings.ProductSelector;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

public class FishEyeViewModel {

    /**
     * Filled by field injection after the constructor returns, so the constructor must not use it.
     */
    @Inject
    FishEyeController mFishEyeUtil;
    private int mInstallFishMode = 0;
    /**
     * Starts at 4, so calling onInital or onFish before any choice shows the four-way icon.
     */
    private int mDisplayFishMode = 4;

    /**
     * Icon for the install-mode button. initSrc is the display-mode button's icon and
     * autoCruiseSrc the auto-cruise icon.
     */
    public final ObservableInt fishSrc = new ObservableInt();
    public final ObservableInt autoCruiseSrc = new ObservableInt();
    public final ObservableInt initSrc = new ObservableInt();
    public ViewStatus viewStatus = new ViewStatus();

    @Inject
    public FishEyeViewModel() {

        initFishTool();
    }


    /**
     * isShow flags control which buttons are visible. isCheck flags mark selections, and the
     * handlers keep one set per group: install modes, display modes, and auto cruise on its own.
     */
    public static class ViewStatus {
        public ObservableBoolean isShowFish = new ObservableBoolean(true);
        public ObservableBoolean isShowInitFish = new ObservableBoolean(true);
        public ObservableBoolean isShowCylinder = new ObservableBoolean(true);
        public ObservableBoolean isShowFlat = new ObservableBoolean(true);
        public ObservableBoolean isShow2Way = new ObservableBoolean(false);
        public ObservableBoolean isShow4Way = new ObservableBoolean(true);

        public ObservableBoolean isCheckInitFish = new ObservableBoolean(false);
        public ObservableBoolean isCheckCylinder = new ObservableBoolean(false);
        public ObservableBoolean isCheckFlat = new ObservableBoolean(false);
        public ObservableBoolean isCheck2Way = new ObservableBoolean(false);
        public ObservableBoolean isCheck4Way = new ObservableBoolean(false);

        public ObservableBoolean isCheckDesktop = new ObservableBoolean(false);
        public ObservableBoolean isCheckCeil = new ObservableBoolean(false);
        public ObservableBoolean isCheckWall = new ObservableBoolean(false);
        public ObservableBoolean isCheckTilt = new ObservableBoolean(false);

        public ObservableBoolean isCheckAutoCruise = new ObservableBoolean(false);

    }

    public void initFishTool() {
        fishSrc.set(R.drawable.ic_ceil);
        autoCruiseSrc.set(R.drawable.ic_autocruise);
        initSrc.set(R.drawable.ic_initial);
    }

    /**
     * Ignored when desktop is already checked, so repeated taps send nothing. Desktop offers
     * cylinder and two-way but not flat. Install mode becomes 1, and initFishMode then sends
     * controller mode 1.
     */
    public void onDeskTop() {
        if (!viewStatus.isCheckDesktop.get()) {
            fishSrc.set(R.drawable.ic_desktop_on);
            initSrc.set(R.drawable.ic_initial);

            viewStatus.isShowInitFish.set(true);
            viewStatus.isShowCylinder.set(true);
            viewStatus.isShowFlat.set(false);
            viewStatus.isShow2Way.set(true);
            viewStatus.isShow4Way.set(true);

            viewStatus.isCheckDesktop.set(true);
            viewStatus.isCheckCeil.set(false);
            viewStatus.isCheckWall.set(false);
            viewStatus.isCheckTilt.set(false);

            viewStatus.isCheckAutoCruise.set(false);

            cancelInitClick();

            mInstallFishMode = 1;
            initFishMode();

        }
    }

    /**
     * Same flow as onDeskTop with install mode 0, so initFishMode sends controller mode 0.
     */
    public void onCeil() {
        if (!viewStatus.isCheckCeil.get()) {

            fishSrc.set(R.drawable.ic_ceil_on);
            initSrc.set(R.drawable.ic_initial);

            viewStatus.isShowInitFish.set(true);
            viewStatus.isShowCylinder.set(true);
            viewStatus.isShowFlat.set(false);
            viewStatus.isShow2Way.set(true);
            viewStatus.isShow4Way.set(true);

            viewStatus.isCheckDesktop.set(false);
            viewStatus.isCheckCeil.set(true);
            viewStatus.isCheckWall.set(false);
            viewStatus.isCheckTilt.set(false);



            viewStatus.isCheckAutoCruise.set(false);

            cancelInitClick();

            mInstallFishMode = 0;
            initFishMode();

        }
    }

    /**
     * Wall hides cylinder and two-way, which have no mapping for install mode 2. Install mode
     * becomes 2, and initFishMode then sends mode 12.
     */
    public void onWall() {
        if (!viewStatus.isCheckWall.get()) {

            fishSrc.set(R.drawable.ic_wall_on);
            initSrc.set(R.drawable.ic_initial);

            viewStatus.isShowInitFish.set(true);
            viewStatus.isShowCylinder.set(false);
            viewStatus.isShowFlat.set(true);
            viewStatus.isShow2Way.set(false);
            viewStatus.isShow4Way.set(true);

            viewStatus.isCheckDesktop.set(false);
            viewStatus.isCheckCeil.set(false);
            viewStatus.isCheckWall.set(true);
            viewStatus.isCheckTilt.set(false);


            viewStatus.isCheckAutoCruise.set(false);

            cancelInitClick();
            mInstallFishMode = 2;
            initFishMode();

        }
    }

    /**
     * Same visibility as onWall with install mode 3, so initFishMode sends mode 15.
     */
    public void onTilt() {
        if (!viewStatus.isCheckTilt.get()) {

            fishSrc.set(R.drawable.ic_tilt_on);
            initSrc.set(R.drawable.ic_initial);

            viewStatus.isShowInitFish.set(true);
            viewStatus.isShowCylinder.set(false);
            viewStatus.isShowFlat.set(true);
            viewStatus.isShow2Way.set(false);
            viewStatus.isShow4Way.set(true);

            viewStatus.isCheckDesktop.set(false);
            viewStatus.isCheckCeil.set(false);
            viewStatus.isCheckWall.set(false);
            viewStatus.isCheckTilt.set(true);

            viewStatus.isCheckAutoCruise.set(false);

            cancelInitClick();

            mInstallFishMode = 3;
            initFishMode();

        }
    }

    /**
     * Flips the flag first, then sends the new state to the controller. A JSONException is printed
     * and swallowed, and the flag stays as set.
     */
    public void onAutoCruise() {
        try {
            if (viewStatus.isCheckAutoCruise.get()) {
                viewStatus.isCheckAutoCruise.set(false);

                mFishEyeUtil.fishEyePtzControl(false);
            } else {
                viewStatus.isCheckAutoCruise.set(true);

                mFishEyeUtil.fishEyePtzControl(true);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Not guarded, so each tap resends the initial mode. It clears the auto-cruise flag without
     * sending a stop to the controller.
     */
    public void onInitFish() {
        viewStatus.isCheckAutoCruise.set(false);

        initSrc.set(R.drawable.ic_initial_on);
        initFishMode();
    }

    /**
     * Sends controller mode 5 with install mode 0 and mode 9 with install mode 1. Install modes 2
     * and 3 have no case and send 1, though the button is hidden for them.
     */
    public void onCylinder() {
        if (!viewStatus.isCheckCylinder.get()) {
            viewStatus.isCheckAutoCruise.set(false);

            initSrc.set(R.drawable.ic_cylinder_on);

            mDisplayFishMode = 1;
            setDisplayMode(mDisplayFishMode);

            viewStatus.isCheckInitFish.set(false);
            viewStatus.isCheckCylinder.set(true);
            viewStatus.isCheckFlat.set(false);
            viewStatus.isCheck2Way.set(false);
            viewStatus.isCheck4Way.set(false);

        }
    }

    /**
     * Flat maps to 4, 8, 13 or 16 for install modes 0 to 3.
     */
    public void onFlat() {
        if (!viewStatus.isCheckFlat.get()) {
            viewStatus.isCheckAutoCruise.set(false);
            initSrc.set(R.drawable.ic_flattened_on);

            mDisplayFishMode = 2;
            setDisplayMode(mDisplayFishMode);

            viewStatus.isCheckInitFish.set(false);
            viewStatus.isCheckCylinder.set(false);
            viewStatus.isCheckFlat.set(true);
            viewStatus.isCheck2Way.set(false);
            viewStatus.isCheck4Way.set(false);

        }
    }

    /**
     * Two-way maps to 6 or 10 for install modes 0 and 1 and otherwise falls back to 1. The button
     * is hidden for install modes 2 and 3.
     */
    public void on2Way() {
        if (!viewStatus.isCheck2Way.get()) {
            viewStatus.isCheckAutoCruise.set(false);
            initSrc.set(R.drawable.ic_2way_on);

            mDisplayFishMode = 3;
            setDisplayMode(mDisplayFishMode);

            viewStatus.isCheckInitFish.set(false);
            viewStatus.isCheckCylinder.set(false);
            viewStatus.isCheckFlat.set(false);
            viewStatus.isCheck2Way.set(true);
            viewStatus.isCheck4Way.set(false);

        }
    }

    /**
     * Four-way maps to 7, 11, 14 or 17 for install modes 0 to 3.
     */
    public void on4Way() {
        if (!viewStatus.isCheck4Way.get()) {
            viewStatus.isCheckAutoCruise.set(false);
            initSrc.set(R.drawable.ic_split_on);

            mDisplayFishMode = 4;
            setDisplayMode(mDisplayFishMode);

            viewStatus.isCheckInitFish.set(false);
            viewStatus.isCheckCylinder.set(false);
            viewStatus.isCheckFlat.set(false);
            viewStatus.isCheck2Way.set(false);
            viewStatus.isCheck4Way.set(true);

        }
    }

    /**
     * Clears every selection, stops auto cruise if it was on, restores the default icons and sends
     * controller mode 18 directly, without going through setDisplayMode. The stored install and
     * display modes are kept, so onInital and onFish still reflect them. Both the live and the
     * playback event carry this view model.
     */
    public void onClose() {
        cancelFishClick();
        cancelInitClick();
        cancelAutoCruise();

        initFishTool();

        mFishEyeUtil.setFishEyeMode(18);
        EventBus.getDefault().post(new LiveFishEyeViewModelEvent(1, this));
        EventBus.getDefault().post(new PlaybackFishEyeViewModelEvent(1,this));

    }

    private void cancelFishClick() {
        viewStatus.isCheckDesktop.set(false);
        viewStatus.isCheckCeil.set(false);
        viewStatus.isCheckWall.set(false);
        viewStatus.isCheckTilt.set(false);
    }

    private void cancelInitClick() {
        viewStatus.isCheckInitFish.set(false);
        viewStatus.isCheckCylinder.set(false);
        viewStatus.isCheckFlat.set(false);
        viewStatus.isCheck2Way.set(false);
        viewStatus.isCheck4Way.set(false);
    }

    /**
     * Sends a stop only when cruise was on, so closing with it off sends no PTZ command.
     */
    private void cancelAutoCruise() {
        try {
            if (viewStatus.isCheckAutoCruise.get()) {
                viewStatus.isCheckAutoCruise.set(false);
                mFishEyeUtil.fishEyePtzControl(false);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    /**
     * Resets the display mode to initial and sends it mapped through the current install mode, so
     * callers must set mInstallFishMode first.
     */
    private void initFishMode() {
        mDisplayFishMode = 0;
        setDisplayMode(mDisplayFishMode);

        viewStatus.isCheckInitFish.set(true);
        viewStatus.isCheckCylinder.set(false);
        viewStatus.isCheckFlat.set(false);
        viewStatus.isCheck2Way.set(false);
        viewStatus.isCheck4Way.set(false);
    }

    // Maps the install mode and the chosen display mode to the controller's mode; unmatched pairs use 1.
    private void setDisplayMode(int mode){
        // For example, install 2 with display 2 gives 13, while install 2 with display 1 matches
        // no case and keeps 1.
        int displayMode = 1;
        switch (mInstallFishMode) {
            case 0:
                switch (mode) {
                    case 0:
                        displayMode = 0;
                        break;
                    case 1:
                        displayMode = 5;
                        break;
                    case 2:
                        displayMode = 4;
                        break;
                    case 3:
                        displayMode = 6;
                        break;
                    case 4:
                        displayMode = 7;
                        break;
                }
                break;
            case 1:
                switch (mode) {
                    case 0:
                        displayMode = 1;
                        break;
                    case 1:
                        displayMode = 9;
                        break;
                    case 2:
                        displayMode = 8;
                        break;
                    case 3:
                        displayMode = 10;
                        break;
                    case 4:
                        displayMode = 11;
                        break;
                }
                break;
            case 2:
                switch (mode) {
                    case 0:
                        displayMode = 12;
                        break;
                    case 2:
                        displayMode = 13;
                        break;
                    case 4:
                        displayMode = 14;
                        break;
                }

                break;
            case 3:
                switch (mode) {
                    case 0:
                        displayMode = 15;
                        break;
                    case 2:
                        displayMode = 16;
                        break;
                    case 4:
                        displayMode = 17;
                        break;
                }
                break;
        }
        // Skipped while the controller is not injected yet, and nothing resends the mode later.
        if (mFishEyeUtil != null) {
            mFishEyeUtil.setFishEyeMode(displayMode);
        }
    }

    /**
     * Clears the matching check flag first because onDeskTop and onCeil return early when already
     * checked. This forces the install mode and the initial display to be resent on every open.
     * The product config chooses between ceiling and desktop.
     */
    public void openFish() {
        initFishTool();
        viewStatus.isShowFish.set(true);

        if (!ProductSelector.productConfig.isFishEyeOnCeil()) {
            viewStatus.isCheckDesktop.set(false);
            onDeskTop();
        } else {
            viewStatus.isCheckCeil.set(false);
            onCeil();
        }
    }


    /**
     * Hides the fish panel and swaps the icons using the stored modes: the install button loses
     * its highlight and the display button gains one. No command is sent.
     */
    public void onInital() {
        viewStatus.isShowFish.set(false);
        switch (mInstallFishMode) {
            case 0:
                fishSrc.set(R.drawable.ic_ceil);
                break;
            case 1:
                fishSrc.set(R.drawable.ic_desktop);
                break;
            case 3:
                fishSrc.set(R.drawable.ic_tilt);
                break;
            case 2:
                fishSrc.set(R.drawable.ic_wall);
                break;
        }
        switch (mDisplayFishMode) {
            case 0:
                initSrc.set(R.drawable.ic_initial_on);
                break;
            case 1:
                initSrc.set(R.drawable.ic_cylinder_on);
                break;
            case 2:
                initSrc.set(R.drawable.ic_flattened_on);
                break;
            case 3:
                initSrc.set(R.drawable.ic_2way_on);
                break;
            case 4:
                initSrc.set(R.drawable.ic_split_on);
                break;
        }

    }


    /**
     * Reverse of onInital: highlights the install icon and shows the display icon without
     * highlight. No command is sent.
     */
    public void onFish() {
        viewStatus.isShowFish.set(true);
        switch (mInstallFishMode) {
            case 0:
                fishSrc.set(R.drawable.ic_ceil_on);
                break;
            case 1:
                fishSrc.set(R.drawable.ic_desktop_on);
                break;
            case 3:
                fishSrc.set(R.drawable.ic_tilt_on);
                break;
            case 2:
                fishSrc.set(R.drawable.ic_wall_on);
                break;
        }
        switch (mDisplayFishMode) {
            case 0:
                initSrc.set(R.drawable.ic_initial);
                break;
            case 1:
                initSrc.set(R.drawable.ic_cylinder);
                break;
            case 2:
                initSrc.set(R.drawable.ic_flattened);
                break;
            case 3:
                initSrc.set(R.drawable.ic_2way);
                break;
            case 4:
                initSrc.set(R.drawable.ic_split);
                break;
        }

    }

    /**
     * A null callback is ignored, so this method cannot clear an earlier one.
     */
    public void setIFishEyeInterface(FishEyeCallback callback) {
        if (callback == null) return;
        mFishEyeUtil.setIFishEyeInterface(callback);
    }
}
