/*
 * Sets this build's own skin and language pack names, privacy link, support address and legacy
 * database name; every other setting is the base default.
 */
package com.dallatia.camviewplus.utils.settings;

public class SkinAndLanguageConfig extends BaseProductConfig {

    @Override
    public String getPrivacyPolicyUrl() {
        return "https://www.brand-one.example/terms-of-use";
    }

    @Override
    public String getOldDbPath() {
        return "novicamsmart";
    }

    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"tp@brand-one.example"};
    }

    @Override
    public String getSkin() {
        return "novicam";
    }

    @Override
    public String getLgPack() {
        return "novicam";
    }
}
