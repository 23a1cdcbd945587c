package com.dallatia.camviewplus.utils.settings;

/**
 * Product configuration of com.videosmart2.client.
 */
public class OemConfig71 extends BaseProductConfig {
    @Override
    public String getPrivacyPolicyUrl() {
        return "https://client.videosmart2.example/privacy-policy";
    }

    @Override
    public String getOldDbPath() {
        return null;
    }
}
