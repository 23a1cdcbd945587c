/*
 * Keeps the client-side state of one remote recorder or camera: its login connection, the parsed
 * login reply, its channel list, and the observable fields that bound views read. The SDK calls
 * connction_callback_process and alarm_callback_process, which post messages to a Handler;
 * processConnectionStatus and processAlarm then parse them on that Handler's thread, one at a time
 * in arrival order. A "success" status reads the login reply again, and updateDeviceInfos uses it
 * to set the device type, push id and name, then grows or shrinks the channel list to match
 * ChannelNum. Most capability checks read single bits from the reply's ControlBitArray,
 * PageControl or PageControl2 fields, so they return false until a login has succeeded. login must
 * run first, because both message handlers return early while the connection object is null.
 */
package com.dallatia.camviewplus.model.data;

import android.databinding.BaseObservable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ObservableLong;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.blankj.utilcode.util.ProcessUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.DallaTiaApplication;
import com.dallatia.camviewplus.eventbus.ActionEventBus;
import com.dallatia.camviewplus.db.GreenDaoHelper;
import com.dallatia.camviewplus.functions.FtpUpgradeChecker;
import com.dallatia.camviewplus.functions.LoginConnection;
import com.dallatia.camviewplus.live.manualalarm.AlarmOutBean;
import com.dallatia.camviewplus.model.ChannelModel;
import com.dallatia.camviewplus.model.DeviceModel;
import com.dallatia.camviewplus.utils.AppFileUtils;
import com.dallatia.camviewplus.utils.AppLog2;
import com.dallatia.camviewplus.utils.AppUtils;
import com.dallatia.camviewplus.utils.ChannelUtils;
import com.dallatia.camviewplus.utils.GsonUtil;
import com.dallatia.camviewplus.utils.IpUtils;
import com.dallatia.camviewplus.utils.ListUtils;
import com.dallatia.camviewplus.utils.settings.ProductSelector;
import com.dallatia.common.security.CipherProvider;
import com.dallatia.common.security.exception.CipherException;
import com.dallatia.sdkwrapper.callback.DeviceCallback;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements DeviceCallback so the SDK delivers connection and alarm messages straight to this
 * instance. Extends BaseObservable so data binding can observe it.
 */
public class RSDevice extends BaseObservable implements DeviceCallback {
    private static final String TAG = "RSDevice";
    private static final String ZIP_CHANNEL_NAME = "Zip Camera";
    /**
     * updateChannelObjs fills this format with a one-based channel number. The two literals
     * compared here differ, so the second pattern is chosen; for example, list index 2 becomes
     * "Channel03".
     */
    private static final String DEFAULT_CHANNEL_NAME = "com.example.viewer".equals("com.example.sentinel") ? "Camera%02d" : "Channel%02d";
    /**
     * Used only for MDVR channels past the analog ones, and numbered from one after them. For
     * example, with 4 analog channels, index 5 gives 5 + 1 - 4 = 2, which is "IP Channel02".
     */
    private static final String DEFAULT_IP_CHANNEL_NAME = "com.example.viewer".equals("com.example.sentinel") ? "IP Camera%02d" : "IP Channel%02d";

    /**
     * Changed only through setConnected, which also updates the online flag of each channel when
     * the value changes.
     */
    public final ObservableBoolean isConnected = new ObservableBoolean(false);
    private DeviceModel model;
    /**
     * Copied from the login reply's ChannelNum and AnalogChNum in updateDeviceInfos. Both stay 0
     * until the first successful login.
     */
    private int mChannelNum, mAnalogChannelNum;
    /**
     * Stays DVR until updateDeviceInfos decodes HighType. The type decides whether a login success
     * alone marks the device connected.
     */
    private RSDefine.RSDeviceType mDeviceType = RSDefine.RSDeviceType.DVR;
    /**
     * Null until a "success" status arrives. Each capability check returns false while it is null.
     */
    private JSONObject mLoginRsp = null;
    /**
     * Non-null from login until logout. Incoming status and alarm messages are dropped while it is
     * null, and login returns at once while it is set.
     */
    private LoginConnection mConnection;
    /**
     * Starts true and is replaced by page-control bit 11 at each login;
     * isSupportDoubleStreamPlayback reports it.
     */
    private Boolean isSupportDoubleStreamRecord = true;

    /************************************** binging data **************************************/
    public final ObservableField<RSDefine.ConnectionType> mConnectionType = new ObservableField<>(RSDefine.ConnectionType.CONNECTION_NORMAL);
    /**
     * Holds the localized text chosen for the latest connection status, not the raw status string.
     */
    public final ObservableField<String> mConnectionState = new ObservableField<>("");
    public final ObservableField<String> deviceNameObservable = new ObservableField<>("");
    public final ObservableBoolean pushOnObservable = new ObservableBoolean(false);
    public final ObservableBoolean mAlarmSwitch = new ObservableBoolean(false);
    public final ObservableBoolean manualAlarmObservable = new ObservableBoolean(false);
    private boolean isExpanded = false;
    /**
     * These three fields hold the raw JSON of the matching alarm types without changes; observers
     * parse them.
     */
    public ObservableField<String> mMsgDevAllStatusReq = new ObservableField<>("");
    public ObservableField<String> mMsgDevParamChangeReport = new ObservableField<>("");
    public ObservableField<String> mMsgFtpUpgradeAlarm = new ObservableField<>("");
    public ObservableBoolean isDeviceTalkingState = new ObservableBoolean(false);
    /**
     * Set and cleared only by ftpCallback, from the checker's status reports.
     */
    public ObservableBoolean isHasDeviceNewVersion = new ObservableBoolean(false);//设备是否有ftp检查到的更新

    private boolean isHasUsbNewVersion;
    /**
     * New entries are appended in channel-number order, so a list index normally equals the
     * channel number. When the zero channel is supported, it sits at index ChannelNum, after the
     * regular channels.
     */
    private List<RSChannel> channelList = new ArrayList<>();

    /***************** backup request ********************/
    public final ObservableField<String> backupProcess = new ObservableField<>("");
    /**
     * Stays -1 until a BackupProcess report supplies a TaskId.
     */
    private int uDiskBackupTaskId = -1;
    /**
     * Both values use -1 to mean that no backup report has arrived yet.
     */
    public final ObservableInt backupStatus = new ObservableInt(-1);
    public final ObservableLong backupTotalSize = new ObservableLong(-1);
    public int getUDiskBackupTaskId() {
        return uDiskBackupTaskId;
    }

    public boolean isHasUsbNewVersion() {
        return isHasUsbNewVersion;
    }

    public void setHasUsbNewVersion(boolean hasUsbNewVersion) {
        isHasUsbNewVersion = hasUsbNewVersion;
    }

    /**
     * Holds the AlarmOutState that Gson parses from an AlarmOutState report. It starts as null.
     */
    public final ObservableField<AlarmOutBean.AlarmOutState> mAlarmOutObservable = new ObservableField<>();

