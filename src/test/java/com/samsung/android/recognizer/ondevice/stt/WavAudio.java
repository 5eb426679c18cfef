/*
 * Serves a WAV file's samples through AudioReader the way a microphone would. The constructor
 * loads the file from the "wav.dir" folder into a sample array. getChunk then hands out
 * consecutive 1600-sample slices, 100 ms at 16 kHz, until none are left; at that point it marks
 * the reader closed and returns null. bytes() turns the whole sample array back into headerless
 * little-endian PCM.
 */
package com.samsung.android.recognizer.ondevice.stt;

import com.samsung.phoebus.audio.AudioChunk;
import com.samsung.phoebus.audio.AudioReader;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

/** A spoken WAV (16 kHz mono, from target/wav) read as a microphone would deliver it: 100 ms chunks. */
public class WavAudio implements AudioReader {
    public final short[] pcm;
    private int offset;
    private boolean closed;

    public WavAudio(String name) throws IOException {
        // The folder comes from the "wav.dir" system property, which must be set or Paths.get
        // fails on a null first part.
        byte[] wav = Files.readAllBytes(Paths.get(System.getProperty("wav.dir"), name + ".wav"));
        // A fixed 44-byte header is skipped and every two bytes give one sample; an odd trailing
        // byte is dropped, so a 32,045-byte file yields 16,000 samples.
        pcm = new short[(wav.length - 44) / 2];
        ByteBuffer.wrap(wav, 44, wav.length - 44).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(pcm);
    }

    public byte[] bytes() {
        // Two bytes per sample, little-endian to match the input, and without the header that was
        // skipped on load.
        ByteBuffer out = ByteBuffer.allocate(pcm.length * 2).order(ByteOrder.LITTLE_ENDIAN);
        out.asShortBuffer().put(pcm);
        return out.array();
    }

    @Override
    public synchronized AudioChunk getChunk() {
        // closed becomes true only when a call finds nothing left, not when the last chunk is
        // handed out.
        if (offset >= pcm.length) {
            closed = true;
            return null;
        }
        // The last slice may be short: with 16,800 samples, the eleventh call returns 800 samples
        // and the twelfth returns null.
        short[] chunk = Arrays.copyOfRange(pcm, offset, Math.min(pcm.length, offset + 1600));
        offset += chunk.length;
        return new AudioChunk(chunk, 0);
    }

    @Override
    public synchronized boolean isClosed() {
        return closed;
    }

    @Override
    public synchronized void close() {
        closed = true;
    }

    @Override
    public int getOffset() {
        // Always 0, however many chunks have been read.
        return 0;
    }

    @Override
    public int getSampleRate() {
        return 16000;
    }
}
