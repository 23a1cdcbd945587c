package com.dallatia.camviewplus.utils.settings;

/**
 * Product configuration of com.everfocus.epro.
 */
public class OemConfig9 extends BaseProductConfig {
    @Override
    public String getPrivacyPolicyUrl() {
        return "https://epro.everfocus.example/privacy-policy";
    }

    @Override
    public String getOldDbPath() {
        return null;
    }
}
