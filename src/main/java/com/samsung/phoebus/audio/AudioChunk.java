package com.samsung.phoebus.audio;

import com.samsung.phoebus.utils.audio.AudioUtils;

/**
 * One piece of recorded audio (20 ms from the microphone), with the voice activity code the
 * session's manipulators gave it. Built by storage.AudioChunkBuilder.
 */
public class AudioChunk {

    private final short[] mShortAudio;
    private final int mEpd;

    /**
     * epd is a VoiceActivityDetector.SpeechState code: -1 not determined, 0 no speech, 1 speech,
     * 2 end of speech, 3 start of speech.
     */
    public AudioChunk(short[] shortAudio, int epd) {
        // The array is kept, not copied; a caller changing it afterwards changes this chunk.
        mShortAudio = shortAudio;
        mEpd = epd;
    }

    public short[] getShortAudio() {
        return mShortAudio;
    }

    /**
     * The samples as 16-bit PCM bytes in the device's (little-endian) order.
     */
    public byte[] getByteAudio() {
        return AudioUtils.toBytes(mShortAudio);
    }

    public boolean isSpeech() {
        // Only speech (1) and start of speech (3) count; end of speech (2) does not.
        return mEpd == 1 || mEpd == 3;
    }

    /**
     * Level in dB above one sample step: 20 * log10(rms), 0 for silence. Speech is about 40 to 80.
     */
    public float getAudioEnergyLevel() {
        double sum = 0;
        for (short s : mShortAudio) {
            // Summed in double: each square can reach about 1.07e9, so two of them already
            // overflow an int.
            sum += (double) s * s;
        }
        double rms = mShortAudio.length == 0 ? 0 : Math.sqrt(sum / mShortAudio.length);
        // Example: rms 1000 gives 20 * 3 = 60. An rms below 1, or an empty chunk, gives 0 rather
        // than a negative level.
        return rms < 1 ? 0f : (float) (20 * Math.log10(rms));
    }
}