    /**
     * Leaves the model and the FTP checker unset, so setModel must be called before any method
     * that reads the model.
     */
    public RSDevice() {
    }

    /**
     * Field initializers run before this constructor body, so ftpCallback already exists when it
     * is passed to the checker.
     */
    public RSDevice(DeviceModel model) {
        setModel(model);
        rsDeviceFtpGrade = new FtpUpgradeChecker(this, ftpCallback);
    }

    /**
     * Dispatches one SDK alarm by its type string. It runs on the Handler's thread, and a
     * JSONException ends the current case and is logged by the Handler. Unknown types fall through
     * with no effect.
     */
    private void processAlarm(String type, String param) throws JSONException {
        if (null == mConnection) return;
        ObservableField observFiled;
        Object obj = null;
        switch (type) {
            case "MsgDevStatReport":

                AppLog2.d(TAG, "processAlarm [%s] type: %s, param: %s", model.getAddress(), type, param);
                JSONObject channelJson = new JSONObject(param);
                // Channel numbers at or past ChannelNum refer to the zero channel, which is stored
                // at index ChannelNum. For example, with ChannelNum 8, a report for Channel 8
                // changes entry 8: status 2 shows it as online, and any other status hides it.
                int channelNo = channelJson.getInt("Channel");
                if (mLoginRsp == null) {
                    return;
                }
                int channelNum = mLoginRsp.getInt("ChannelNum");

                if (isSupportZeroChannel() && channelNo >= channelNum) {
                    int status = channelJson.getInt("Status");
                    AppLog2.d(TAG, "[%s] ===MsgDevStatReport status: %s, channelNo: %d", model.getAddress(), status, channelNo);
                    if (status == 2) {
                        RSChannel rsChannel = channelNum >= 0 && channelNum < channelList.size() ? channelList.get(channelNum) : null;
                        if (rsChannel != null) {
                            rsChannel.isZeroChannel.set(true);
                            rsChannel.isOnline.set(true);
                            rsChannel.isShowZeroChannel.set(true);
                        }
                    } else if (channelNum >= 0 && channelNum < channelList.size() ) {
                        RSChannel rsChannel = channelList.get(channelNum); // set zero channel not visible when offline
                        rsChannel.isOnline.set(false);
                        rsChannel.isZeroChannel.set(true);
                        rsChannel.isShowZeroChannel.set(false);
                    }
                } else if (channelNo >= 0 && channelNo < channelList.size() ) {
                    // A regular channel's list index equals its channel number. Numbers outside
                    // the list are ignored.
                    channelList.get(channelNo).updateChannelInfo(channelJson);
                }
                break;

            case "MsgDevAllStatusReq":

                AppLog2.d(TAG, "processAlarm [%s] type: %s, param: %s", model.getAddress(), type, AppUtils.replaceAllBlank(param));
                // The raw report is stored before the checks below, so observers see every report,
                // even one that later fails to parse.
                mMsgDevAllStatusReq.set(param);
                if (checkIsSupportAlarmSwitch()) {
                    JSONObject alarmJson = new JSONObject(param);
                    // An AlarmSwitch value of 1 means on. getInt throws when the key is missing,
                    // which skips the zero-channel and manual-alarm steps that follow.
                    boolean isAlarmOpen = alarmJson.getInt("AlarmSwitch") == 1;
                    mAlarmSwitch.set(isAlarmOpen);
                }
                if (isSupportZeroChannel()) {
                    JSONObject devAllJson=new JSONObject(param);
                    // optInt returns 0 when zeroChSwitch is absent, so a missing value hides the
                    // zero channel the same way an explicit off would.
                    int zeroChSwitch = devAllJson.optInt("zeroChSwitch");
                    int zeroChannelIndex = mLoginRsp.getInt("ChannelNum");
                    if (zeroChSwitch == 2) {
                        if (!ListUtils.indexOutOfBound(channelList, zeroChannelIndex)) {
                            RSChannel rsChannel = channelList.get(zeroChannelIndex);
                            rsChannel.isZeroChannel.set(true);
                            rsChannel.isOnline.set(true);
                            rsChannel.isShowZeroChannel.set(true);
                        }
                    } else if (!ListUtils.indexOutOfBound(channelList, zeroChannelIndex)){
                            RSChannel rsChannel = channelList.get(zeroChannelIndex);
                            rsChannel.isZeroChannel.set(true);
                            rsChannel.isOnline.set(false);
                            rsChannel.isShowZeroChannel.set(false);
                    }
                }
                if (isAlarmManual()) {
                    JSONObject manualJson = new JSONObject(param);
                    // OutputNum holds one count per channel index. The observable is recomputed
                    // after the loop because isSupportAlarmManual reads these per-channel counts.
                    JSONArray array = manualJson.getJSONArray("OutputNum");
                    for (int i = 0; i < channelList.size(); i++) {
                        RSChannel rsChannel = channelList.get(i);
                        rsChannel.setOutPutNum(array.getInt(i));
                    }
                    if (array.length() > 0)
                        manualAlarmObservable.set(isSupportAlarmManual());
                }
                break;

            case "MsgRemoteCHStatusReq":
                // The array is indexed by channel number. Channels whose number is not below its
                // length keep their earlier info.
                JSONArray array = new JSONArray(param);
                int arrayLength = array.length();

                // For NVR and MDVR devices, this report, not the login success, marks the device
                // connected, starts the FTP version check and sets the connected text.
                // processConnectionStatus returns early for these two types.
                if (mDeviceType==RSDefine.RSDeviceType.MDVR || mDeviceType==RSDefine.RSDeviceType.NVR) {
                    setConnected(true);
                    if (isSupportFTPUpdate()) {
                        rsDeviceFtpGrade.checkDeviceFtpNewVersion();
                    }
                    mConnectionState.set(AppUtils.getStringByResId(R.string.SERVERLIST_CONNECTED));

                    for(RSChannel ch: channelList) {
                        if(ch.getModel().getChannelNO() < arrayLength) {
                            JSONObject channelInfo = (JSONObject) array.get(ch.getModel().getChannelNO());
                            ch.setChannelInfo(channelInfo);
                            AppLog2.d(TAG, "processAlarm [%s] type: %s, channelNo: %d, param: %s", model.getAddress(), type, ch.getModel().getChannelNO(), channelInfo.toString());
                        }
                    }
                } else {
                    AppLog2.d(TAG, "processAlarm [%s] type: %s, param: %s", model.getAddress(), type, AppUtils.replaceAllBlank(param));
                }
                break;

            case "MsgDevParamChangeReport":
                // The raw ObservableField local lets several cases share the same set call with
                // different targets.
                observFiled = mMsgDevParamChangeReport;
                obj = param;
                observFiled.set(obj);
                break;
            case "MsgDevPreviewChangeReport":
                updateFloodLightStatus(param);
                break;
            case "MsgChNameChange":
                JSONObject msgChNameChangeObj = new JSONObject(param);
                int msgName_chn = msgChNameChangeObj.optInt("chn");
                String msgName_value = msgChNameChangeObj.optString("Name");
                AppLog2.d(TAG, "processAlarm [%s], type: MsgChNameChange, chn: %d, name: %s", model.getAddress(), msgName_chn, msgName_value);
                // An empty name ends processing of this message; it does not blank the channel
                // name.
                if (TextUtils.isEmpty(msgName_value)) return;
                if (msgName_chn >= 0 && msgName_chn < channelList.size()) {
                    RSChannel rsChannel = channelList.get(msgName_chn);
                    rsChannel.updateChannelName(msgName_value);
                }
                break;
            case "MsgDevNameChange":
                JSONObject msgDevNameChangeObj = new JSONObject(param);
                String msgDevName_value = msgDevNameChangeObj.optString("Name");
                AppLog2.e(TAG, "processAlarm [%s] type :MsgDevNameChange, name: %s", model.getAddress(), msgDevName_value);
                if (TextUtils.isEmpty(msgDevName_value)) return;
                // Updates the model and its binding, saves it, renames stored alarm records that
                // match the push ID, and then re-sorts the device list for the new name.
                model.setDevName(msgDevName_value);
                deviceNameObservable.set(model.getDevName());
                GreenDaoHelper.getDeviceModelDao().update(model);
                AlarmInfoRepostiory.INSTANCE.updateDeviceNameOfAlarmInfo(model.getDevName(), model.getPushID());
                DeviceRepostiory.INSTANCE.sortDevices();
                break;
            case "MsgVLossAlarm":
                // A null param ends processing of this message. Each entry names a channel "ch"
                // and a "state". Missing keys read as 0, and channels outside the list are
                // skipped.
                if(null == param) break;
                JSONArray videoLossArr = new JSONArray(param);
                for (int i = 0; i < videoLossArr.length(); i++) {
                    JSONObject videoLossObj = (JSONObject) videoLossArr.get(i);
                    int chn = videoLossObj.optInt("ch");
                    int videoLossState = videoLossObj.optInt("state");
                    if (chn >= 0 && chn < channelList.size()) {
                        RSChannel rsChannel = channelList.get(chn);
                        rsChannel.updateVideoLossStatus(videoLossState);
                    }
                }
                break;
            case "MsgCustomReportInfo":
                JSONObject customReportInfoObj = new JSONObject(param);
                // A different key from MsgDevAllStatusReq's AlarmSwitch, with the same rule that 1
                // means on.
                boolean isCustomReportInfoAlarmOpen = customReportInfoObj.getInt("alarmSwitch") == 1;
                mAlarmSwitch.set(isCustomReportInfoAlarmOpen);
                break;
            case "MsgFtpUpgradeAlarm":
                observFiled = mMsgFtpUpgradeAlarm;
                obj = param;
                observFiled.set(obj);
                break;
            // These types are accepted and ignored on purpose, so they do not fall through to
            // other handling.
            case "FtpUpgradeTest":
                break;
            case "MsgAlarmJsonInfo":
                AppLog2.d(TAG, "processAlarm [%s] type :MsgAlarmJsonInfo, name: %s", model.getAddress(), model.getDevName());
                // Requires a non-null param and at least one channel. Otherwise the report is
                // dropped.
                if (null != param && !channelList.isEmpty()) {
                    JSONObject alarmJson = new JSONObject(param);
                    String mainType = alarmJson.optString("mainType");
                    if ("userInfoAlarm".equals(mainType)) {
                        String subType = alarmJson.optString("subType");
                        if ("adminUserInfoChange".equals(subType)) {
                            // Only an IPC logs out when the admin user changes. logout clears the
                            // connection, so later messages are dropped until the next login.
                            if (mDeviceType == RSDefine.RSDeviceType.IPC) {
                                mConnectionState.set(AppUtils.getStringByResId(R.string.SERVERLIST_CONNECT_USER_ERROR));

                                logout();
                            }
                        }
                    } else if ("RemoteCtl".equals(mainType)) {
                        String subType = alarmJson.optString("subType");
                        if ("UDiskUpgradeChg".equals(subType)) {
                            JSONObject updateObj = alarmJson.optJSONObject("infoData");
                            int upgradeDeviceType = updateObj.optInt("DeviceType");
                            // An NVR upgrade report is forwarded as a ShowDialog action event with
                            // the whole report. An IPC upgrade report updates only the channel it
                            // names, if that channel is in the list.
                            if(upgradeDeviceType == RSDefine.UpgradeType.UPGRADE_NVR.getValue()) {
                                ActionEventBus.getInstance().post(new ActionEvent(RSDefine.ActionEventType.ShowDialog, alarmJson));
                            } else if(upgradeDeviceType == RSDefine.UpgradeType.UPGRADE_IPC.getValue()) {
                                int channel = updateObj.optInt("Channel");
                                int upgradeStatus = updateObj.optInt("UpgradeStatus");
                                int process = updateObj.optInt("TransferProcess");
                                if (channel >= 0 && channel < channelList.size()) {
                                    RSChannel channelObj = channelList.get(channel);
                                    channelObj.updateUdiskUpgradeStatus(upgradeStatus, process);
                                }
                            }
                        } else if ("CamUpgradeChg".equals(subType)) {
                            JSONObject updateObj = alarmJson.optJSONObject("infoData");
                            int channel = updateObj.optInt("Channel");
                            int upgradeStatus = updateObj.optInt("UpgradeStatus");
                            int process = updateObj.optInt("TransferProcess");
                            int upgradeDeviceType = updateObj.optInt("DeviceType");
                            if (channel >= 0 && channel < channelList.size()) {
                                RSChannel channelObj = channelList.get(channel);
                                channelObj.updateFTPUpgradeStatus(upgradeStatus, process, upgradeDeviceType);
                            }
                        } else if ("AlarmOutState".equals(subType)) {
                            JSONObject alarmOutObj = alarmJson.optJSONObject("infoData");
                            if (alarmOutObj == null) {
                                // This break leaves the whole switch, so no observable is set when
                                // infoData is absent.
                                break;
                            }
                            observFiled = mAlarmOutObservable;
                            obj = GsonUtil.fromJson(alarmOutObj.toString(), AlarmOutBean.AlarmOutState.class);
                            observFiled.set(obj);
                        }
                    } else if ("BackupCtl".equals(mainType)){
                        String subType = alarmJson.optString("subType");
                        if ("BackupProcess".equals(subType)) {
                            JSONObject infoData = alarmJson.optJSONObject("infoData");
                            JSONObject updateObj = infoData.optJSONObject("RecrdBackupInfo");
                            // Stores the task id, status and total size, then publishes progress
                            // as two formatted byte counts joined by a slash, in the form
                            // copied/total.
                            uDiskBackupTaskId = infoData.optInt("TaskId");
                            long backupCurSize = updateObj.optLong("CopySize");
                            long backupTotalSize = updateObj.optLong("TotalSize");
                            this.backupStatus.set(updateObj.optInt("BackupStatus"));
                            this.backupTotalSize.set(backupTotalSize);
                            observFiled = backupProcess;
                            obj = AppFileUtils.byteToString(backupCurSize) + "/" + AppFileUtils.byteToString(backupTotalSize);
                            observFiled.set(obj);
                        }
                    }

                }

                break;
            // These two types are accepted without any action.
            case "RSSDKChannelStatus"://获取通道状态

                break;
            case "RSSDKAlarmStatus"://获取报警开关状态

                break;
        }
    }

