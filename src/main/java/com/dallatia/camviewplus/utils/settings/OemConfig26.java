package com.dallatia.camviewplus.utils.settings;

/**
 * Product configuration of com.client.taiwanboss.
 */
public class OemConfig26 extends BaseProductConfig {
    @Override
    public String getPrivacyPolicyUrl() {
        return "https://taiwanboss.client.example/privacy-policy";
    }

    @Override
    public String getOldDbPath() {
        return null;
    }
}
