package com.dallatia.camviewplus.utils.settings;

/**
 * Product configuration of com.client.digitusrecorder.
 */
public class OemConfig37 extends BaseProductConfig {
    @Override
    public String getPrivacyPolicyUrl() {
        return "https://digitusrecorder.client.example/privacy-policy";
    }

    @Override
    public String getOldDbPath() {
        return null;
    }
}
