/*
 * Tests NoiseChecker's noise-level reading on a recorded sentence buried in synthetic noise, and
 * that a destroyed checker answers zero. speechInNoise builds the 16 kHz signal, and envLevel
 * streams it through a fresh checker in 20 ms chunks before asking for the level.
 */
package com.sec.vsg.voiceframework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Random;

@RunWith(RobolectricTestRunner.class)
public class NoiseCheckerTest {

    /** The spoken sentence over white noise of the given peak, with 1 s of noise on each side. */
    private static short[] speechInNoise(int peak) throws Exception {
        // The first 44 bytes are skipped as the WAV header; the rest are read as 16-bit
        // little-endian samples.
        byte[] wav = Files.readAllBytes(Paths.get(System.getProperty("wav.dir"), "call.wav"));
        // 32000 extra samples give 16000 zeros on each side, 1 s at 16 kHz; a 100044-byte file
        // gives 50000 samples and an array of 82000.
        short[] out = new short[32000 + (wav.length - 44) / 2];
        // The speech is copied in from index 16000, so the zero padding before and after it
        // carries only noise.
        ByteBuffer.wrap(wav, 44, wav.length - 44).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(out, 16000, (wav.length - 44) / 2);
        // The fixed seed makes the noise the same on every run, which keeps the asserted level
        // ranges stable.
        Random random = new Random(7);
        for (int i = 0; i < out.length; i++) {
            // The random term is uniform over [-peak, peak]; speech plus a peak of 3000 can pass
            // the short range, so it is clamped instead of being allowed to wrap in the cast.
            out[i] = (short) Math.max(-32768, Math.min(32767, out[i] + random.nextInt(2 * peak + 1) - peak));
        }
        return out;
    }

    private static int envLevel(short[] audio) {
        NoiseChecker checker = new NoiseChecker(NoiseChecker.Mode.DEFAULT, 16000);
        // Fed in 20 ms chunks, as a recorder delivers them; the last one closes the utterance.
        int pos = 0;
        // The loop stops once 640 or fewer samples remain, so the 256-sample tail below always
        // fits in the array.
        for (; pos + 640 < audio.length; pos += 320) {
            checker.process(Arrays.copyOfRange(audio, pos, pos + 320), 320);
        }
        int level = checker.getEnvResult(Arrays.copyOfRange(audio, pos, pos + 256), 256);
        checker.destroy();
        return level;
    }

    @Test
    public void measuresTheNoiseUnderTheSpeech() throws Exception {
        assertNotNull(SpeechKitWrapper.getInstance());
        int quiet = envLevel(speechInNoise(50)), loud = envLevel(speechInNoise(3000));
        // Uniform noise of peak p has an rms of p / sqrt(3): about 29 dB and 65 dB.
        assertTrue("quiet " + quiet, quiet >= 20 && quiet <= 32);
        assertTrue("loud " + loud, loud >= 60 && loud <= 68);
    }

    @Test
    public void destroyedCheckerAnswersZero() throws Exception {
        NoiseChecker checker = new NoiseChecker(NoiseChecker.Mode.DEFAULT, 16000, 20);
        short[] audio = speechInNoise(3000);
        assertTrue(checker.getEnvMinima(audio, 320) > 0);
        checker.destroy();
        // Calling destroy a second time must not throw.
        checker.destroy();
        assertEquals(0, checker.process(audio, audio.length));
        assertEquals(0, checker.getEnvResult(audio, 320));
    }
}
