package com.dallatia.camviewplus.utils.settings;

/**
 * Product configuration of com.hstviewer.client.
 */
public class OemConfig39 extends BaseProductConfig {
    @Override
    public String getPrivacyPolicyUrl() {
        return "https://client.hstviewer.example/privacy-policy";
    }

    @Override
    public String getOldDbPath() {
        return null;
    }
}
