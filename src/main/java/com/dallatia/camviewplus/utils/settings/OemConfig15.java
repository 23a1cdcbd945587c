package com.dallatia.camviewplus.utils.settings;

/**
 * Product configuration of com.hdpromobile.client.
 */
public class OemConfig15 extends BaseProductConfig {
    @Override
    public String getPrivacyPolicyUrl() {
        return "https://client.hdpromobile.example/privacy-policy";
    }

    @Override
    public String getOldDbPath() {
        return null;
    }
}
