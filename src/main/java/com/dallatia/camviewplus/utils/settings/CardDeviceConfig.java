/*
 * Supplies one build's privacy link, support address, legacy database name and language pack name
 * on top of the base defaults, and restates that card devices are used.
 */
package com.dallatia.camviewplus.utils.settings;

public class CardDeviceConfig extends BaseProductConfig {
    @Override
    public String getPrivacyPolicyUrl() {
        return "https://brand-three.example/privacy-policy/51/st/";
    }

    @Override
    public String getOldDbPath() {
        return "OPTIVA Mobile Viewer 2";
    }

    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"cctv@brand-three.example"};
    }

    @Override
    public String getLgPack() {
        return "optiva";
    }

    @Override
    public boolean isUseCardDevice() {
        return true;
    }
}
