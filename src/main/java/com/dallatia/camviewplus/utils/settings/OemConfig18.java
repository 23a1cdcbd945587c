package com.dallatia.camviewplus.utils.settings;

/**
 * Product configuration of com.nivianconnect.client.
 */
public class OemConfig18 extends BaseProductConfig {
    @Override
    public String getPrivacyPolicyUrl() {
        return "https://client.nivianconnect.example/privacy-policy";
    }

    @Override
    public String getOldDbPath() {
        return null;
    }
}
