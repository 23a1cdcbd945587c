package com.dallatia.camviewplus.utils.settings;

/**
 * Product configuration of com.client.frahmcftv.
 */
public class OemConfig77 extends BaseProductConfig {
    @Override
    public String getPrivacyPolicyUrl() {
        return "https://frahmcftv.client.example/privacy-policy";
    }

    @Override
    public String getOldDbPath() {
        return null;
    }
}
