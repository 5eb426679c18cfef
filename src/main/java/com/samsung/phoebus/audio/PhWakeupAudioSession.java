/*
 * Builds a wakeup-source audio session. The constructor keeps an extras Bundle, and buildSession
 * creates the session with default parameters and that Bundle, then sets it to play only the end
 * tone.
 */
package com.samsung.phoebus.audio;

import android.os.Bundle;

import com.samsung.phoebus.audio.session.AudioSession;

class PhWakeupAudioSession extends PhAudioSession {
    private static final String TAG = "PhWakeupAudioSession";
    /**
     * Passed unchanged to createAudioSession on each buildSession call.
     */
    private Bundle extraBundle;

    PhWakeupAudioSession(Bundle extraBundle) {
        this.extraBundle = extraBundle;
    }

    @Override
    AudioSession buildSession() {
        AudioSession audioSession = AudioSession.createAudioSession(AudioSrc.WAKEUP, AudioParams.createDefaultParams(), null, null, extraBundle);
        audioSession.setTonePlayMode(TonePlayMode.PLAY_END_TONE_ONLY);
        return audioSession;
    }
}
