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
        if (a != null) {
            a(NoiseChecker.Mode.DEFAULT);
            long handle = a.initializeNR(sampleRate);
            b = handle != 0 ? handle : -1L;
            ProcessLOGS.info(TAG, "NR initialized " + b);
        }
    }

    @Override
    public int process(short[] in, int inLength) {
        return super.process(in, inLength, mChannels);
    }

    @Override
    protected int processFrame(short[] in, int inLength, short[] out, int outLength) {
        if (a != null && b != -1L) {
            return a.processNRFrame(b, in, inLength, out);
        }
        return 0;
    }

    @Override
    public void destroy() {
        long l = b;
        b = -1L;
        if (a != null && l != -1L) {
            a.freeMemoryDoNR(l);
        }
    }
}
