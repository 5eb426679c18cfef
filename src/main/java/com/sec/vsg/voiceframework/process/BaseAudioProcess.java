package com.sec.vsg.voiceframework.process;

import com.sec.vsg.voiceframework.SpeechKit;
import com.sec.vsg.voiceframework.SpeechKitWrapper;

/**
 * Base of the voice framework's frame processes: process() cuts the input into frames of
 * windowTimeMS and hands each to processFrame, writing the frame's output back in place.
 */
public abstract class BaseAudioProcess {
    private static final String TAG = BaseAudioProcess.class.getSimpleName();

    /** The preprocess engine, null when its native library is missing. */
    protected SpeechKit mSpeechKit;
    /** Native handle of this process in the engine, -1 for none. */
    protected long mHandle = -1L;

    private final int mFrameSize;

    public BaseAudioProcess(Enum<?> mode, int sampleRate, int windowTimeMS) {
        mSpeechKit = SpeechKitWrapper.getInstance();
        // Samples per frame: 16000 Hz over 10 ms gives 160. At least 1, so a tiny rate cannot give
        // a step of zero and loop forever.
        mFrameSize = Math.max(1, sampleRate * windowTimeMS / 1000);
    }

    /** Sets the engine mode before the handle is made. */
    protected void setMode(Enum<?> mode) {
        ProcessLOGS.info(TAG, getClass().getSimpleName() + " mode " + mode + ", frame " + mFrameSize);
    }

    /** Processes mono samples; returns the last frame's result. */
    public int process(short[] in, int inLength) {
        return process(in, inLength, 1);
    }

    /**
     * Interleaved input of the given channel count: the first channel is processed and written
     * back; a last partial frame is passed with its own length.
     */
    public int process(short[] in, int inLength, int channel) {
        // A trailing incomplete group of samples is ignored: 7 samples over 2 channels give 3.
        int count = inLength / channel;
        short[] mono = new short[count];
        for (int i = 0; i < count; i++) mono[i] = in[i * channel];
        short[] frame = new short[mFrameSize];
        // out starts as a copy of the frame, so a processFrame that writes nothing leaves the
        // samples unchanged.
        short[] out = new short[mFrameSize];
        // Stays 0 for empty input.
        int result = 0;
        for (int pos = 0; pos < count; pos += mFrameSize) {
            int len = Math.min(mFrameSize, count - pos);
            System.arraycopy(mono, pos, frame, 0, len);
            System.arraycopy(mono, pos, out, 0, len);
            result = processFrame(frame, len, out, len);
            // Only the first channel's slots are overwritten; the other channels keep their
            // samples.
            for (int i = 0; i < len; i++) in[(pos + i) * channel] = out[i];
        }
        return result;
    }

    protected abstract int processFrame(short[] in, int inLength, short[] out, int outLength);

    public void destroy() {
        mHandle = -1L;
    }
}
