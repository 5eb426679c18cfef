package com.sec.vsg.voiceframework.process;

/**
 * Signal measures of PCM blocks.
 */
public class SignalAttributes {
    /**
     * Root mean square of data[offset..len), with samples of elementSize bits scaled to 16-bit
     * full scale; 0 for silence or an empty range.
     */
    public static int computeEnergy(short[] data, int len, int offset, int elementSize) {
        if (offset >= len) return 0;
        double sum = 0;
        for (int i = offset; i < len; i++) {
            sum += (double) data[i] * data[i];
        }
        // Scaled by 2^(16 - elementSize): 8-bit samples with an RMS of 100 give 25600, while
        // 16-bit values are kept.
        return (int) (Math.sqrt(sum / (len - offset)) * (1 << (16 - elementSize)));
    }
}
