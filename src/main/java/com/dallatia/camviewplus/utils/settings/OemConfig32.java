package com.dallatia.camviewplus.utils.settings;

/**
 * Product configuration of com.unitedsecurity.alte.
 */
public class OemConfig32 extends BaseProductConfig {
    @Override
    public String getPrivacyPolicyUrl() {
        return "https://alte.unitedsecurity.example/privacy-policy";
    }

    @Override
    public String getOldDbPath() {
        return null;
    }
}
