package com.dallatia.camviewplus.utils.settings;

/**
 * Product configuration of com.kguard.KViewPro.
 */
public class OemConfig47 extends BaseProductConfig {
    @Override
    public String getPrivacyPolicyUrl() {
        return "https://kviewpro.kguard.example/privacy-policy";
    }

    @Override
    public String getOldDbPath() {
        return null;
    }
}
