package com.dallatia.camviewplus.utils.settings;

/**
 * Product configuration of com.dallatia.smeye.
 */
public class OemConfig4 extends BaseProductConfig {
    @Override
    public String getPrivacyPolicyUrl() {
        return "https://smeye.dallatia.example/privacy-policy";
    }

    @Override
    public String getOldDbPath() {
        return null;
    }
}
