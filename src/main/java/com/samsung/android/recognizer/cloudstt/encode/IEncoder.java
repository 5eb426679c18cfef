package com.samsung.android.recognizer.cloudstt.encode;

/**
 * Turns 16-bit audio chunks into the bytes sent to the cloud recognizer for one session:
 * init() before the first chunk, release() after the last.
 */
public interface IEncoder {
    /**
     * The buffer holds one chunk of 16-bit samples. The result is what goes on the wire.
     */
    byte[] encode(short[] buffer);

    void init();

    void release();
}
