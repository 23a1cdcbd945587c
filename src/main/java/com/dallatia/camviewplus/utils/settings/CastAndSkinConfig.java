/*
 * Replaces the base skin name and turns on cast and smart-home, which are off in the base.
 */
package com.dallatia.camviewplus.utils.settings;

public class CastAndSkinConfig extends BaseProductConfig {
    @Override
    public String getPrivacyPolicyUrl() {
        return "https://www.brand-five.example/privacy-policy";
    }

    /**
     * Returns null for the legacy database path, so no legacy name is supplied.
     */
    @Override
    public String getOldDbPath() {
        return null;
    }

    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"info@brand-five.example"};
    }

    @Override
    public String getSkin() {
        return "polloconnect";
    }

    @Override
    public boolean isEnableCast() {
        return true;
    }

    @Override
    public boolean isEnableSmartHome() {
        return true;
    }
}
