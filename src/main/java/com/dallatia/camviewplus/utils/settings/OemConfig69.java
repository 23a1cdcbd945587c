package com.dallatia.camviewplus.utils.settings;

/**
 * Product configuration of com.camiusview.client.
 */
public class OemConfig69 extends BaseProductConfig {
    @Override
    public String getPrivacyPolicyUrl() {
        return "https://client.camiusview.example/privacy-policy";
    }

    @Override
    public String getOldDbPath() {
        return null;
    }
}
