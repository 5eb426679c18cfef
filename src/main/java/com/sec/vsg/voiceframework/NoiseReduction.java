package com.sec.vsg.voiceframework;

/**
 * Noise suppression of 16-bit PCM, in place, by the native preprocess library.
 */
public class NoiseReduction {

    public native void process(short[] audio, int size);

    public native void destroy();
}
