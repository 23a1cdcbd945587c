package com.dallatia.camviewplus.utils.settings;

/**
 * Product configuration of com.dynosecurity.dynolive.
 */
public class OemConfig30 extends BaseProductConfig {
    @Override
    public String getPrivacyPolicyUrl() {
        return "https://dynolive.dynosecurity.example/privacy-policy";
    }

    @Override
    public String getOldDbPath() {
        return null;
    }
}
