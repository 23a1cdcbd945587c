package com.dallatia.camviewplus.utils.settings;

/**
 * Product configuration of com.client.enives.
 */
public class OemConfig10 extends BaseProductConfig {
    @Override
    public String getPrivacyPolicyUrl() {
        return "https://enives.client.example/privacy-policy";
    }

    @Override
    public String getOldDbPath() {
        return null;
    }
}
