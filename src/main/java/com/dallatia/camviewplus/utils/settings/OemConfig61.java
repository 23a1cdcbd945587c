package com.dallatia.camviewplus.utils.settings;

/**
 * Product configuration of com.specotech.specogray.
 */
public class OemConfig61 extends BaseProductConfig {
    @Override
    public String getPrivacyPolicyUrl() {
        return "https://specogray.specotech.example/privacy-policy";
    }

    @Override
    public String getOldDbPath() {
        return null;
    }
}
