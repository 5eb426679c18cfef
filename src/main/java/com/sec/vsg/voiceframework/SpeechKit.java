package com.sec.vsg.voiceframework;

import com.sec.vsg.voiceframework.process.ProcessLOGS;

/**
 * The preprocess library (libspeechkit.so): environment noise level and noise reduction. Each
 * process holds a native handle made by an initialize call and freed by a freeMemory call.
 */
public class SpeechKit {
    private static final String TAG = SpeechKit.class.getSimpleName();

    /** 0 when the native library is loaded. */
    public static int init() {
        try {
            // A missing library returns -1 instead of throwing; the native methods below must not
            // be called then.
            System.loadLibrary("speechkit");
            return 0;
        } catch (UnsatisfiedLinkError e) {
            ProcessLOGS.warn(TAG, "init() : " + e.getMessage());
            return -1;
        }
    }

    /** Noise level tracker; frames give the running floor in dB, the result the level heard. */
    public native long initializeENV();

    public native int processENVFrame(long handle, short[] frame, int length);

    public native void freeMemoryDoENV(long handle);

    public native int getEnvResultValue(long handle);

    /** Noise suppression (WebRTC) of 10 ms frames at 8 or 16 kHz; 0 for another rate. */
    public native long initializeNR(int sampleRate);

    /**
     * out receives the processed frame; length counts samples, not bytes.
     */
    public native int processNRFrame(long handle, short[] in, int length, short[] out);

    public native void freeMemoryDoNR(long handle);
}
