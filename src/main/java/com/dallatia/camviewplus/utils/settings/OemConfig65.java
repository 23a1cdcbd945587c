package com.dallatia.camviewplus.utils.settings;

/**
 * Product configuration of com.xiqcms.
 */
public class OemConfig65 extends BaseProductConfig {
    @Override
    public String getPrivacyPolicyUrl() {
        return "https://xiqcms.example/privacy-policy";
    }

    @Override
    public String getOldDbPath() {
        return null;
    }
}
