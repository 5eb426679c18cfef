/*
 * Checks CodecManager's parser for codec 0, built from a format callback and a downstream writer:
 * a WAV header fed in pieces must be removed, its format reported once and the rest passed on
 * unchanged, while bytes without a header pass through untouched.
 */
package com.samsung.phoebus.audio.output;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.media.AudioFormat;

import com.samsung.phoebus.pipe.ByteWriteInterceptor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CodecManagerTest {

    @Test
    public void codecZeroTakesTheWaveHeaderOffAndReportsItsFormat() throws Exception {
        byte[] wav = Files.readAllBytes(Paths.get(System.getProperty("wav.dir"), "call.wav"));
        List<AudioFormat> formats = new ArrayList<>();
        ByteArrayOutputStream payload = new ByteArrayOutputStream();
        // Downstream writer that collects every byte and reports all of them as written.
        ByteWriteInterceptor out = (buffer, offset, count, type) -> {
            payload.write(buffer, offset, count);
            return count;
        };
        // apply takes the format callback and the next writer and returns the parser for codec 0.
        ByteWriteInterceptor parser = CodecManager.getInstance().getMapByAudiFormat().get(0)
                .apply((format, chain) -> formats.add(format), out);

        // 30 bytes are less than the 44-byte header, so nothing is passed on yet.
        assertEquals(0, parser.write(Arrays.copyOf(wav, 30), 0)); // the header is not whole yet
        // This write crosses byte 44: the header completes and the bytes after it go downstream.
        parser.write(Arrays.copyOfRange(wav, 30, 100), 0);
        parser.write(Arrays.copyOfRange(wav, 100, wav.length), 0);

        assertEquals(1, formats.size());
        assertEquals(16000, formats.get(0).getSampleRate());
        assertEquals(1, formats.get(0).getChannelCount());
        assertEquals(AudioFormat.ENCODING_PCM_16BIT, formats.get(0).getEncoding());
        // The payload equals exactly the bytes after the header, so none of the header leaked and
        // no byte was sent twice.
        assertArrayEquals(Arrays.copyOfRange(wav, 44, wav.length), payload.toByteArray());

        // Bytes without a header pass as they are.
        payload.reset();
        // A new parser starts with no header state; five bytes are not a header and go straight
        // through.
        CodecManager.getInstance().getMapByAudiFormat().get(0).apply((f, c) -> formats.add(f), out).write(new byte[]{1, 2, 3, 4, 5}, 0);
        assertArrayEquals(new byte[]{1, 2, 3, 4, 5}, payload.toByteArray());
        // Still one: headerless input reports no format.
        assertEquals(1, formats.size());
    }
}
