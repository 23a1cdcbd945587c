package com.dallatia.camviewplus.utils.settings;

/**
 * Product configuration of com.client.hyicam.
 */
public class OemConfig24 extends BaseProductConfig {
    @Override
    public String getPrivacyPolicyUrl() {
        return "https://hyicam.client.example/privacy-policy";
    }

    @Override
    public String getOldDbPath() {
        return null;
    }
}
