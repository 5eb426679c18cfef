package com.samsung.phoebus.gui.data;

import com.samsung.phoebus.audio.AudioChunk;
import com.samsung.phoebus.audio.storage.Storage;

/**
 * The newest recorded chunk, for level meters and wave views that poll.
 */
public class AudioWaveReader {

    private final Storage mStorage;
    private int mLastSize;

    public AudioWaveReader(Storage storage) {
        mStorage = storage;
    }

    /**
     * The newest chunk when one has been recorded since the last call, else null.
     */
    public AudioChunk getChunk() {
        int size = mStorage.size();
        // A size equal to the last one seen means nothing new, so an empty storage also gives null
        // on the first call.
        if (size == mLastSize) {
            return null;
        }
        mLastSize = size;
        return mStorage.getChunk(size - 1);
    }
}
