package com.samsung.phoebus.audio.storage;

import com.samsung.phoebus.audio.AudioChunk;
import com.samsung.phoebus.audio.AudioParams;

/**
 * The chunks a session has recorded so far, in order; closed once the recording has ended.
 */
public interface Storage {

    AudioParams getAudioParam();

    /**
     * Index 0 is the first recorded chunk. An index must be below size().
     */
    AudioChunk getChunk(int index);

    AudioChunk getLastChunk();

    boolean isClosed();

    int size();
}
