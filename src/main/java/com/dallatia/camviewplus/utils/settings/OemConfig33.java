package com.dallatia.camviewplus.utils.settings;

/**
 * Product configuration of com.dallatia.hiviewhd.
 */
public class OemConfig33 extends BaseProductConfig {
    @Override
    public String getPrivacyPolicyUrl() {
        return "https://hiviewhd.dallatia.example/privacy-policy";
    }

    @Override
    public String getOldDbPath() {
        return null;
    }
}
