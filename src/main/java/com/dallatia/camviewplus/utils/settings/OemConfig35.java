package com.dallatia.camviewplus.utils.settings;

/**
 * Product configuration of com.espipview.client.
 */
public class OemConfig35 extends BaseProductConfig {
    @Override
    public String getPrivacyPolicyUrl() {
        return "https://client.espipview.example/privacy-policy";
    }

    @Override
    public String getOldDbPath() {
        return null;
    }
}
