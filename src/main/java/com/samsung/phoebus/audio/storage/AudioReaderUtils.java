package com.samsung.phoebus.audio.storage;

import com.samsung.phoebus.audio.AudioChunk;
import com.samsung.phoebus.audio.AudioReader;

public class AudioReaderUtils {

    /**
     * A reader of the storage from its first chunk; each reader keeps its own position. It is
     * closed once the storage is closed and every chunk has been read, or when closed itself.
     */
    public static AudioReader getAudioReaderFromStorage(Storage storage) {
        return new AudioReader() {
            private int mIndex;
            private boolean mClosed;

            @Override
            public AudioChunk getChunk() {
                // Past the last stored chunk while still recording, this gives null, and the
                // caller should poll again.
                if (mClosed || mIndex >= storage.size()) {
                    return null;
                }
                return storage.getChunk(mIndex++);
            }

            @Override
            public boolean isClosed() {
                // Ends only once the storage is closed and this reader has caught up with it.
                return mClosed || (storage.isClosed() && mIndex >= storage.size());
            }

            @Override
            public void close() {
                mClosed = true;
            }

            @Override
            public int getOffset() {
                // Storage readers always start at the beginning of the audio.
                return 0;
            }

            @Override
            public int getSampleRate() {
                return storage.getAudioParam().getSampleRate();
            }
        };
    }
}
