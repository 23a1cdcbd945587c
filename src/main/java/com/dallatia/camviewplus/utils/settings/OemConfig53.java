package com.dallatia.camviewplus.utils.settings;

/**
 * Product configuration of com.vestacloudplus.client.
 */
public class OemConfig53 extends BaseProductConfig {
    @Override
    public String getPrivacyPolicyUrl() {
        return "https://client.vestacloudplus.example/privacy-policy";
    }

    @Override
    public String getOldDbPath() {
        return null;
    }
}
