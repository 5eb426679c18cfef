/*
 * Holds two fixed thresholds, silence and end-point, that a session receives through
 * setSpeechEndPoint.
 */
package com.samsung.phoebus.audio;

/**
 * End-point thresholds of a session, in ms; -1 means not set.
 */
public class SpeechEndPoint {

    /**
     * Both fields are final, so an instance never changes after construction.
     */
    private final long mSilenceThresholdMs;
    private final long mEpdThresholdMs;

    public SpeechEndPoint(long silenceThresholdMs, long epdThresholdMs) {
        mSilenceThresholdMs = silenceThresholdMs;
        mEpdThresholdMs = epdThresholdMs;
    }

    public long getSilenceThresholdMs() {
        return mSilenceThresholdMs;
    }

    public long getEpdThresholdMs() {
        return mEpdThresholdMs;
    }
}
