/*
 * Plain JUnit tests of two pipes. The Opus encoder wrapper is checked by decoding its
 * length-prefixed packets with the Concentus decoder. Split readers over a markable reader backed
 * by in-memory Storage are checked for where each resumes, the offset it reports and how closing
 * spreads.
 */
package com.samsung.phoebus.audio.pipe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.samsung.phoebus.audio.AudioChunk;
import com.samsung.phoebus.audio.AudioParams;
import com.samsung.phoebus.audio.AudioReader;
import com.samsung.phoebus.audio.storage.AudioReaderUtils;
import com.samsung.phoebus.audio.storage.Storage;

import io.github.jaredmdobson.concentus.OpusDecoder;

import org.junit.Test;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class PipesTest {

    @Test
    public void opusOutputDecodesToTheSameLength() throws Exception {
        short[] pcm = new short[16000];
        for (int i = 0; i < pcm.length; i++) {
            // A 440 Hz sine sampled at 16 kHz with amplitude 8000.
            pcm[i] = (short) (8000 * Math.sin(i * 2 * Math.PI * 440 / 16000));
        }
        PipeOpusEncoder.OpusEncoder encoder = new PipeOpusEncoder.OpusEncoder();
        encoder.initEncoder(16000);
        // Room for every packet; put throws BufferOverflowException if the encoder writes more.
        ByteBuffer packets = ByteBuffer.allocate(64000);
        // chunks that are not whole frames: what is short of a frame waits for the next call
        for (int pos = 0; pos < pcm.length; pos += 400) {
            // 16000 samples in steps of 400 give 40 whole chunks, so no chunk is shortened here.
            short[] chunk = new short[Math.min(400, pcm.length - pos)];
            System.arraycopy(pcm, pos, chunk, 0, chunk.length);
            // Each call returns bytes that the decode loop below reads as a short length followed
            // by that many packet bytes.
            packets.put(encoder.encodeBuffer(chunk, 16000));
        }
        encoder.destroyEncoder();
        packets.flip();

        OpusDecoder decoder = new OpusDecoder(16000, 1);
        // 320 samples is one 20 ms frame at 16 kHz, the most one packet decodes to here.
        short[] out = new short[320];
        int decoded = 0;
        while (packets.hasRemaining()) {
            byte[] packet = new byte[packets.getShort()];
            packets.get(packet);
            decoded += decoder.decode(packet, 0, packet.length, out, 0, out.length, false);
        }
        // 16000 / 320 = 50 whole frames, so every sample must come back with nothing left waiting
        // in the encoder.
        assertEquals(pcm.length, decoded);
    }

    @Test
    public void splitsReadOnWhereTheLastStoppedAndKnowTheirOffset() {
        List<AudioChunk> chunks = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            // Each chunk holds its own index as its single sample.
            chunks.add(new AudioChunk(new short[]{(short) i}, -1));
        }
        // A one-element array lets the anonymous Storage read a flag the test changes later.
        boolean[] recording = {true};
        PipeMarkableAudio root = new PipeMarkableAudio(AudioReaderUtils.getAudioReaderFromStorage(new Storage() {
            public AudioParams getAudioParam() { return AudioParams.createDefaultParams(); }
            public AudioChunk getChunk(int index) { return chunks.get(index); }
            public AudioChunk getLastChunk() { return chunks.get(chunks.size() - 1); }
            // The storage counts as closed once recording is set to false.
            public boolean isClosed() { return !recording[0]; }
            public int size() { return chunks.size(); }
        }));

        AudioReader first = new PipeSplitAudio(root);
        assertSame(chunks.get(0), first.getChunk());
        assertSame(chunks.get(1), first.getChunk());
        // Closing one split leaves the root reader open.
        first.close();
        assertTrue(first.isClosed());
        assertNull(first.getChunk());
        assertFalse(root.isClosed());

        // A new split resumes where the first one stopped, at chunk 2.
        AudioReader second = new PipeSplitAudio(root);
        // The first split keeps the offset it started at, 0.
        assertEquals(0, first.getOffset());
        assertEquals(2, second.getOffset());
        assertSame(chunks.get(2), second.getChunk());
        assertSame(chunks.get(3), second.getChunk());
        recording[0] = false;
        // Recording has stopped but chunk 4 is unread, so the split stays open.
        assertFalse(second.isClosed());
        assertSame(chunks.get(4), second.getChunk());
        // With the last chunk read and the storage closed, both the split and the root report
        // closed.
        assertTrue(second.isClosed());
        assertTrue(root.isClosed());
    }
}
