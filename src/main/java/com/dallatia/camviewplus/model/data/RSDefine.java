/*
 * Groups the enums whose ordinals or fixed values are exchanged with the recorder or passed
 * between screens. Several getValue methods return the ordinal, so reordering or inserting
 * constants changes the numbers that are sent and stored.
 */
package com.dallatia.camviewplus.model.data;

/**
 * Values shared with the recorder and between screens.
 */
public class RSDefine {

    /** Device type, bits 8-11 of the login reply's HighType. */
    public enum RSDeviceType {
        DVR, NVR, MDVR, IPC;

        /** Unknown values count as DVR. */
        public static RSDeviceType valueOf(int value) {
            // A bounds-checked lookup by ordinal. For example, 1 gives NVR and 3 gives IPC, while
            // 7 or -1 give DVR.
            return value >= 0 && value < values().length ? values()[value] : DVR;
        }
    }

    public enum ConnectionType {
        CONNECTION_NORMAL, CONNECTION_P2P, CONNECTION_RELAY
    }

    /** Push service of a device, the login reply's PushType. */
    public enum RSPushType {
        BaiDuPush, GCMPush, DallaTiaPush, TutkPush;

        public int getValue() {
            return ordinal();
        }
    }

    public enum ActionEventType {
        ProcessDevicePush, ShowDialog, ShowToast, ProcessPlayAlarmVideo, NotifyDataSetChanged;

        /** Also used as an Intent action. */
        public String getValue() {
            // For example, ShowToast gives "com.dallatia.camviewplus.action.ShowToast", so
            // renaming a constant changes the action string.
            return "com.dallatia.camviewplus.action." + name();
        }
    }

    /** DeviceType of a UDiskUpgradeChg report. */
    public enum UpgradeType {
        UPGRADE_NVR, UPGRADE_IPC;

        public int getValue() {
            return ordinal();
        }
    }

    public enum RSErrorCode {
        /**
         * These use fixed values rather than ordinals, so their order here does not matter.
         */
        rs_success(0), rs_fail(-1), rs_parse_json_error(-2);

        private final int value;

        RSErrorCode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum StreamType {
        MainStream, SubStream
    }

    /**
     * Stored alarm types are these ordinals. AlarmInfoFilter splits the tabs by ranges of them, so
     * a constant inserted mid-list moves the tab boundaries.
     */
    public enum RSAlarmType {
        INTF_IO_ALARM_E, INTF_MOTION_ALARM_E, INTF_ALARM_TYPE_PIR_E, INTF_SOUND_ALARM_E, INTF_LOWBATTERY_ALARM_E,
        INTF_INTELLECT_ALARM_E, INTF_FACE_ALARM_E, INTF_HUMANVEHICLE_ALARM_E, INTF_PERSON_ALARM_E, INTF_OD_ALARM_E,
        INTF_IPC_PEAAREA_ALARM_E, INTF_IPC_PCC_ALARM_E, INTF_IPC_CD_ALARM_E, INTF_IPC_OSC_ALARM_E, INTF_IPC_AD_ALARM_E,
        INTF_IPC_PEALINE_ALARM_E, INTF_IPC_RSD_ALARM_E, INTF_IPC_LPD_ALARM_E, INTF_IPC_PD_ALARM_E, INTF_IPC_SD_ALARM_E,
        INTF_IPC_FD_ALARM_E, INTF_IPC_THERMAL_ALARM_F, INTF_IPC_THERMAL_ALARM_L, INTF_IPC_THERMAL_ALARM_M,
        INTF_IPC_THERMAL_ALARM_P, INTF_STORAGEERROR_ALARM_E, INTF_STORAGEFULL_ALARM_E, INTF_VIDEOLOSS_ALARM_E;

        public int getValue() {
            return ordinal();
        }
    }
}
