/*
 * Checks the path from audio chunks to a playable file. A session reader with two 24000-sample
 * chunks is dumped as little-endian 16-bit PCM into the TTS folder. The dump is then wrapped with
 * a 44-byte WAV header, after which the raw file is gone. Finally the TTS helpers compute the play
 * time and expire old files.
 */
package com.samsung.phoebus.utils.audio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.media.AudioFormat;

import com.samsung.phoebus.audio.AudioChunk;
import com.samsung.phoebus.audio.AudioReader;
import com.samsung.phoebus.audio.storage.AudioChunkBuilder;
import com.samsung.phoebus.utils.GlobalConstant;
import com.samsung.phoebus.utils.TtsUriUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;

@RunWith(RobolectricTestRunner.class)
public class PcmToWavTest {

    /** A closed-ended reader over the given chunks. */
    private static AudioReader reader(short[]... chunks) {
        // Chunks are handed out in order, and the reader reports closed once the last one is
        // taken; the sample rate is fixed at 16000 and the offset at 0.
        Deque<AudioChunk> left = new ArrayDeque<>();
        for (short[] c : chunks) left.add(new AudioChunkBuilder().setShortAudio(c).build());
        return new AudioReader() {
            public AudioChunk getChunk() { return left.poll(); }
            public boolean isClosed() { return left.isEmpty(); }
            public void close() { left.clear(); }
            public int getOffset() { return 0; }
            public int getSampleRate() { return 16000; }
        };
    }

    @Test
    public void sessionAudioIsDumpedAndWrappedAsWave() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        GlobalConstant.setApplicationContext(context);
        short[] a = new short[24000], b = new short[24000];
        // Two ramps, one rising from 0 and one falling from 0, let the dump be checked for sample
        // order and sign; 23999 fits in a short, so nothing wraps.
        for (int i = 0; i < a.length; i++) { a[i] = (short) i; b[i] = (short) -i; }

        InternalPcmDump dump = new InternalPcmDump(context);
        // saveFile stores into the TTS file folder, as the next assertions confirm.
        assertTrue(dump.saveFile(reader(a, b), "tts.pcm"));
        File pcm = new File(dump.getFilePath(), "tts.pcm");
        assertEquals(TtsUriUtil.getFilePath(), dump.getFilePath());
        short[] back = new short[48000];
        // Samples are read back as little-endian shorts, and the first 24000 must equal the first
        // chunk.
        ByteBuffer.wrap(Files.readAllBytes(pcm.toPath())).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(back);
        assertArrayEquals(a, Arrays.copyOf(back, 24000));
        // 48000 samples at two bytes each give 96000 bytes.
        assertEquals(48000 * 2, dump.saveAudioBuffer(reader(a, b)).length);

        File wav = new File(TtsUriUtil.getFilePath(), TtsUriUtil.getWavFileName("tts"));
        Pcm2WavConverter.rawToWave(pcm, wav, AudioFormat.CHANNEL_OUT_MONO, 16000, AudioFormat.ENCODING_PCM_16BIT);
        ByteBuffer header = ByteBuffer.wrap(Files.readAllBytes(wav.toPath())).order(ByteOrder.LITTLE_ENDIAN);
        // 44 header bytes plus 96000 data bytes.
        assertEquals(44 + 96000, header.limit());
        assertEquals(0x46464952, header.getInt(0)); // "RIFF"
        // In the header, offset 22 holds the channel count, 24 the sample rate and 40 the data
        // size.
        assertEquals(1, header.getShort(22)); // mono
        assertEquals(16000, header.getInt(24));
        assertEquals(96000, header.getInt(40));
        assertFalse(pcm.exists()); // the raw file is removed once wrapped
        // 96044 bytes at the flat 48000 bytes a second the helper assumes
        assertEquals(2, TtsUriUtil.getWavFilePlayTime("tts"));

        // A file just written is not yet old enough to delete.
        assertEquals(0, TtsUriUtil.deleteOldFiles()); // the file is new
        // Backdating the file by eleven minutes makes deleteOldFiles remove it and return 1.
        wav.setLastModified(System.currentTimeMillis() - 11 * 60 * 1000);
        assertEquals(1, TtsUriUtil.deleteOldFiles());
        // Deleting again fails because the file is already gone.
        assertFalse(TtsUriUtil.deleteFile(TtsUriUtil.getWavFileName("tts")));
    }
}
