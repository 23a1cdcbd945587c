package com.dallatia.camviewplus.utils.settings;

/**
 * Product configuration of com.client.mtcamview.
 */
public class OemConfig75 extends BaseProductConfig {
    @Override
    public String getPrivacyPolicyUrl() {
        return "https://mtcamview.client.example/privacy-policy";
    }

    @Override
    public String getOldDbPath() {
        return null;
    }
}
