/*
 * Overrides only the privacy link, the support address and the legacy database path, which is
 * null; every other setting is the base default.
 */
package com.dallatia.camviewplus.utils.settings;

public class MinimalProductConfig extends BaseProductConfig {
    @Override
    public String getPrivacyPolicyUrl() {
        return "https://www.brand-six.example/privacy-policy";
    }

    @Override
    public String getOldDbPath() {
        return null;
    }

    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"support@brand-six.example"};
    }
}
