package com.dallatia.camviewplus.utils.settings;

/**
 * Product configuration of com.challenger.facina.
 */
public class OemConfig29 extends BaseProductConfig {
    @Override
    public String getPrivacyPolicyUrl() {
        return "https://facina.challenger.example/privacy-policy";
    }

    @Override
    public String getOldDbPath() {
        return null;
    }
}
