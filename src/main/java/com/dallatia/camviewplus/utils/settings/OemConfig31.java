package com.dallatia.camviewplus.utils.settings;

/**
 * Product configuration of com.client.infiviewcam.
 */
public class OemConfig31 extends BaseProductConfig {
    @Override
    public String getPrivacyPolicyUrl() {
        return "https://infiviewcam.client.example/privacy-policy";
    }

    @Override
    public String getOldDbPath() {
        return null;
    }
}
