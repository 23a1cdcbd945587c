package com.dallatia.camviewplus.utils.settings;

/**
 * Product configuration of com.client.rcammonitor.
 */
public class OemConfig11 extends BaseProductConfig {
    @Override
    public String getPrivacyPolicyUrl() {
        return "https://rcammonitor.client.example/privacy-policy";
    }

    @Override
    public String getOldDbPath() {
        return null;
    }
}
