package com.dallatia.camviewplus.utils.settings;

/**
 * Product configuration of com.gtec.serage.
 */
public class OemConfig28 extends BaseProductConfig {
    @Override
    public String getPrivacyPolicyUrl() {
        return "https://serage.gtec.example/privacy-policy";
    }

    @Override
    public String getOldDbPath() {
        return null;
    }
}
