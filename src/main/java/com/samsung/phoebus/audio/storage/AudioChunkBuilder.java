package com.samsung.phoebus.audio.storage;

import com.samsung.phoebus.audio.AudioChunk;

/**
 * Makes a chunk from another chunk's samples, replaced samples, and a voice activity code.
 */
public class AudioChunkBuilder {

    private short[] mShortAudio;
    /**
     * -1 when no voice activity code is set.
     */
    private int mEpd = -1;

    public AudioChunk build() {
        return new AudioChunk(mShortAudio, mEpd);
    }

    public AudioChunkBuilder setAudioChunk(AudioChunk chunk) {
        // Takes only the other chunk's samples. The code stays as set on this builder.
        mShortAudio = chunk.getShortAudio();
        return this;
    }

    public AudioChunkBuilder setShortAudio(short[] array) {
        mShortAudio = array;
        return this;
    }

    /**
     * A VoiceActivityDetector.SpeechState code.
     */
    public AudioChunkBuilder setEpd(int epd) {
        mEpd = epd;
        return this;
    }
}
