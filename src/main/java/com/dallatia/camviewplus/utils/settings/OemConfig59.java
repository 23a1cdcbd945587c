package com.dallatia.camviewplus.utils.settings;

/**
 * Product configuration of com.client.golmarview.
 */
public class OemConfig59 extends BaseProductConfig {
    @Override
    public String getPrivacyPolicyUrl() {
        return "https://golmarview.client.example/privacy-policy";
    }

    @Override
    public String getOldDbPath() {
        return null;
    }
}
