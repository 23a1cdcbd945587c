package com.dallatia.camviewplus.utils.settings;

/**
 * Product configuration of com.client.wtw.view10.
 */
public class OemConfig44 extends BaseProductConfig {
    @Override
    public String getPrivacyPolicyUrl() {
        return "https://view10.wtw.client.example/privacy-policy";
    }

    @Override
    public String getOldDbPath() {
        return null;
    }
}
