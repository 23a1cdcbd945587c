package com.dallatia.camviewplus.utils.settings;

/**
 * Product configuration of com.bosvision.client.
 */
public class OemConfig60 extends BaseProductConfig {
    @Override
    public String getPrivacyPolicyUrl() {
        return "https://client.bosvision.example/privacy-policy";
    }

    @Override
    public String getOldDbPath() {
        return null;
    }
}
