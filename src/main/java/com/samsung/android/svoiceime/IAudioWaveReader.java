/*
 * Source of the current audio RMS level, read through getRms.
 */
package com.samsung.android.svoiceime;

public interface IAudioWaveReader {
    int getRms();
}