    /**
     * param is JSON whose "status" string selects the handling. Unmatched statuses change nothing.
     */
    private void processConnectionStatus(String param) throws JSONException {
        if (null == mConnection) return;
        JSONObject obj = new JSONObject(param);

        String status = obj.getString("status");
        AppLog2.i(TAG, "[%s] processConnectionStatus, DevName: [%s], type: %s", getModel().getAddress(), model.getDevName(), status);
        switch (status) {
            case "success":
                // Reads the login reply again and applies it before anything else, because the
                // later capability checks and isSupportFTPUpdate read mLoginRsp.
                String rspString = mConnection.getLoginRsp();
                mLoginRsp = new JSONObject(rspString);
                updateDeviceInfos();
                if (mDeviceType == RSDefine.RSDeviceType.NVR || mDeviceType == RSDefine.RSDeviceType.MDVR) {
                    // the setConnected will execute when receive response of MsgRemoteCHStatusReq
                    return;
                }
                // Must come before isSupportFTPUpdate, which returns false while isConnected is
                // false.
                setConnected(true);
                if (isSupportFTPUpdate()) {
                    rsDeviceFtpGrade.checkDeviceFtpNewVersion();
                }
                mConnectionState.set(AppUtils.getStringByResId(R.string.SERVERLIST_CONNECTED));
                break;
            case "connecting":
            // These statuses show the same connecting text as "connecting" and do not change the
            // connected flag.
            case "ip filter":
            case "user disabled":
            case "force change password":
            case "force close brower":
                mConnectionState.set(AppUtils.getStringByResId(R.string.SERVERLIST_CONNECTING));
                break;
            case "close":
                // The only status here that clears the connected flag and marks every channel
                // offline.
                setConnected(false);
                mConnectionState.set(AppUtils.getStringByResId(R.string.SERVERLIST_CONNECT_CLOSE));
                break;
            case "unknown error":
                mConnectionState.set(AppUtils.getStringByResId(R.string.SERVERLIST_CONNECT_ERROR));
                break;
            case "user logined":
                mConnectionState.set(AppUtils.getStringByResId(R.string.SERVERLIST_CONNECT_LOGINED));
                break;
            case "user or password error":
                mConnectionState.set(AppUtils.getStringByResId(R.string.SERVERLIST_CONNECT_USER_ERROR));
                // A credential error also logs out, which clears mConnection so that a later login
                // call starts a new connection.
                logout();
                break;
            case "user no right":
                mConnectionState.set(AppUtils.getStringByResId(R.string.SERVERLIST_CONNECT_NO_PERMISSION));
                break;
            case "max user":
                mConnectionState.set(AppUtils.getStringByResId(R.string.SERVERLIST_CONNECT_USER_MAX));
                break;
            case "forbidden ip":
                mConnectionState.set(AppUtils.getStringByResId(R.string.SERVERLIST_CONNECT_IP_ILLEGAL));
                break;
            // Mode reports change only the connection type. They leave the state text and the
            // connected flag as they are.
            case "p2p mode":
                setConnectionType(RSDefine.ConnectionType.CONNECTION_P2P);
                break;
            case "relay mode":
                setConnectionType(RSDefine.ConnectionType.CONNECTION_RELAY);
                break;
        }
    }

