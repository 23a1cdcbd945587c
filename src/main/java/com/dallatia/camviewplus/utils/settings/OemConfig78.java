package com.dallatia.camviewplus.utils.settings;

/**
 * Product configuration of com.luxpro.usa.
 */
public class OemConfig78 extends BaseProductConfig {
    @Override
    public String getPrivacyPolicyUrl() {
        return "https://usa.luxpro.example/privacy-policy";
    }

    @Override
    public String getOldDbPath() {
        return null;
    }
}
