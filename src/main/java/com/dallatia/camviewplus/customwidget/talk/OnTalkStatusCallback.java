/*
 * Each call carries the deviceTalk flag of the talk, or false if none was started.
 */
package com.dallatia.camviewplus.customwidget.talk;

/**
 * Talk state reported by a TalkViewModel; deviceTalk tells a two-way talk with the device.
 */
public interface OnTalkStatusCallback {
    void onTalkStart(boolean deviceTalk);

    void onTalkStop(boolean deviceTalk);

    void onTalkClosed(boolean deviceTalk);
}
