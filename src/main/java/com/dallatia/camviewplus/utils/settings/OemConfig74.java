package com.dallatia.camviewplus.utils.settings;

/**
 * Product configuration of com.gtc.eyegtc.
 */
public class OemConfig74 extends BaseProductConfig {
    @Override
    public String getPrivacyPolicyUrl() {
        return "https://eyegtc.gtc.example/privacy-policy";
    }

    @Override
    public String getOldDbPath() {
        return null;
    }
}
