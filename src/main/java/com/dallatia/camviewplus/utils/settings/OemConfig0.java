package com.dallatia.camviewplus.utils.settings;

/**
 * Product configuration of com.client.rxcamview.
 */
public class OemConfig0 extends BaseProductConfig {
    @Override
    public String getPrivacyPolicyUrl() {
        return "https://rxcamview.client.example/privacy-policy";
    }

    @Override
    public String getOldDbPath() {
        return null;
    }
}
