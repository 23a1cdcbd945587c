package com.dallatia.camviewplus.utils.settings;

/**
 * Product configuration of com.avycon.spxmobile.
 */
public class OemConfig42 extends BaseProductConfig {
    @Override
    public String getPrivacyPolicyUrl() {
        return "https://spxmobile.avycon.example/privacy-policy";
    }

    @Override
    public String getOldDbPath() {
        return null;
    }
}
