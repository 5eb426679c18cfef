package com.samsung.phoebus.audio;

/**
 * Reads session audio chunk by chunk, in recording order.
 */
public interface AudioReader {

    /**
     * The next chunk, or null when none has been recorded yet (poll again).
     */
    AudioChunk getChunk();

    /**
     * True once the reader was closed, or its audio has ended and every chunk has been read.
     */
    boolean isClosed();

    void close();

    /**
     * Position of this reader's first chunk in the session audio, in chunks (20 ms each).
     */
    int getOffset();

    /**
     * Samples per second; at 16000 a 20 ms chunk holds 320 samples.
     */
    int getSampleRate();
}
