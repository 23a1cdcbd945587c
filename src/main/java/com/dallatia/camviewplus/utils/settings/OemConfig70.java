package com.dallatia.camviewplus.utils.settings;

/**
 * Product configuration of com.homeguardsafepro.client.
 */
public class OemConfig70 extends BaseProductConfig {
    @Override
    public String getPrivacyPolicyUrl() {
        return "https://client.homeguardsafepro.example/privacy-policy";
    }

    @Override
    public String getOldDbPath() {
        return null;
    }
}
