package com.dallatia.camviewplus.utils.settings;

/**
 * Product configuration of com.cdmsmobile.client.
 */
public class OemConfig49 extends BaseProductConfig {
    @Override
    public String getPrivacyPolicyUrl() {
        return "https://client.cdmsmobile.example/privacy-policy";
    }

    @Override
    public String getOldDbPath() {
        return null;
    }
}
