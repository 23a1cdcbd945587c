package com.dallatia.camviewplus.live.manualalarm;

/**
 * Manual alarm outputs of a device.
 */
public class AlarmOutBean {
    /** The infoData of a recorder's AlarmOutState report, read with Gson. */
    public static class AlarmOutState {
    }
}
