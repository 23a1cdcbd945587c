package com.dallatia.camviewplus.utils.settings;

/**
 * Product configuration of com.client.dayzip.
 */
public class OemConfig7 extends BaseProductConfig {
    @Override
    public String getPrivacyPolicyUrl() {
        return "https://dayzip.client.example/privacy-policy";
    }

    @Override
    public String getOldDbPath() {
        return null;
    }
}
