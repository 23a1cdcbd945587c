package com.dallatia.camviewplus.utils.settings;

/**
 * Product configuration of com.client.mobilecmssafe.
 */
public class OemConfig12 extends BaseProductConfig {
    @Override
    public String getPrivacyPolicyUrl() {
        return "https://mobilecmssafe.client.example/privacy-policy";
    }

    @Override
    public String getOldDbPath() {
        return null;
    }
}
