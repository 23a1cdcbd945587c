package com.dallatia.camviewplus.utils.settings;

/**
 * Product configuration of com.hdpro.client.
 */
public class OemConfig50 extends BaseProductConfig {
    @Override
    public String getPrivacyPolicyUrl() {
        return "https://client.hdpro.example/privacy-policy";
    }

    @Override
    public String getOldDbPath() {
        return null;
    }
}
