package com.dallatia.camviewplus.utils.settings;

/**
 * Product configuration of com.ivsecx.client.
 */
public class OemConfig68 extends BaseProductConfig {
    @Override
    public String getPrivacyPolicyUrl() {
        return "https://client.ivsecx.example/privacy-policy";
    }

    @Override
    public String getOldDbPath() {
        return null;
    }
}
