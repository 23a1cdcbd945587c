package com.dallatia.camviewplus.utils.settings;

/**
 * Product configuration of com.client.eyecam.
 */
public class OemConfig43 extends BaseProductConfig {
    @Override
    public String getPrivacyPolicyUrl() {
        return "https://eyecam.client.example/privacy-policy";
    }

    @Override
    public String getOldDbPath() {
        return null;
    }
}
