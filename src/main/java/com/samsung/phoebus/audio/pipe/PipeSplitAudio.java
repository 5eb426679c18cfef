package com.samsung.phoebus.audio.pipe;

import com.samsung.phoebus.audio.AudioChunk;
import com.samsung.phoebus.audio.AudioReader;

/**
 * One segment of a markable audio: it reads on from where the previous segment stopped, and ends
 * when closed itself (the rest of the audio is left for the next segment) or when the audio ends.
 * Its offset is where it starts, so results timed within it can be moved to the whole audio.
 */
public class PipeSplitAudio implements AudioReader {

    private final PipeMarkableAudio mSrc;
    private final int mOffset;
    private boolean mClosed;

    public PipeSplitAudio(PipeMarkableAudio src) {
        mSrc = src;
        // The offset is counted in chunks: the source's offset plus the chunks already read. A
        // split made after fifty chunks gets 0 + 50.
        mOffset = src.getOffset() + src.mark();
    }

    @Override
    public AudioChunk getChunk() {
        // Every split reads through the one shared position of the markable audio.
        return mClosed ? null : mSrc.getChunk();
    }

    @Override
    public boolean isClosed() {
        return mClosed || mSrc.isClosed();
    }

    @Override
    public void close() {
        // Closes only this split. The markable audio stays open for the next one.
        mClosed = true;
    }

    @Override
    public int getOffset() {
        return mOffset;
    }

    @Override
    public int getSampleRate() {
        return mSrc.getSampleRate();
    }
}
