package com.dallatia.camviewplus.utils.settings;

/**
 * Product configuration of com.client.smartguardian.
 */
public class OemConfig73 extends BaseProductConfig {
    @Override
    public String getPrivacyPolicyUrl() {
        return "https://smartguardian.client.example/privacy-policy";
    }

    @Override
    public String getOldDbPath() {
        return "SmartGuardian";
    }
}
