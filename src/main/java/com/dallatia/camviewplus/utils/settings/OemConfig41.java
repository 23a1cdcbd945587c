package com.dallatia.camviewplus.utils.settings;

/**
 * Product configuration of com.client.qrview.
 */
public class OemConfig41 extends BaseProductConfig {
    @Override
    public String getPrivacyPolicyUrl() {
        return "https://qrview.client.example/privacy-policy";
    }

    @Override
    public String getOldDbPath() {
        return null;
    }
}
