package com.samsung.phoebus.audio.pipe;

import com.samsung.phoebus.audio.AudioChunk;
import com.samsung.phoebus.audio.AudioReader;
import com.samsung.phoebus.utils.PcmDump;

import java.io.File;

/**
 * Passes a reader's chunks on and writes their samples, as raw 16-bit PCM, to dir/name; the file
 * is closed when the audio ends or the reader is closed.
 */
public class PipeFileWrite implements AudioReader {

    private final AudioReader mSrc;
    private final PcmDump mDump = new PcmDump();

    public PipeFileWrite(AudioReader src, File dir, String name) {
        mSrc = src;
        // The file opens at construction, before any chunk is read.
        mDump.openFile(dir, name);
    }

    @Override
    public AudioChunk getChunk() {
        AudioChunk chunk = mSrc.getChunk();
        if (chunk != null) {
            // Samples are written as they pass, before the caller gets the chunk.
            mDump.writeData(chunk.getShortAudio());
        }
        return chunk;
    }

    @Override
    public boolean isClosed() {
        boolean closed = mSrc.isClosed();
        // Seeing the end closes the file, so a reader that polls isClosed gets it closed without
        // calling close().
        if (closed) {
            mDump.closeFile();
        }
        return closed;
    }

    @Override
    public void close() {
        mSrc.close();
        mDump.closeFile();
    }

    @Override
    public int getOffset() {
        return mSrc.getOffset();
    }

    @Override
    public int getSampleRate() {
        return mSrc.getSampleRate();
    }
}
