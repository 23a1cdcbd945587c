/*
 * One shared instance keeps the current synchronized mode and the controllers that joined.
 * setSyncPlayMode stores the new mode first, then calls each member's onSyncPlayModeChanged with
 * it.
 */
package com.dallatia.camviewplus.functions;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The play mode shared by the playbacks of synchronized play (one of RsPlaybackController's modes),
 * and those playbacks: a new mode reaches each of them.
 */
public class SyncPlayConfig {
    private static final SyncPlayConfig INSTANCE = new SyncPlayConfig();
    /**
     * volatile, so a mode set on one thread is seen by getSyncPlayMode on other threads; it starts
     * as "normal".
     */
    private volatile String syncPlayMode = "normal";
    /**
     * Copy-on-write, so members may join or leave while setSyncPlayMode iterates without a
     * ConcurrentModificationException; the loop sees the members present when it began.
     */
    private final Set<RsPlaybackController> playbacks = new CopyOnWriteArraySet<>();

    public static SyncPlayConfig getInstance() {
        return INSTANCE;
    }

    public String getSyncPlayMode() {
        return syncPlayMode;
    }

    public void setSyncPlayMode(String mode) {
        syncPlayMode = mode;
        for (RsPlaybackController playback : playbacks) {
            playback.onSyncPlayModeChanged(mode);
        }
    }

    public void join(RsPlaybackController playback) {
        playbacks.add(playback);
    }

    public void leave(RsPlaybackController playback) {
        playbacks.remove(playback);
    }
}
