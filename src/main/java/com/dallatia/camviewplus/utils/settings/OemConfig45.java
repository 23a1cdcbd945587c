package com.dallatia.camviewplus.utils.settings;

/**
 * Product configuration of com.gwcamview.client.
 */
public class OemConfig45 extends BaseProductConfig {
    @Override
    public String getPrivacyPolicyUrl() {
        return "https://client.gwcamview.example/privacy-policy";
    }

    @Override
    public String getOldDbPath() {
        return null;
    }
}
