/*
 * Keeps the base defaults but gives its own privacy link, legacy database name, support address
 * and language pack, and turns on cast and smart-home, which the base leaves off.
 */
package com.dallatia.camviewplus.utils.settings;

public class CastAndCardDeviceConfig extends BaseProductConfig {

    @Override
    public String getPrivacyPolicyUrl() {
        return "https://brand-four.example/politika-konfidentsialnosti.php";
    }

    @Override
    public String getOldDbPath() {
        return "panda";
    }

    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"dev@brand-four.example"};
    }

    @Override
    public boolean isEnableCast() {
        return true;
    }

    @Override
    public boolean isEnableSmartHome() {
        return true;
    }

    @Override
    public boolean isUseCardDevice() {
        return true;
    }

    @Override
    public String getLgPack() {
        return "pandamobile";
    }
}
