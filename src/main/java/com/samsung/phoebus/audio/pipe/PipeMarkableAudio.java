package com.samsung.phoebus.audio.pipe;

import com.samsung.phoebus.audio.AudioChunk;
import com.samsung.phoebus.audio.AudioReader;

/**
 * A reader over another that counts the chunks it has handed out, so that splits read from it
 * one after another know where in the audio each one starts.
 */
public class PipeMarkableAudio implements AudioReader {

    private final AudioReader mRoot;
    private int mPosition;
    private boolean mClosed;

    public PipeMarkableAudio(AudioReader root) {
        mRoot = root;
    }

    /**
     * The position of the next chunk, in chunks from this reader's start.
     */
    synchronized int mark() {
        return mPosition;
    }

    /**
     * Synchronized with mark, so a new split sees the count of chunks already handed out.
     */
    @Override
    public synchronized AudioChunk getChunk() {
        AudioChunk chunk = mClosed ? null : mRoot.getChunk();
        if (chunk != null) {
            // Only chunks handed out are counted. A null poll leaves the position.
            mPosition++;
        }
        return chunk;
    }

    @Override
    public boolean isClosed() {
        return mClosed || mRoot.isClosed();
    }

    /**
     * Closes the audio under it too.
     */
    @Override
    public void close() {
        // Set first, so getChunk returns null even if the root still has chunks.
        mClosed = true;
        mRoot.close();
    }

    @Override
    public int getOffset() {
        return mRoot.getOffset();
    }

    @Override
    public int getSampleRate() {
        return mRoot.getSampleRate();
    }
}
