package com.dallatia.camviewplus.utils.settings;

/**
 * Product configuration of com.redlinecloud.client.
 */
public class OemConfig23 extends BaseProductConfig {
    @Override
    public String getPrivacyPolicyUrl() {
        return "https://client.redlinecloud.example/privacy-policy";
    }

    @Override
    public String getOldDbPath() {
        return null;
    }
}
