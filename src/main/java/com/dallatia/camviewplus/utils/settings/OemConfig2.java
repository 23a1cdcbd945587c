package com.dallatia.camviewplus.utils.settings;

/**
 * Product configuration of com.homeguardsafe.client.
 */
public class OemConfig2 extends BaseProductConfig {
    @Override
    public String getPrivacyPolicyUrl() {
        return "https://client.homeguardsafe.example/privacy-policy";
    }

    @Override
    public String getOldDbPath() {
        return null;
    }
}
