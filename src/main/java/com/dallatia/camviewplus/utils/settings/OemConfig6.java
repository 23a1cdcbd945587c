package com.dallatia.camviewplus.utils.settings;

/**
 * Product configuration of com.client.concord.
 */
public class OemConfig6 extends BaseProductConfig {
    @Override
    public String getPrivacyPolicyUrl() {
        return "https://concord.client.example/privacy-policy";
    }

    @Override
    public String getOldDbPath() {
        return null;
    }
}
