package com.dallatia.camviewplus.utils.settings;

/**
 * Product configuration of com.mobileconnect.client.
 */
public class OemConfig56 extends BaseProductConfig {
    @Override
    public String getPrivacyPolicyUrl() {
        return "https://client.mobileconnect.example/privacy-policy";
    }

    @Override
    public String getOldDbPath() {
        return null;
    }
}
