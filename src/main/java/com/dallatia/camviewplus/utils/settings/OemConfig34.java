package com.dallatia.camviewplus.utils.settings;

/**
 * Product configuration of com.hdvision.client.
 */
public class OemConfig34 extends BaseProductConfig {
    @Override
    public String getPrivacyPolicyUrl() {
        return "https://client.hdvision.example/privacy-policy";
    }

    @Override
    public String getOldDbPath() {
        return null;
    }
}
