package com.dallatia.camviewplus.utils.settings;

/**
 * Product configuration of com.vantechpro.client.
 */
public class OemConfig57 extends BaseProductConfig {
    @Override
    public String getPrivacyPolicyUrl() {
        return "https://client.vantechpro.example/privacy-policy";
    }

    @Override
    public String getOldDbPath() {
        return null;
    }
}
