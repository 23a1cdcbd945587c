package com.dallatia.camviewplus.utils.settings;

/**
 * Product configuration of com.ismartvideo2.client.
 */
public class OemConfig58 extends BaseProductConfig {
    @Override
    public String getPrivacyPolicyUrl() {
        return "https://client.ismartvideo2.example/privacy-policy";
    }

    @Override
    public String getOldDbPath() {
        return null;
    }
}
