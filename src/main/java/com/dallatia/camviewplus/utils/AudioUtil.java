/*
 * A lazily made singleton holding the AudioManager of the app from Utils.getApp, so Utils must be
 * initialized before getManager is first called.
 */
package com.dallatia.camviewplus.utils;

import android.content.Context;
import android.media.AudioManager;

import com.blankj.utilcode.util.Utils;

/**
 * The phone's audio route for live sound and talk.
 */
public class AudioUtil {
    private static AudioUtil sManager;
    private final AudioManager mAudioManager;

    private AudioUtil() {
        mAudioManager = (AudioManager) Utils.getApp().getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * synchronized, so two threads calling it for the first time never make two instances.
     */
    public static synchronized AudioUtil getManager() {
        if (sManager == null) {
            sManager = new AudioUtil();
        }
        return sManager;
    }

    /** Back to the normal mode, as for playing sound. */
    public void resetSpeakMode() {
        // Changes only the mode and leaves the speakerphone state as it is.
        mAudioManager.setMode(AudioManager.MODE_NORMAL);
    }

    /** Sound through the loudspeaker. */
    public void openSpeakerMode() {
        mAudioManager.setSpeakerphoneOn(true);
    }
}
