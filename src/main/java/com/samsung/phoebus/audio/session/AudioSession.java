package com.samsung.phoebus.audio.session;

import android.os.Bundle;

import com.samsung.phoebus.audio.AudioParams;
import com.samsung.phoebus.audio.AudioSessionControl;
import com.samsung.phoebus.audio.AudioSrc;
import com.samsung.phoebus.audio.beta.AudioCommon;

/**
 * A recording session; the one there is is audio.beta.PhASession.
 */
public interface AudioSession extends AudioSessionControl {

    /**
     * A session recording from src into params' format. listener, when given, is told of state
     * changes; audioFocus true makes the session hold audio focus while it records. extras are
     * taken as given: the session has no extra settings.
     */
    static AudioSession createAudioSession(AudioSrc src, AudioParams params,
                                           OnSessionChangeListener listener, Boolean audioFocus,
                                           Bundle extras) {
        // A null audioFocus means no focus, since Boolean.TRUE.equals gives false for null.
        AudioSession session = AudioCommon.createSession(src, params, Boolean.TRUE.equals(audioFocus));
        // With no listener, state changes go unreported. extras are never read.
        if (listener != null) {
            session.setSessionStateChangeListener(listener);
        }
        return session;
    }
}
