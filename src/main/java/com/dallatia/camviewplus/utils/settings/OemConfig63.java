package com.dallatia.camviewplus.utils.settings;

/**
 * Product configuration of com.zipvision.client.
 */
public class OemConfig63 extends BaseProductConfig {
    @Override
    public String getPrivacyPolicyUrl() {
        return "https://client.zipvision.example/privacy-policy";
    }

    @Override
    public String getOldDbPath() {
        return null;
    }
}
