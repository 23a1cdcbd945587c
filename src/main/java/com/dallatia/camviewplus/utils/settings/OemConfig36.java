package com.dallatia.camviewplus.utils.settings;

/**
 * Product configuration of com.client.espview.
 */
public class OemConfig36 extends BaseProductConfig {
    @Override
    public String getPrivacyPolicyUrl() {
        return "https://espview.client.example/privacy-policy";
    }

    @Override
    public String getOldDbPath() {
        return null;
    }
}
