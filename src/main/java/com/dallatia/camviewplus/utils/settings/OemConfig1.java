package com.dallatia.camviewplus.utils.settings;

/**
 * Product configuration of com.client.balandi.
 */
public class OemConfig1 extends BaseProductConfig {
    @Override
    public String getPrivacyPolicyUrl() {
        return "https://balandi.client.example/privacy-policy";
    }

    @Override
    public String getOldDbPath() {
        return null;
    }
}