    /**
     * Posts an RSDeviceEvent on the default EventBus, with the payload only when it is non-null.
     * Type codes used here: 0 after logout, 1 after the channel list changes, 2 for each removed
     * channel, with that channel attached.
     */
    private void sendDeviceEvent(int eventType, Object o) {
        RSDeviceEvent event;
        if (o != null) {
            event = new RSDeviceEvent(eventType, this,o);
        } else {
            event = new RSDeviceEvent(eventType, this);
        }
        EventBus.getDefault().post(event);
    }

    /**
     * 检查当前设备是否为灯光类产品
     */
    public boolean checkChannelSupportFloodLight() {
        // True as soon as any channel reports flood-light support. An empty list gives false.
        boolean isSupportFloodLight = false;
        for (RSChannel channel : channelList) {
            if (channel.isSupportFloodLight()) {
                isSupportFloodLight = true;
                break;
            }
        }
        return isSupportFloodLight;
    }

    public boolean checkChannelSupportVideoCover() {
        // True as soon as any channel supports video cover. An empty list gives false.
        boolean supportVideoCover = false;
        for (RSChannel channel : channelList) {
            if (channel.isSupportVideoCover()) {
                supportVideoCover = true;
                break;
            }
        }
        return supportVideoCover;
    }

    public boolean checkIsAIAlarmoutNormal() {
        // Reads bit 93, which supportByControlBitArray finds in word 2 at bit 29.
        return supportByControlBitArray(93);
    }

    /**
     * 检查当前设备是否支持AICC功能
     */
    public boolean checkIsSupportAICC() {
        // Unlike most checks, this returns true when bit 20 is clear, and only when the product
        // config enables intelligence. With no login reply the bit reads as clear, so this gives
        // true once that config flag is on.
        if (ProductSelector.productConfig.isSupportIntelligence()) {
            return !supportByControlBitArray(20);

        }
        return false;
    }

    public boolean checkIsSupportAIHM() {
        // Bit 133 is word 4, bit 5. It is read only when the product config enables intelligence.
        if (ProductSelector.productConfig.isSupportIntelligence()) {
            return supportByControlBitArray(133);
        }
        return false;

    }

    public boolean checkIsSupportAIPD() {
        // Inverted like the AICC check: true when bit 19 is clear and intelligence is enabled.
        if (ProductSelector.productConfig.isSupportIntelligence()) {
            return !supportByControlBitArray(19);
        }
        return false;
    }

    public boolean checkIsSupportAIPID() {
        if (ProductSelector.productConfig.isSupportIntelligence()) {
            // Inverted like the AICC check: true when bit 18 is clear and intelligence is enabled.
            return !supportByControlBitArray(18);

        }
        return false;
    }

    public boolean checkIsSupportAlarmSchedule() {
        return supportByControlBitArray(15);
    }

    public boolean checkIsSupportAlarmSwitch() {
        // The product config must allow alarm switches before bit 60 (word 1, bit 28) is read.
        if (!ProductSelector.productConfig.enableAlarmSwitch()) return false;
        return supportByControlBitArray(60);
    }

