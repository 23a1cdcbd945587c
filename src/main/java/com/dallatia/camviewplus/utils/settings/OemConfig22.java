package com.dallatia.camviewplus.utils.settings;

/**
 * Product configuration of com.livezon.client.
 */
public class OemConfig22 extends BaseProductConfig {
    @Override
    public String getPrivacyPolicyUrl() {
        return "https://client.livezon.example/privacy-policy";
    }

    @Override
    public String getOldDbPath() {
        return null;
    }
}
