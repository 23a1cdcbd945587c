/*
 * Holds the default product settings that each build-specific config inherits: feature switches,
 * default ports and speeds, resource pack and skin names, and support contacts. Subclasses must
 * supply the privacy-policy link and the legacy database path, and they may override any other
 * default. ProductSelector.initProduct creates one subclass instance and stores it in its static
 * field for the rest of the app to read.
 */
package com.dallatia.camviewplus.utils.settings;

public abstract class BaseProductConfig {
    /**
     * Abstract, so every concrete subclass must return its own link, and none inherits a default.
     */
    public abstract String getPrivacyPolicyUrl();

    public boolean showNotification() {
        return true;
    }

    public int getCustomer() {
        return 23;
    }

    public String getLgPack() {
        return "normal";
    }

    public String getOemType() {
        return "default";
    }

    public int getDefaultPort() {
        return 9000;
    }

    /**
     * Abstract; the subclasses here return either a name string or null, so callers must accept
     * null.
     */
    public abstract String getOldDbPath();

    /**
     * Builds a new array on each call, so a caller that changes the returned array does not change
     * what later calls return; subclasses return their own one-address arrays.
     */
    public String[] getFeedbackEmail() {
        return new String[]{"feedback@app-support.example"};
    }

    public boolean enableShareApp() {
        return true;
    }

    public String getSkin() {
        return "normal";
    }

    public boolean isSupportLiveResolutionSetting() {
        return true;
    }

    public boolean isSupportLocalSetting() {
        return true;
    }

    public boolean isSupportManualUpgrade() {
        return true;
    }

    public boolean isSupportIntelligence() {
        return true;
    }

    public boolean isSupportRSPush() {
        return true;
    }

    public boolean isSupportBDPushCustomizeVendor() {
        return false;
    }

    public boolean isSupportUpgradeFTP() {
        return false;
    }

    public boolean isSupportVoiceControl() {
        return false;
    }

    public boolean isSupportDevicePair() {
        return true;
    }

    public boolean enableManualAlarm() {
        return true;
    }

    public boolean enableAddFileToLocal() {
        return true;
    }

    public boolean enableEvaluateAppScore() {
        return true;
    }

    public boolean isDefaultSync() {
        return false;
    }

    public boolean isOnlineSearchUseIpLogin() {
        return false;
    }

    public boolean enableAlarmSwitch() {
        return false;
    }

    public boolean isEnableRelayMode() {
        return true;
    }

    /**
     * Lower end of the PTZ speed range, paired with getPtzMaxSpeed; by default the range is 1 to
     * 10.
     */
    public int getPtzMinSpeed() {
        return 1;
    }

    public int getPtzMaxSpeed() {
        return 10;
    }

    public int getDefaultStreamTypeInFullWindow() {
        return 2;
    }

    public boolean isOnlyShowPtzAdjust() {
        return false;
    }

    public boolean isUsePlaybackPir() {
        return true;
    }

    public boolean isEnableCast() {
        return false;
    }

    public boolean isEnableSmartHome() {
        return false;
    }

    public boolean isLimitPwdLength() {
        return false;
    }

    public boolean isUseFavoriteGroup() {
        return true;
    }

    public boolean isFishEyeOnCeil() {
        return false;
    }

    public String getDDNSServerAddress() {
        return "www.camservice.example";
    }

    public boolean enableFishEye() {
        return true;
    }

    public int getPtzSpeedMultiple() {
        return 10;
    }

    public boolean isUsePlaybackThumbnail() {
        return true;
    }

    public boolean isOpenSoundSwitch() {
        return false;
    }

    public boolean isLockScreen() {
        return false;
    }

    /**
     * Empty by default, meaning no server parameters are supplied; CustomP2pServerConfig overrides
     * it to return a JSON object string.
     */
    public String getP2PServerParam() {
        return "";
    }

    public boolean isAlarmIcon() {
        return false;
    }

    public boolean enableLaunchSetting() {
        return true;
    }

    public int getDefaultLaunchType() {
        return 3;
    }

    public boolean isShowUserPlan() {
        return true;
    }

    public boolean isUseSyncPlay() {
        return true;
    }

    public boolean hideOfflineLiveChannel() {
        return false;
    }

    public boolean isCloseAllLiveChannel() {
        return false;
    }

    /**
     * True by default; the card-device configs override it with the same value.
     */
    public boolean isUseCardDevice() {
        return true;
    }

    public boolean isShowNfSettingInLive() {
        return false;
    }
}
