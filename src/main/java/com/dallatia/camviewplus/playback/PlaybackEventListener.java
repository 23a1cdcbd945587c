/*
 * A single callback that carries the new mode as a string.
 */
package com.dallatia.camviewplus.playback;

/**
 * Changes of a playback in synchronized play: the play mode all playbacks now go by.
 */
public interface PlaybackEventListener {
    void onSyncPlayStatusChanged(String mode);
}
