package com.dallatia.camviewplus.functions;

/**
 * The play mode shared by the playbacks of synchronized play (one of RsPlaybackController's modes).
 */
public class SyncPlayConfig {
    private static final SyncPlayConfig INSTANCE = new SyncPlayConfig();
    private volatile String syncPlayMode = "normal";

    public static SyncPlayConfig getInstance() {
        return INSTANCE;
    }

    public String getSyncPlayMode() {
        return syncPlayMode;
    }
}
