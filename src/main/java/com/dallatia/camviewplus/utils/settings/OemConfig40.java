package com.dallatia.camviewplus.utils.settings;

/**
 * Product configuration of com.vc.viewpro.
 */
public class OemConfig40 extends BaseProductConfig {
    @Override
    public String getPrivacyPolicyUrl() {
        return "https://viewpro.vc.example/privacy-policy";
    }

    @Override
    public String getOldDbPath() {
        return null;
    }
}
