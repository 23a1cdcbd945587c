package com.dallatia.camviewplus.utils.settings;

/**
 * Product configuration of com.dallatia.bascom.
 */
public class OemConfig5 extends BaseProductConfig {
    @Override
    public String getPrivacyPolicyUrl() {
        return "https://bascom.dallatia.example/privacy-policy";
    }

    @Override
    public String getOldDbPath() {
        return null;
    }
}
