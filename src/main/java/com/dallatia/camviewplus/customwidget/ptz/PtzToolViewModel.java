/*
 * Holds the PTZ panel's state and turns panel actions into camera control commands sent through
 * PtzControlUtil. The ViewStatus observable flags drive which section the bound layout shows, and
 * each tab method shows one section and hides the other four. Direction, zoom, focus and iris
 * buttons report press and release through repeatListener, which builds a start or stop command at
 * the current speed. Until initPtzControl runs, ptzControlUtil is null, so it has to be called
 * before setRSChannel or any command method. startCruise, setPoint and clearPoint also read
 * mRSChannel, so a channel has to be set first. For IPC devices the model keeps the preset numbers
 * that were set, and startCruise builds a cruise from them.
 */
package com.dallatia.camviewplus.customwidget.ptz;

import android.databinding.BindingAdapter;
import android.databinding.ObservableBoolean;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.IseekBar;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.utils.AppLog2;
import com.dallatia.camviewplus.utils.PtzControlUtil;
import com.dallatia.camviewplus.utils.settings.ProductSelector;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class PtzToolViewModel implements IseekBar, CruiseCallback, PresetCallback {

    private static final String TAG = "PtzToolViewModel";

    /**
     * Created by initPtzControl and null before that call; every command in this class goes
     * through it.
     */
    private PtzControlUtil ptzControlUtil;

    /**
     * Loaded from the product config by initPtzControl and exposed only through the getters and
     * setters below.
     */
    private int mSpeedMin;
    private int mSpeedMax;
    /**
     * Sent with every command; starts at 10 and is replaced by setSpeed or onValueChanged.
     */
    private int mSpeed = 10;

    /**
     * Last channel passed to setRSChannel; compared by reference to decide whether the saved
     * points still apply.
     */
    private RSChannel mRSChannel;

    /**
     * Public so the layout binding can read the flags.
     */
    public ViewStatus viewStatus = new ViewStatus();

    /**
     * One-based preset numbers (point + 1), in the order they were last set; kept only for IPC
     * devices and emptied when the channel changes.
     */
    private final ArrayList<Integer> mPointList = new ArrayList<>();

    /**
     * ObservableBoolean fields update bound views on set. The first five flags choose the visible
     * section and are switched by the tab methods; autoCruise follows the auto-scan checkbox; the
     * flags ending in Iv change only in the constructor.
     */
    public static class ViewStatus {
        public ObservableBoolean showPtzControl = new ObservableBoolean(true);
        public ObservableBoolean showCruise = new ObservableBoolean(false);
        public ObservableBoolean showPresetRecycler = new ObservableBoolean(false);
        public ObservableBoolean showAdjust = new ObservableBoolean(false);
        public ObservableBoolean showSpeedup = new ObservableBoolean(false);
        public ObservableBoolean autoCruise = new ObservableBoolean(false);
        public ObservableBoolean showPtzControlIv = new ObservableBoolean(true);
        public ObservableBoolean showCruiseIv = new ObservableBoolean(true);
        public ObservableBoolean showPresetRecyclerIv = new ObservableBoolean(true);
        public ObservableBoolean showAdjustIv = new ObservableBoolean(false);
        public ObservableBoolean showSpeedupIv = new ObservableBoolean(true);

    }

    /**
     * Field initializers have already created viewStatus here. An adjust-only product shows just
     * the adjust section and turns every Iv flag off.
     */
    @Inject
    public PtzToolViewModel() {
        if (ProductSelector.productConfig.isOnlyShowPtzAdjust()){
            viewStatus.showPtzControl.set(false);
            viewStatus.showCruise.set(false);
            viewStatus.showPresetRecycler.set(false);
            viewStatus.showAdjust.set(true);
            viewStatus.showSpeedup.set(false);

            viewStatus.showPtzControlIv.set(false);
            viewStatus.showCruiseIv.set(false);
            viewStatus.showPresetRecyclerIv.set(false);
            viewStatus.showAdjustIv.set(false);
            viewStatus.showSpeedupIv.set(false);
        }
    }

    /**
     * Lets the layout bind a listener such as repeatListener to a RepeatImageView through its
     * repeat attribute.
     */
    @BindingAdapter(value = "repeat", requireAll = false)
    public static void setRepeatListener(RepeatImageView view, RepeatImageView.RepeatListener repeatListener) {
        view.setRepeatListener(repeatListener);
    }

    /**
     * Maps each button id to a PTZ action; isReleased chooses between a stop and a start command.
     */
    public RepeatImageView.RepeatListener repeatListener = new RepeatImageView.RepeatListener() {
        @Override
        public void onRepeat(ImageView view, boolean isReleased) {
            // Any button press clears the auto-scan flag, so the checkbox shows unchecked, but no
            // auto scan stop command is sent here.
            viewStatus.autoCruise.set(false);
            String command = "";
            // Set only for zoom and focus and passed to handlePtzControl; direction and iris
            // buttons leave it false.
            boolean zoomFocus = false;
            switch (view.getId()) {
                case R.id.iv_up:
                    if (isReleased) {
                        command = ptzControlUtil.ptzNormal("up", mSpeed, "stop");
                    } else {
                        command = ptzControlUtil.ptzNormal("up", mSpeed, "start");
                    }
                    break;

                case R.id.iv_down:
                    if (isReleased) {
                        command = ptzControlUtil.ptzNormal("down", mSpeed, "stop");
                    } else {
                        command = ptzControlUtil.ptzNormal("down", mSpeed, "start");
                    }
                    break;

                case R.id.iv_left:
                    if (isReleased) {
                        command = ptzControlUtil.ptzNormal("left", mSpeed, "stop");
                    } else {
                        command = ptzControlUtil.ptzNormal("left", mSpeed, "start");
                    }
                    break;

                case R.id.iv_right:
                    if (isReleased) {
                        command = ptzControlUtil.ptzNormal("right", mSpeed, "stop");
                    } else {
                        command = ptzControlUtil.ptzNormal("right", mSpeed, "start");
                    }
                    break;

                // Diagonal buttons send combined direction names such as up left.
                case R.id.iv_left_up:
                    if (isReleased) {
                        command = ptzControlUtil.ptzNormal("up left", mSpeed, "stop");
                    } else {
                        command = ptzControlUtil.ptzNormal("up left", mSpeed, "start");
                    }
                    break;

                case R.id.iv_left_down:
                    if (isReleased) {
                        command = ptzControlUtil.ptzNormal("down left", mSpeed, "stop");
                    } else {
                        command = ptzControlUtil.ptzNormal("down left", mSpeed, "start");
                    }
                    break;

                case R.id.iv_right_up:
                    if (isReleased) {
                        command = ptzControlUtil.ptzNormal("up right", mSpeed, "stop");
                    } else {
                        command = ptzControlUtil.ptzNormal("up right", mSpeed, "start");
                    }
                    break;

                case R.id.iv_right_down:
                    if (isReleased) {
                        command = ptzControlUtil.ptzNormal("down right", mSpeed, "stop");
                    } else {
                        command = ptzControlUtil.ptzNormal("down right", mSpeed, "start");
                    }
                    break;

                // A main-panel button and its adjust-panel counterpart share a case, so both send
                // the same command; the same holds for focus and iris below.
                case R.id.iv_minus_zoom:
                case R.id.iv_adjust_minus_zoom:
                    zoomFocus = true;
                    if (isReleased) {
                        command = ptzControlUtil.ptzNormal("zoom out", mSpeed, "stop");
                    } else {
                        command = ptzControlUtil.ptzNormal("zoom out", mSpeed, "start");
                    }
                    break;

                case R.id.iv_plus_zoom:
                case R.id.iv_adjust_plus_zoom:
                    zoomFocus = true;
                    if (isReleased) {
                        command = ptzControlUtil.ptzNormal("zoom in", mSpeed, "stop");
                    } else {
                        command = ptzControlUtil.ptzNormal("zoom in", mSpeed, "start");
                    }
                    break;

                case R.id.iv_minus_focus:
                case R.id.iv_adjust_minus_focus:
                    zoomFocus = true;
                    if (isReleased) {
                        command = ptzControlUtil.ptzNormal("focus far", mSpeed, "stop");
                    } else {
                        command = ptzControlUtil.ptzNormal("focus far", mSpeed, "start");
                    }
                    break;

                case R.id.iv_plus_focus:
                case R.id.iv_adjust_plus_focus:
                    zoomFocus = true;
                    if (isReleased) {
                        command = ptzControlUtil.ptzNormal("focus near", mSpeed, "stop");
                    } else {
                        command = ptzControlUtil.ptzNormal("focus near", mSpeed, "start");
                    }
                    break;

                case R.id.iv_minus_iris:
                case R.id.iv_adjust_minus_iris:
                    if (isReleased) {
                        command = ptzControlUtil.ptzNormal("iris close", mSpeed, "stop");
                    } else {
                        command = ptzControlUtil.ptzNormal("iris close", mSpeed, "start");
                    }
                    break;

                case R.id.iv_plus_iris:
                case R.id.iv_adjust_plus_iris:
                    if (isReleased) {
                        command = ptzControlUtil.ptzNormal("iris open", mSpeed, "stop");
                    } else {
                        command = ptzControlUtil.ptzNormal("iris open", mSpeed, "start");
                    }
                    break;

                default:
                    break;
            }
            // Sent for every callback, whether the command is a start or a stop.
            ptzControlUtil.handlePtzControl(command, zoomFocus);
        }
    };

    /**
     * Calling this again replaces ptzControlUtil with a fresh instance that has no channel, so
     * setRSChannel has to be repeated afterwards.
     */
    public void initPtzControl() {
        mSpeedMin = ProductSelector.productConfig.getPtzMinSpeed();
        mSpeedMax = ProductSelector.productConfig.getPtzMaxSpeed();
        ptzControlUtil = new PtzControlUtil();
    }

    /**
     * Each of these five tab methods sets one section flag true and the other four false, and
     * leaves autoCruise and the Iv flags alone.
     */
    public void onDirect() {
        viewStatus.showPtzControl.set(true);
        viewStatus.showCruise.set(false);
        viewStatus.showPresetRecycler.set(false);
        viewStatus.showAdjust.set(false);
        viewStatus.showSpeedup.set(false);
    }

    public void onCruise() {
        viewStatus.showPtzControl.set(false);
        viewStatus.showCruise.set(true);
        viewStatus.showPresetRecycler.set(false);
        viewStatus.showAdjust.set(false);
        viewStatus.showSpeedup.set(false);
    }
    public void onAdjust() {
        viewStatus.showPtzControl.set(false);
        viewStatus.showCruise.set(false);
        viewStatus.showPresetRecycler.set(false);
        viewStatus.showAdjust.set(true);
        viewStatus.showSpeedup.set(false);
    }

    public void onPreset() {
        viewStatus.showPtzControl.set(false);
        viewStatus.showCruise.set(false);
        viewStatus.showPresetRecycler.set(true);
        viewStatus.showAdjust.set(false);
        viewStatus.showSpeedup.set(false);
    }

    public void onSpeedup() {
        viewStatus.showPtzControl.set(false);
        viewStatus.showCruise.set(false);
        viewStatus.showPresetRecycler.set(false);
        viewStatus.showAdjust.set(false);
        viewStatus.showSpeedup.set(true);
    }

    /**
     * Views other than a CheckBox are ignored. The flag is flipped first, and its old value
     * chooses the command: off starts auto scan, on stops it.
     */
    public void onCheckBoxClick(View view) {
        if (view instanceof CheckBox) {
            String command;
            if (!viewStatus.autoCruise.get()) {
                viewStatus.autoCruise.set(true);
                command = ptzControlUtil.ptzNormal("auto scan", mSpeed, "start");
            } else {
                viewStatus.autoCruise.set(false);
                command = ptzControlUtil.ptzNormal("auto scan", mSpeed, "stop");
            }
            ptzControlUtil.handlePtzControl(command);
        }
    }


    /**
     * Posts a LivePtzViewEvent carrying code 1 and this model on the default EventBus; whatever
     * subscribes to it handles the closing, and no state changes here.
     */
    public void onClose() {
        EventBus.getDefault().post(new LivePtzViewEvent(1, this));
    }

    /**
     * The channel is always forwarded, even when unchanged. Passing the same object again keeps
     * the saved points; a different object, or null, clears them.
     */
    public void setRSChannel(RSChannel rsChannel) {
        ptzControlUtil.setRSChannel(rsChannel);
        if (mRSChannel == null || mRSChannel != rsChannel) {
            // RSChannel changed clear preset point list.
            mRSChannel = rsChannel;
            mPointList.clear();
        }
    }

    public int getSpeedMin() {
        return mSpeedMin;
    }

    public void setSpeedMin(int speedMin) {
        mSpeedMin = speedMin;
    }

    public int getSpeedMax() {
        return mSpeedMax;
    }

    public void setSpeedMax(int speedMax) {
        mSpeedMax = speedMax;
    }

    public int getSpeed() {
        return mSpeed;
    }

    /**
     * Stores the value as given, with no clamping to the minimum or maximum.
     */
    public void setSpeed(int speed) {
        mSpeed = speed;
    }

    /**
     * Reads mRSChannel's device type, so a channel must be set. For an IPC with no saved points it
     * returns without sending anything; otherwise the points go out in the order they were set,
     * e.g. setPoint(2) then setPoint(0) sends [3, 1]. The call-cruise command is sent only after
     * the set-cruise command succeeds, and a failure is only logged. Other device types start a
     * line scan instead.
     */
    @Override
    public void startCruise() {
        String command;
        if (mRSChannel.getmDevice().getmDeviceType() == RSDefine.RSDeviceType.IPC) {
            if (mPointList.size() <= 0) {
                return;
            }
            Integer[] integers = new Integer[mPointList.size()];
            mPointList.toArray(integers);
            command = ptzControlUtil.ptzSetCruise(integers, mSpeed);
            ptzControlUtil.handlePtzControl(command, new PtzControlUtil.PtzCommandCallback() {
                @Override
                public void onSuccess() {
                    String command = ptzControlUtil.ptzCallParamCruise();
                    ptzControlUtil.handlePtzControl(command);
                }

                @Override
                public void onFail() {
                    AppLog2.e(TAG, "set cruise failed");
                }
            });
        } else {
            command = ptzControlUtil.ptzNormal("scan line", mSpeed, "start");
            ptzControlUtil.handlePtzControl(command);
        }
    }

    /**
     * Sends a line scan stop for every device type, with no check of mRSChannel.
     */
    @Override
    public void stopCruise() {
        String command = ptzControlUtil.ptzNormal("scan line", mSpeed, "stop");
        ptzControlUtil.handlePtzControl(command);
    }

    /**
     * Passes the point through unshifted and without a device check.
     */
    @Override
    public void callPoint(int point) {
        String command = ptzControlUtil.ptzPreset("call", point);
        ptzControlUtil.handlePtzControl(command);
    }

    @Override
    public void setPoint(int point) {
        if (mRSChannel.getmDevice().getmDeviceType() == RSDefine.RSDeviceType.IPC) {
            if (mPointList.contains(point+1)) {
                // Removing by Integer.valueOf removes by value rather than by index. Re-setting a
                // point moves it to the end, e.g. [3, 5] becomes [5, 3] after setPoint(2).
                mPointList.remove(Integer.valueOf(point+1));
            }
            mPointList.add(point+1);
        }
        // The command uses the raw point, while the list stores point + 1.
        String command = ptzControlUtil.ptzPreset("set", point);
        ptzControlUtil.handlePtzControl(command);
    }

    @Override
    public void clearPoint(int point) {
        // Only drops the saved number for IPC devices; the clear command is sent for every device
        // type.
        if (mRSChannel.getmDevice().getmDeviceType() == RSDefine.RSDeviceType.IPC) {
            if (mPointList.contains(point+1)) {
                mPointList.remove(Integer.valueOf(point+1));
            }
        }
        String command = ptzControlUtil.ptzPreset("clear", point);
        ptzControlUtil.handlePtzControl(command);
    }

    /**
     * Called by PtzToolView when the finger lifts, with the progress already multiplied by the
     * speed multiple.
     */
    @Override
    public void onValueChanged(int value) {
        mSpeed = value;
    }
}
