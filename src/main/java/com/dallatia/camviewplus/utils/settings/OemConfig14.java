package com.dallatia.camviewplus.utils.settings;

/**
 * Product configuration of com.maxxone.client.
 */
public class OemConfig14 extends BaseProductConfig {
    @Override
    public String getPrivacyPolicyUrl() {
        return "https://client.maxxone.example/privacy-policy";
    }

    @Override
    public String getOldDbPath() {
        return null;
    }
}
