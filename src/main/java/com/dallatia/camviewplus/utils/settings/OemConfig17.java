package com.dallatia.camviewplus.utils.settings;

/**
 * Product configuration of com.client.lgipsoluteahd.
 */
public class OemConfig17 extends BaseProductConfig {
    @Override
    public String getPrivacyPolicyUrl() {
        return "https://lgipsoluteahd.client.example/privacy-policy";
    }

    @Override
    public String getOldDbPath() {
        return null;
    }
}
