package com.dallatia.camviewplus.utils.settings;

/**
 * Configuration of an application id that no product claims: the base defaults.
 */
public class GenericProductConfig extends BaseProductConfig {
    @Override
    public String getPrivacyPolicyUrl() {
        return "https://www.app-support.example/privacy-policy";
    }

    @Override
    public String getOldDbPath() {
        return null;
    }
}
