package com.samsung.phoebus.audio.generate;

import com.samsung.phoebus.audio.AudioChunk;

/**
 * Where PhRecorder's capture loop takes chunks from.
 */
public interface AudioChunkSource {

    void startRecording();

    /**
     * An AudioRecord.RECORDSTATE_* value.
     */
    int getRecordingState();

    /**
     * The next chunk, or null when none is ready (poll again).
     */
    AudioChunk getChunk();

    /**
     * True once the source will give no more chunks. A null from getChunk alone does not mean
     * that.
     */
    boolean isClosed();

    void stop();

    void release();
}
