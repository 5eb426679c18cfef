/*
 * Passes audio focus requests and releases to the platform AudioManager. The manager is fetched
 * from the global application context on every call, and the AudioManager's own result codes are
 * returned unchanged.
 */
package com.samsung.phoebus.audio.env;

import android.content.Context;
import android.media.AudioManager;

import com.samsung.phoebus.utils.GlobalConstant;

/**
 * AudioManager's focus calls on the application's audio manager.
 */
public class AudioManagerWrapper {

    private static AudioManager getAudioManager() {
        return (AudioManager) GlobalConstant.getGlobalContext().getSystemService(Context.AUDIO_SERVICE);
    }

    public static int requestAudioFocus(AudioManager.OnAudioFocusChangeListener listener, int streamType, int durationHint) {
        return getAudioManager().requestAudioFocus(listener, streamType, durationHint);
    }

    public static int abandonAudioFocus(AudioManager.OnAudioFocusChangeListener listener) {
        return getAudioManager().abandonAudioFocus(listener);
    }
}
