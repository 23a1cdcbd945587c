package com.dallatia.camviewplus.utils.settings;

/**
 * Product configuration of com.client.uhdpro.
 */
public class OemConfig16 extends BaseProductConfig {
    @Override
    public String getPrivacyPolicyUrl() {
        return "https://uhdpro.client.example/privacy-policy";
    }

    @Override
    public String getOldDbPath() {
        return null;
    }
}
