package com.dallatia.camviewplus.utils.settings;

/**
 * Product configuration of com.xvision.ipcctv.
 */
public class OemConfig66 extends BaseProductConfig {
    @Override
    public String getPrivacyPolicyUrl() {
        return "https://ipcctv.xvision.example/privacy-policy";
    }

    @Override
    public String getOldDbPath() {
        return null;
    }
}
