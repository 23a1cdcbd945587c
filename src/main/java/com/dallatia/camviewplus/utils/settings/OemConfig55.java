package com.dallatia.camviewplus.utils.settings;

/**
 * Product configuration of com.client.cdoublespro.
 */
public class OemConfig55 extends BaseProductConfig {
    @Override
    public String getPrivacyPolicyUrl() {
        return "https://cdoublespro.client.example/privacy-policy";
    }

    @Override
    public String getOldDbPath() {
        return null;
    }
}