    public boolean checkIsSupportCouldActive() {
        // Starts at -1, so a missing field or a missing login reply gives false. Both bit 33 and a
        // CloudStorageFlag of 1 are needed.
        int cloudStorageFlag = -1;
        if (getmLoginRsp() != null) {
            try {
                cloudStorageFlag = getmLoginRsp().getInt("CloudStorageFlag");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return supportByControlBitArray(33) && cloudStorageFlag == 1;
    }

    public boolean checkIsSupportFaceObjectsSearch() {
        if (ProductSelector.productConfig.isSupportIntelligence()) {
            // Bits 32 and 7 below are read only when the product config enables intelligence. Bit
            // 32 is the lowest bit of word 1.
            return supportByControlBitArray(32);

        }
        return false;
    }

    public boolean checkIsSupportFaceParameter() {
        if (ProductSelector.productConfig.isSupportIntelligence()) {
            return supportByControlBitArray(7);

        }
        return false;
    }

    public boolean checkIsSupportIntellect() {
        // Both page-control bits 3 and 5 must be set.
        return supportByPageControl(3) && supportByPageControl(5);
    }

    public boolean checkIsSupportPushJsonParameter() {
        return supportByControlBitArray(13);
    }

    public boolean checkIsSupportThumbnail() {
        return supportByPageControl2(4);
    }

    @Override
    public void alarm_callback_process(String type, String param) {
        // Called by the SDK. Packs the type and param into a message with what 1, so processAlarm
        // runs on the Handler's thread in arrival order instead of on the caller's thread.
        Message msg = new Message();
        msg.what = 1;
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("param", param);
        msg.obj = bundle;
        mHandler.sendMessage(msg);
    }

    /**
     * The no-argument Handler constructor binds to the Looper of the thread that creates this
     * object. Message what 0 carries a connection status string, and what 1 carries an alarm
     * Bundle. JSON errors are printed and not rethrown.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    String param = (String) msg.obj;
                    try {
                        processConnectionStatus(param);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 1:
                    Bundle bundle = (Bundle) msg.obj;
                    String type = bundle.getString("type");
                    String param1 = bundle.getString("param");
                    try {
                        processAlarm(type, param1);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void connction_callback_process(String param) {
        // The status string goes in msg.obj with what 0, so it joins alarms in the same ordered
        // queue.
        Message msg = new Message();
        msg.what = 0;
        msg.obj = param;
        mHandler.sendMessage(msg);
    }

    public LoginConnection getmConnection() {
        return mConnection;
    }

    public JSONObject getmLoginRsp() {
        return mLoginRsp;
    }

    /** Reads the login reply again while connected, for the push state the recorder reports in it. */
    public void reloadLoginRsp() {
        // Does nothing while disconnected. A reply that fails to parse leaves the previous
        // mLoginRsp in place.
        if (!isConnected.get()) return;
        try {
            mLoginRsp = new JSONObject(mConnection.getLoginRsp());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public RSDefine.ConnectionType getConnectionType() {
        return mConnectionType.get();
    }

    public String getMsgDevAllStatusReq() {
        return mMsgDevAllStatusReq.get();
    }

    private void setConnected(boolean connected) {
        // Returns early when the value is unchanged, so channel online flags are touched only on a
        // real change.
        if (isConnected.get() == connected) return;
        isConnected.set(connected);
        for (RSChannel channel : channelList) {
            if (!connected) {
                channel.isOnline.set(false);
            } else if (!(mDeviceType == RSDefine.RSDeviceType.MDVR || mDeviceType == RSDefine.RSDeviceType.NVR)) {
                channel.isOnline.set(true);
            }

        }
    }

    private void setConnectionType(RSDefine.ConnectionType type) {
        // Sets the type only when it differs, so observers are not told about a type that is
        // already set.
        if (mConnectionType.get() == type) return;
        mConnectionType.set(type);
    }

    /**
     * channel_nun is the device's ChannelNum plus one slot when the zero channel is supported. For
     * example, ChannelNum 4 with a zero channel gives 5 entries numbered 0 to 4, and entry 4 is
     * named "Zip Camera" and flagged as the zero channel.
     */
    private void updateChannelObjs(int channel_nun) throws JSONException {

        int channelNum = mLoginRsp.getInt("ChannelNum");

        boolean isSupportZeroChannel = isSupportZeroChannel();
        if (isSupportZeroChannel){
            channel_nun+=1;
        }
        AppLog2.d(TAG, "[%s] ======updateChannelObjs  channel num: %d   channel list size: %d", model.getAddress(), channel_nun, channelList.size());
        // An unchanged count returns without posting event 1.
        if (channelList.size() == channel_nun) {
            return;
        } else if (channelList.size() > channel_nun) {//移除多出来的channel
            // Removal goes through the iterator so the list can shrink during the loop. Each
            // channel numbered at or past the target gets event 2, and is deleted from the
            // database only when the device has a stored key.
            Iterator<RSChannel> iter = channelList.iterator();
            while (iter.hasNext()) {
                RSChannel channel = iter.next();
                if (channel.getModel().getChannelNO() >= channel_nun) {
                    sendDeviceEvent(2, channel);
                    if (model.getPrimaryKey() != null)
                        GreenDaoHelper.getChannelModelDao().delete(channel.getModel());
                    iter.remove();
                }
            }
        } else if (channelList.size() < channel_nun) {//增加新加的channel
            // New channels are numbered from the current size, which relies on the existing
            // entries being numbered 0 to size - 1.
            for (int i = channelList.size(); i < channel_nun; i++) {
                String name = String.format(DEFAULT_CHANNEL_NAME, i + 1);
                if (mDeviceType == RSDefine.RSDeviceType.MDVR)
                    name = i < mAnalogChannelNum ? String.format(DEFAULT_CHANNEL_NAME, i + 1) : String.format(DEFAULT_IP_CHANNEL_NAME, i + 1 - mAnalogChannelNum);
                if (isSupportZeroChannel && i>=channelNum) name = ZIP_CHANNEL_NAME;
                ChannelModel channelModel = new ChannelModel();
                channelModel.setChannelNO(i);
                channelModel.setChannelName(name);
                // The device key and the database insert are applied only to a device that already
                // has a primary key. Other channels exist in memory only.
                if (model.getPrimaryKey() != null) channelModel.setDeviceKey(model.getPrimaryKey());
                RSChannel channel = new RSChannel(channelModel);
                channel.setDevice(this);
                if (isSupportZeroChannel && i>=channelNum) channel.isZeroChannel.set(true);
                if (model.getPrimaryKey() != null) GreenDaoHelper.getDaoSession().insert(channelModel);
                channelList.add(channel);
            }
        }

        // Reached only after channels were added or removed.
        sendDeviceEvent(1, null);
    }

    /**
     * Tests bit idx of UserSetRight; a missing field reads as 0, which grants nothing. For
     * example, rights 5 (binary 101) grants idx 0 and 2. A long shift uses only the low six bits
     * of idx.
     */
    public boolean hasPermission(int idx) {
        if (null == mLoginRsp) return false;
        long rights = mLoginRsp.optLong("UserSetRight");
        return ((rights >> idx) & 1L) == 1L;
    }

    public boolean hasUDiskBackUp() {
        return supportByControlBitArray(144);
    }

    private void updateDeviceInfos() throws JSONException {
        if (null == mLoginRsp) return;
        int highType = mLoginRsp.getInt("HighType");
        // The device type is bits 8 to 11 of HighType. For example, 0x0312 gives (0x312 >> 8) &
        // 0xF = 3.
        mDeviceType = RSDefine.RSDeviceType.valueOf((highType >> 8) & 0xF);
        model.setPushType(mLoginRsp.getInt("PushType"));
        String name = mLoginRsp.getString("DeviceName");
        AppLog2.e(TAG, "updateDeviceInfos, localDevName: %s, remoteDevName: %s", model.getDevName(), name);
        boolean isDevicePushIdChanged = false;
        // The old id is saved before the push-type branches overwrite it, so a change can be
        // detected after the channels are updated.
        String oldId = model.getPushID();
        // The push ID comes from MacAddr or p2pId depending on the push type. Any other push type
        // keeps the stored id.
        if (model.getPushType() == RSDefine.RSPushType.BaiDuPush.getValue()) {
            model.setPushID(mLoginRsp.getString("MacAddr"));
            AppLog2.i(TAG, "[%s] PushType: BaiDuPush", model.getAddress());
        } else if (model.getPushType() == RSDefine.RSPushType.GCMPush.getValue()) {
            model.setPushID(mLoginRsp.getString("p2pId"));
            AppLog2.i(TAG, "[%s] PushType: GCMPush", model.getAddress());
        } else if (model.getPushType() == RSDefine.RSPushType.DallaTiaPush.getValue()) {
            model.setPushID(mLoginRsp.getString("MacAddr"));
            AppLog2.i(TAG, "[%s] PushType: DallaTiaPush", model.getAddress());
        } else if (model.getPushType() == RSDefine.RSPushType.TutkPush.getValue()) {
            model.setPushID(mLoginRsp.getString("p2pId"));
            AppLog2.i(TAG, "[%s] PushType: TutkPush", model.getAddress());
        }

        // The empty branch keeps the local name. The remote name replaces it only when the local
        // name is empty or differs, and only then are the list and alarm records updated.
        if (!TextUtils.isEmpty(model.getDevName()) && model.getDevName().equals(name)) {

        } else {
            model.setDevName(name);
            deviceNameObservable.set(model.getDevName());
            DeviceRepostiory.INSTANCE.sortDevices();
            AlarmInfoRepostiory.INSTANCE.updateDeviceNameOfAlarmInfo(model.getDevName(), model.getPushID());
        }
        // These run before the channel list is rebuilt, so manualAlarmObservable uses the output
        // counts of the channels already present.
        mAnalogChannelNum = mLoginRsp.getInt("AnalogChNum");
        isSupportDoubleStreamRecord = supportByPageControl(11);
        setSupportPersonRecordFlag();
        manualAlarmObservable.set(isSupportAlarmManual());

        // The model is saved only when it has a primary key, and before updateChannelObjs, so new
        // channels can copy that key.
        if (model.getPrimaryKey() != null) GreenDaoHelper.getDeviceModelDao().update(model);

        mChannelNum = mLoginRsp.getInt("ChannelNum");
        updateChannelObjs(mChannelNum);//更新channel对象
        // When a non-empty old push ID changed, a close request (open 0) for the old id is posted
        // first, then an open request (open 1) for the new id. The open request is also posted
        // whenever push is on. EventBus keeps one sticky event per class, so a subscriber that
        // registers later sees only the last one.
        if (!TextUtils.isEmpty(oldId) && !oldId.equals(model.getPushID())) {
            isDevicePushIdChanged = true;
            Bundle bundle = new Bundle();
            bundle.putInt("PushType", model.getPushType());
            bundle.putString("pushID", oldId);
            bundle.putLong("PrimaryKey", model.getPrimaryKey());
            bundle.putInt("open", 0);
            ActionEvent event = new ActionEvent(RSDefine.ActionEventType.ProcessDevicePush, bundle);
            EventBus.getDefault().postSticky(event);
        }
        if (model.getPushOn() == 1 || isDevicePushIdChanged) {
            Bundle bundle = new Bundle();
            bundle.putInt("PushType", model.getPushType());
            bundle.putString("pushID", model.getPushID());
            bundle.putLong("PrimaryKey", model.getPrimaryKey());
            bundle.putInt("open", 1);
            ActionEvent event = new ActionEvent(RSDefine.ActionEventType.ProcessDevicePush, bundle);
            EventBus.getDefault().postSticky(event);
        }

    }

    /**
     * add flood light event
     * process data
     */
    private void updateFloodLightStatus(String param) throws JSONException {
        // getInt throws when any of the three keys is missing, so no flag changes on a partial
        // report.
        JSONObject object = new JSONObject(param);
        int channel = object.getInt("chn");
        int isAudioAlarmOpen = object.getInt("AudioAlarmSwitch");
        int floodLightMode = object.getInt("FloodLightMode");
        if (channel >= 0 && channel < channelList.size()) {
            RSChannel rsChannel = channelList.get(channel);
            // Any nonzero FloodLightMode or AudioAlarmSwitch counts as on. Channels outside the
            // list are ignored.
            if (floodLightMode != 0) {
                rsChannel.isFloodLightOn.set(true);
            } else {
                rsChannel.isFloodLightOn.set(false);
            }
            if (isAudioAlarmOpen != 0) {
                rsChannel.isFloodAlertOn.set(true);
            } else {
                rsChannel.isFloodAlertOn.set(false);
            }
        }
    }

    /**
     * Returns the live list, not a copy, so callers see later additions and removals.
     */
    public List<RSChannel> getChannelList() {
        return channelList;
    }

    /**
     * Linear search by the stored primary key. Returns null when nothing matches.
     */
    public RSChannel getChannelByPrimaryKey(long key) {
        for (RSChannel channel : channelList) {
            if (channel.getModel().getPrimaryKey() == key) {
                return channel;
            }
        }
        return null;
    }

    /**
     * Matches on the channel number stored in the model, not on list position. Returns null when
     * nothing matches.
     */
    public RSChannel getChannelByNo(int channelNO) {
        for (RSChannel channel : channelList) {
            if (channel.getModel().getChannelNO() == channelNO) {
                return channel;
            }
        }
        return null;
    }

    /**
     * Replaces the list reference itself. Later channel updates change the list passed in.
     */
    public void setChannelList(List<RSChannel> channelList) {
        this.channelList = channelList;
    }

    public DeviceModel getModel() {
        return model;
    }

    /**
     * Copies the device name and push flag into their observables, so bound views match the new
     * model.
     */
    public void setModel(DeviceModel model) {
        this.model = model;
        deviceNameObservable.set(model.getDevName());
        pushOnObservable.set(model.getPushOn() == 1);
    }

    /**
     * Word idx / 32 of ControlBitArray holds bit idx % 32. For example, idx 60 is word 1, bit 28.
     * optInt returns 0 for a word past the array's end, so that bit reads as unset.
     */
    public boolean supportByControlBitArray(int idx) {
        if (null != mLoginRsp) {
            JSONArray array = mLoginRsp.optJSONArray("ControlBitArray");
            int value = array.optInt(idx / 32);
            return ((value >> (idx % 32)) & 1) == 1;
        }
        return false;
    }

    public boolean supportByPageControl(int idx) {
        if (null != mLoginRsp) {
            // PageControl is read as a long, so idx 0 to 63 are separate bits. A missing field
            // reads as 0.
            long value = mLoginRsp.optLong("PageControl");
            return ((value >> idx) & 1L) == 1L;
        }
        return false;
    }

    public boolean supportByPageControl2(int idx) {
        if (null != mLoginRsp) {
            // Same bit test as supportByPageControl, applied to the PageControl2 field.
            long value = mLoginRsp.optLong("PageControl2");
            return ((value >> idx) & 1L) == 1L;
        }
        return false;
    }

    public int getChannelNum() {
        return mChannelNum;
    }

    public int getAnalogChannelNum() {
        return mAnalogChannelNum;
    }

    public boolean isInternalIPV4() {
        return IpUtils.validateInternalIpV4(model.getAddress());
    }

    /**
     * 设备是否支持智能家居
     * 判断参数是否在支持智能家居的能力集中
     */
    public boolean isSupportAwsSmartHome() {
        // Requires the product's smart-home flag before bit 57 (word 1, bit 25) is read.
        if (!ProductSelector.productConfig.isEnableSmartHome()) {
            return false;
        }
        return supportByControlBitArray(57);
    }

    /**
     * 支持智能家居
     */
    public boolean isSupportGoogleHome() {
        if (!ProductSelector.productConfig.isEnableSmartHome()) {
            return false;
        }
        if (null == mLoginRsp) return false;

        // Reads bit 3 of the separate ControlBit field, not ControlBitArray.
        long rights = mLoginRsp.optLong("ControlBit");
        return ((rights >> 3) & 1L) == 1L;
    }

    /**
     * 支持谷歌智能家居
     */
    public boolean isSupportGoogleSmartHome() {
        if (!ProductSelector.productConfig.isEnableSmartHome()) {
            return false;
        }
        return supportByControlBitArray(56);
    }

    public boolean isShowAIAlgorithm() {
        return supportByControlBitArray(120);
    }

    public boolean isSupportAIPerimeterAndTripwire() {
        return supportByControlBitArray(91);
    }

    public boolean isSupportPersonDetection() {
        return supportByControlBitArray(139);
    }

    public boolean isSupportSmartHome() {
        // True when any of the three smart-home checks passes.
        return isSupportGoogleHome() || isSupportAwsSmartHome() || isSupportGoogleSmartHome();
    }

    public boolean isLiteosWirelessDevice() {
        return supportByControlBitArray(43);
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }

    /**
     * Sets the device flag and the flag of every channel to the same value.
     */
    public void setDevTalkStatus(boolean isTalking) {
        isDeviceTalkingState.set(isTalking);
        for (RSChannel channel : channelList) {
            channel.isDevTalking.set(isTalking);
        }
    }

    /**
     * Returns 0 with no login reply, and -1 when the reply lacks AlarmOutNum. Callers that test >
     * 0 treat both as having no outputs.
     */
    public int getAlarmOutNum() {
        int alarmOutNum = 0;
        if (mLoginRsp != null) {
            try {
                alarmOutNum = mLoginRsp.getInt("AlarmOutNum");
            } catch (JSONException e) {
                alarmOutNum = -1;
                e.printStackTrace();
            }
        }
        return alarmOutNum;
    }

    public JSONArray getMsgRemoteCHStatusReq() {
        JSONArray array = new JSONArray();
        // Rebuilds the array from each channel's stored info, without the zero channel, in list
        // order.
        for (RSChannel channel : ChannelUtils.getChannelListNoZero(channelList)) {
            array.put(channel.getChannelInfo());
        }
        return array;
    }

    /**
     * True only for an address that starts with "RSV", has no dot, and whose length is not 20,
     * while in relay mode. An IPv4 address returns false at the dot check, and addresses shorter
     * than three characters return false first.
     */
    public boolean isNeedRelayLimited() {
        String add = model.getAddress();
        if (add.length() < 3) {
            return false;
        }
        if (add.contains(".")) {
            return false;
        }
        return add.substring(0, 3).equals("RSV") && add.length() != 20 && mConnectionType.get() == RSDefine.ConnectionType.CONNECTION_RELAY;
    }

    public boolean isWirelessDevice() {
        if (null == mLoginRsp) return false;
        long rights = mLoginRsp.optLong("ControlBit2");
        // Reads bit 3 of ControlBit2. A missing field reads as 0, which means not wireless.
        return ((rights >> 3) & 1) != 0;
    }

    public boolean isStationDevice() {
        if (null == mLoginRsp) return false;
        // Word 4, bit 13 is the same bit that supportByControlBitArray(141) reads, since 4 * 32 +
        // 13 = 141.
        JSONArray array = mLoginRsp.optJSONArray("ControlBitArray");
        int value = array.optInt(4);
        return ((value >> 13) & 1) != 0;
    }

    public boolean isAlarmManual() {
        // Requires the product's manual-alarm flag before bit 68 (word 2, bit 4) is read.
        if (!ProductSelector.productConfig.enableManualAlarm()) return false;
        return supportByControlBitArray(68);
    }

    /**
     * 手动报警是按通道输出和报警输出，没有一个通用的开关
     * 1、有数字输出的通道
     * 2、有报警输出的设备
     */
    public boolean isSupportAlarmManual() {
        // At least one channel must have outputs, or the device must report alarm outputs, before
        // the capability bit is consulted. A count of -1 from getAlarmOutNum counts as none.
        boolean isChannelManual = false;
        for (RSChannel channel : channelList) {
            if (channel.getOutPutNum() > 0) {
                isChannelManual = true;
                break;
            }
        }

        int alarmOutNum = getAlarmOutNum();
        if (alarmOutNum > 0 || isChannelManual) {
            return isAlarmManual();
        }
        return false;
    }

    public boolean isUseCastNewUrl() {
        // Either bit 179 or bit 183 is enough.
        return supportByControlBitArray(179) || supportByControlBitArray(183);
    }

    public boolean isSupportG726() {
        return supportByControlBitArray(126);
    }

    public boolean isSupportDeviceTalk() {
        if (null == mLoginRsp) return false;
        // An IPC with bit 102 needs TalkMode 0. Without that bit, it needs DualtalkShowTag 1, and
        // when any channel has a flood light, also TalkMode 3. Other device types need only
        // DualtalkShowTag 1.
        int dualTalk = mLoginRsp.optInt("DualtalkShowTag");

        if (getmDeviceType() == RSDefine.RSDeviceType.IPC) {
            int talkMode = mLoginRsp.optInt("TalkMode");
            if (supportByControlBitArray(102)) {
                return talkMode == 0;
            } else {
                if (dualTalk == 1) {
                    if (checkChannelSupportFloodLight()) {
                        return talkMode == 3;
                    }
                    return true;
                }
            }
        } else {
            if (dualTalk == 1) {
                return true;
            }
        }
        return false;
    }

    public boolean isSupportIOAlarm() {
        // Both counts are read with getInt, so a reply that lacks either key throws and returns
        // false, even when the other count is positive.
        if (getmLoginRsp() != null) {
            try {
                int alarmOutNum = getmLoginRsp().getInt("AlarmOutNum");
                int alarmInNum = getmLoginRsp().getInt("AlarmInNum");
                if (alarmOutNum > 0 || alarmInNum > 0) {
                    return true;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    public boolean isSupportPIR() {
        return supportByPageControl2(12);
    }

    public RSDefine.RSDeviceType getmDeviceType() {
        return mDeviceType;
    }

    /**
     * Never true for an IPC. Otherwise ZeroChFlag must equal 1, and a missing flag reads as 0.
     */
    public boolean isSupportZeroChannel() {
        if (null == mLoginRsp) return false;
        if(RSDefine.RSDeviceType.IPC.equals(mDeviceType)) {
            return false;
        }
        int zeroSupport = mLoginRsp.optInt("ZeroChFlag");
        return zeroSupport == 1;
    }

    public boolean isSupportEmailSchedule() {
        return supportByControlBitArray(142);
    }

    public boolean isSupportVoiceControl() {
        if (!ProductSelector.productConfig.isSupportVoiceControl()) return false;
        return supportByControlBitArray(146);
    }

    public boolean isSupportFTPUpdate() {
        int remoteFtpUpgradeSupport = -1;
        // Needs both a login reply and the connected flag. Starting at -1 makes a missing field
        // return false.
        if (getmLoginRsp() != null && isConnected.get()) {
            try {
                remoteFtpUpgradeSupport = getmLoginRsp().getInt("RemoteFtpUpgradeSupport");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return remoteFtpUpgradeSupport == 1;
    }

    public boolean isSupportUsbUpGrade() {
        return supportByControlBitArray(174);
    }

    public boolean isSupportDoubleStreamPlayback() {
        return isSupportDoubleStreamRecord;
    }
    /**
     * Sets the model's flag to 1 when bit 139 is set, or when bit 128 is set on a device that is
     * not an IPC, and to 0 otherwise. updateDeviceInfos calls it before saving the model.
     */
    public void setSupportPersonRecordFlag() {
        //139 indicate the device support the function Person record
        //128 indicate the device support IPC person detect
        boolean isSupportPersonDetect = supportByControlBitArray(139);
        boolean isIPCSupport = supportByControlBitArray(128);
        if (isSupportPersonDetect || (isIPCSupport && mDeviceType != RSDefine.RSDeviceType.IPC)) {
            model.setSupportPersonRecord(1);
        } else {
            model.setSupportPersonRecord(0);
        }
    }

    /**
     * Status 0 clears the new-version flag and removes this device from the repository's upgrade
     * list. Status 1 sets the flag and adds the device. Other statuses and progress reports are
     * ignored.
     */
    FtpUpgradeChecker.FtpCallback ftpCallback = new FtpUpgradeChecker.FtpCallback() {

        @Override
        public void ftpProgressCallback(int channel, int process) {
        }

        @Override
        public void ftpStatusCallback(int status) {
            // The checker is null when the no-argument constructor was used, and then status
            // reports are ignored.
            if (rsDeviceFtpGrade == null) return;
            if (status == 0) {
                isHasDeviceNewVersion.set(false);
                DeviceRepostiory.INSTANCE.removeUpgradeDevice(RSDevice.this);
            } else if (status == 1) {
                isHasDeviceNewVersion.set(true);
                DeviceRepostiory.INSTANCE.addUpgradeDevice(RSDevice.this);
            }
        }
    };

    /**
     * Created only by the model constructor. The connected paths use it when isSupportFTPUpdate is
     * true.
     */
    private FtpUpgradeChecker rsDeviceFtpGrade;

    /**
     * Returns success without reconnecting when a connection object already exists. Returns
     * rs_fail outside the app's main process. The connection type is reset to normal before each
     * new login.
     */
    public RSDefine.RSErrorCode login() {
        AppLog2.i(TAG, "[%s] called login", getModel().getAddress());
        if (!ProcessUtils.isMainProcess()) return RSDefine.RSErrorCode.rs_fail;

        if (mConnection != null) return RSDefine.RSErrorCode.rs_success;
        // The connection is assigned before startLogin runs, so the null checks in the handlers
        // let through any status it reports. A JSONException from startLogin leaves the connection
        // object set.
        setConnectionType(RSDefine.ConnectionType.CONNECTION_NORMAL);
        mConnection = new LoginConnection();
        try {
            AppLog2.i(TAG, "===>> [%s] startLogin", getModel().getAddress());
            return mConnection.startLogin(this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return RSDefine.RSErrorCode.rs_parse_json_error;
    }

    /**
     * Stops the SDK session, clears the connection, marks the device and channels offline, and
     * posts event 0. The connection type is reset even when no connection existed, and the result
     * is always success.
     */
    public RSDefine.RSErrorCode logout() {
        AppLog2.i(TAG, "[%s] called logout", getModel().getAddress());
        if (mConnection != null) {
            AppLog2.i(TAG, "===>> [%s] logout devName: %s", getModel().getAddress(), deviceNameObservable.get());
            mConnection.startLogout();
            mConnection = null;
            setConnected(false);
            sendDeviceEvent(0, null);
        }
        setConnectionType(RSDefine.ConnectionType.CONNECTION_NORMAL);
        return RSDefine.RSErrorCode.rs_success;
    }

    public String getPassword() {
        // Decrypts the stored encrypted password with the app's cipher and trims it. When nothing
        // is encrypted or decryption fails, the plain password field is returned.
        if (!TextUtils.isEmpty(model.getEncryptedPassword())) {
            try {
                String decryp=CipherProvider.getCipher(DallaTiaApplication.getInstance()).decrypt(model.getEncryptedPassword());
                return decryp.trim();
            } catch (CipherException e) {
                e.printStackTrace();
            }

        }
        return model.getPassword();
    }



}
