/*
 * Holds the latest RMS level, set by callers and read through IAudioWaveReader.
 */
package com.samsung.android.svoiceime;

public class AudioWaveReader implements IAudioWaveReader {

    private int mRms = 0;

    @Override
    public int getRms() {
        return mRms;
    }

    public void setRms(int rms) {
        mRms = rms;
    }
}
