package com.dallatia.camviewplus.utils.settings;

/**
 * Product configuration of com.cortexiq.client.
 */
public class OemConfig67 extends BaseProductConfig {
    @Override
    public String getPrivacyPolicyUrl() {
        return "https://client.cortexiq.example/privacy-policy";
    }

    @Override
    public String getOldDbPath() {
        return null;
    }
}
