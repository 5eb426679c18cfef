package com.samsung.phoebus.audio;

import com.samsung.phoebus.audio.session.AudioSession;

/**
 * Builds a recording session: output format, audio source, and whether the session holds audio
 * focus while recording.
 */
public class AudioSessionBuilder {

    /**
     * Defaults: 16 kHz mono from the built-in mic, without audio focus unless set.
     */
    private AudioParams mParams = AudioParams.createDefaultParams();
    private AudioSrc mSrc = AudioSrc.BUILTIN_MIC;
    private boolean mAudioFocus;

    public AudioSessionBuilder setAudioParams(AudioParams params) {
        mParams = params;
        return this;
    }

    public AudioSessionBuilder setAudioSrcType(AudioSrc src) {
        mSrc = src;
        return this;
    }

    public AudioSessionBuilder setAudioFocusControl(boolean control) {
        mAudioFocus = control;
        return this;
    }

    public AudioSessionControl build() {
        // Each call makes a new session from the settings as they stand.
        return AudioSession.createAudioSession(mSrc, mParams, null, mAudioFocus, null);
    }
}
