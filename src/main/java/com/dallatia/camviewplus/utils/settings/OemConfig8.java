package com.dallatia.camviewplus.utils.settings;

/**
 * Product configuration of com.cd.cdqdlbs.
 */
public class OemConfig8 extends BaseProductConfig {
    @Override
    public String getPrivacyPolicyUrl() {
        return "https://cdqdlbs.cd.example/privacy-policy";
    }

    @Override
    public String getOldDbPath() {
        return null;
    }
}
