package com.dallatia.camviewplus.utils.settings;

/**
 * Product configuration of com.ggmview.client.
 */
public class OemConfig21 extends BaseProductConfig {
    @Override
    public String getPrivacyPolicyUrl() {
        return "https://client.ggmview.example/privacy-policy";
    }

    @Override
    public String getOldDbPath() {
        return null;
    }
}
