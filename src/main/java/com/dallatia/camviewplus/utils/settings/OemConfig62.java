package com.dallatia.camviewplus.utils.settings;

/**
 * Product configuration of com.hilocctv.client.
 */
public class OemConfig62 extends BaseProductConfig {
    @Override
    public String getPrivacyPolicyUrl() {
        return "https://client.hilocctv.example/privacy-policy";
    }

    @Override
    public String getOldDbPath() {
        return null;
    }
}
