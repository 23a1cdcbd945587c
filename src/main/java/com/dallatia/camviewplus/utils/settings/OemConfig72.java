package com.dallatia.camviewplus.utils.settings;

/**
 * Product configuration of com.mobileaiems.client.
 */
public class OemConfig72 extends BaseProductConfig {
    @Override
    public String getPrivacyPolicyUrl() {
        return "https://client.mobileaiems.example/privacy-policy";
    }

    @Override
    public String getOldDbPath() {
        return null;
    }
}
