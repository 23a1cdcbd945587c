package com.dallatia.camviewplus.utils.settings;

/**
 * Product configuration of com.client.satvision.
 */
public class OemConfig3 extends BaseProductConfig {
    @Override
    public String getPrivacyPolicyUrl() {
        return "https://satvision.client.example/privacy-policy";
    }

    @Override
    public String getOldDbPath() {
        return null;
    }
}
