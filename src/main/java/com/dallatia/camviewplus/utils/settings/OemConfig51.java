package com.dallatia.camviewplus.utils.settings;

/**
 * Product configuration of com.client.impulse.
 */
public class OemConfig51 extends BaseProductConfig {
    @Override
    public String getPrivacyPolicyUrl() {
        return "https://impulse.client.example/privacy-policy";
    }

    @Override
    public String getOldDbPath() {
        return null;
    }
}
