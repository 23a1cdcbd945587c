package com.dallatia.camviewplus.utils.settings;

/**
 * Product configuration of com.isiwiplus.client.
 */
public class OemConfig64 extends BaseProductConfig {
    @Override
    public String getPrivacyPolicyUrl() {
        return "https://client.isiwiplus.example/privacy-policy";
    }

    @Override
    public String getOldDbPath() {
        return null;
    }
}
