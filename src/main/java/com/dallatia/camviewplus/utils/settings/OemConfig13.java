package com.dallatia.camviewplus.utils.settings;

/**
 * Product configuration of com.raydin.client.
 */
public class OemConfig13 extends BaseProductConfig {
    @Override
    public String getPrivacyPolicyUrl() {
        return "https://client.raydin.example/privacy-policy";
    }

    @Override
    public String getOldDbPath() {
        return null;
    }
}
