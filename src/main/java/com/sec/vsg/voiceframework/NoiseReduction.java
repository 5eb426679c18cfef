/*
 * Wraps the native noise suppressor as a frame process. The constructor makes a native handle for
 * the sample rate, and destroy frees it. While no handle exists the field holds -1, and
 * processFrame then returns 0 without touching the output frame.
 */
package com.sec.vsg.voiceframework;

import com.sec.vsg.voiceframework.process.BaseAudioProcess;
import com.sec.vsg.voiceframework.process.ProcessLOGS;

/**
 * Suppresses stationary noise in place, 10 ms at a time, on the first channel of interleaved
 * input; without the native library the samples pass unchanged.
 */
public class NoiseReduction extends BaseAudioProcess {
    private static final String TAG = NoiseReduction.class.getSimpleName();
    private final int mChannels;

    public NoiseReduction(int sampleRate, int channels) {
        super(NoiseChecker.Mode.DEFAULT, sampleRate, 10);
        mChannels = channels;
        if (mSpeechKit != null) {
            setMode(NoiseChecker.Mode.DEFAULT);
            long handle = mSpeechKit.initializeNR(sampleRate);
            // initializeNR gives 0 for an unsupported rate; mapping 0 to -1 keeps -1 as the only
            // no-handle value, so a 44100 Hz process just passes samples through.
            mHandle = handle != 0 ? handle : -1L;
            ProcessLOGS.info(TAG, "NR initialized " + mHandle);
        }
    }

    @Override
    public int process(short[] in, int inLength) {
        return super.process(in, inLength, mChannels);
    }

    @Override
    protected int processFrame(short[] in, int inLength, short[] out, int outLength) {
        if (mSpeechKit != null && mHandle != -1L) {
            return mSpeechKit.processNRFrame(mHandle, in, inLength, out);
        }
        return 0;
    }

    @Override
    public void destroy() {
        // The field is cleared before the free, so a second destroy finds -1 and does not free the
        // same handle twice.
        long handle = mHandle;
        mHandle = -1L;
        if (mSpeechKit != null && handle != -1L) {
            mSpeechKit.freeMemoryDoNR(handle);
        }
    }
}
