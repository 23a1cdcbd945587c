package com.dallatia.camviewplus.utils.settings;

/**
 * Product configuration of com.cdoublespro.client.
 */
public class OemConfig27 extends BaseProductConfig {
    @Override
    public String getPrivacyPolicyUrl() {
        return "https://client.cdoublespro.example/privacy-policy";
    }

    @Override
    public String getOldDbPath() {
        return null;
    }
}
