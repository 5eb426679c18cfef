package com.samsung.phoebus.audio;

import android.media.AudioFormat;

/**
 * Format of session audio: 16-bit PCM at a sample rate, with an AudioFormat channel mask.
 */
public class AudioParams {

    private final int mSampleRate;
    /**
     * Not final: setChannelConfig can change it later, and getChannelCount with it.
     */
    private int mChannelConfig;

    protected AudioParams(int sampleRate, int channelConfig) {
        mSampleRate = sampleRate;
        mChannelConfig = channelConfig;
    }

    /**
     * 16 kHz mono.
     */
    public static AudioParams createDefaultParams() {
        return new AudioParams(16000, AudioFormat.CHANNEL_IN_MONO);
    }

    /**
     * 16 kHz, two microphones as stereo.
     */
    public static AudioParams createDualMicStereoParam() {
        return new AudioParams(16000, AudioFormat.CHANNEL_IN_STEREO);
    }

    public int getSampleRate() {
        return mSampleRate;
    }

    public int getChannelConfig() {
        return mChannelConfig;
    }

    public int getChannelCount() {
        // Counts the bits set in the mask: 2 for CHANNEL_IN_STEREO, 1 for CHANNEL_IN_MONO.
        return Integer.bitCount(mChannelConfig);
    }

    public void setChannelConfig(int channelConfig) {
        mChannelConfig = channelConfig;
    }
}
