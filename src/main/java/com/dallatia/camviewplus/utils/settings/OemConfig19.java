package com.dallatia.camviewplus.utils.settings;

/**
 * Product configuration of com.dallatia.bolidenew.
 */
public class OemConfig19 extends BaseProductConfig {
    @Override
    public String getPrivacyPolicyUrl() {
        return "https://bolidenew.dallatia.example/privacy-policy";
    }

    @Override
    public String getOldDbPath() {
        return null;
    }
}
