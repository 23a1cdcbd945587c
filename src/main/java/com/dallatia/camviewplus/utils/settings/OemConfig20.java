package com.dallatia.camviewplus.utils.settings;

/**
 * Product configuration of com.iuvspro.client.
 */
public class OemConfig20 extends BaseProductConfig {
    @Override
    public String getPrivacyPolicyUrl() {
        return "https://client.iuvspro.example/privacy-policy";
    }

    @Override
    public String getOldDbPath() {
        return null;
    }
}
