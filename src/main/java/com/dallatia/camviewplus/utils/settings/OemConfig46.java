package com.dallatia.camviewplus.utils.settings;

/**
 * Product configuration of com.dallatia.qsee.
 */
public class OemConfig46 extends BaseProductConfig {
    @Override
    public String getPrivacyPolicyUrl() {
        return "https://qsee.dallatia.example/privacy-policy";
    }

    @Override
    public String getOldDbPath() {
        return null;
    }
}
