/*
 * Builds a synthetic stereo microphone signal from a WAV sentence and seeded noise, feeds it to a
 * PhASession with focus, SCO and media-session holders plus noise-reduction and end-point
 * manipulators, and reads everything the session hands on. The checks then map chunk indexes back
 * to time at 20 ms per chunk: the session must stop by itself, emit 320-sample mono chunks, mark
 * speech where the words are and lower the noise level.
 */
package com.samsung.phoebus.audio.beta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.AudioManager;

import com.samsung.phoebus.audio.AudioChunk;
import com.samsung.phoebus.audio.AudioParams;
import com.samsung.phoebus.audio.AudioReader;
import com.samsung.phoebus.audio.AudioSessionState;
import com.samsung.phoebus.audio.AudioSrc;
import com.samsung.phoebus.audio.TonePlayMode;
import com.samsung.phoebus.utils.GlobalConstant;

import hosts.mic.WavMicrophone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

@RunWith(RobolectricTestRunner.class)
public class SessionManipulatorTest {

    /**
     * Root mean square of s over [from, to); an empty range divides by zero and gives NaN. For
     * example, a constant 100 over any range gives 100.
     */
    private static double rms(short[] s, int from, int to) {
        double sum = 0;
        for (int i = from; i < to; i++) sum += (double) s[i] * s[i];
        return Math.sqrt(sum / (to - from));
    }

    /**
     * The dual mic hears noise on both channels and the sentence on the first, from 1 s on, then
     * 3 s of noise: the session denoises, detects speech, ends by itself and hands on mono audio.
     */
    @Test
    public void heldSessionDenoisesDownmixesAndStopsAtTheEndPoint() throws Exception {
        GlobalConstant.setApplicationContext(RuntimeEnvironment.getApplication());
        byte[] wav = Files.readAllBytes(Paths.get(System.getProperty("wav.dir"), "call.wav"));
        // speech is the number of 16-bit samples after the 44-byte header; frames adds 16000
        // frames before the words and 48000 after, the 1 s and 3 s of the description.
        int speech = (wav.length - 44) / 2, frames = 16000 + speech + 48000;
        short[] words = new short[speech];
        ByteBuffer.wrap(wav, 44, wav.length - 44).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(words);
        short[] mic = new short[frames * 2];
        // A fixed seed makes the noise, and so the detected speech range, the same on every run.
        Random random = new Random(3);
        for (int i = 0; i < frames; i++) {
            // Words occupy only frames 16000 to 16000 + speech - 1, on the first channel.
            int voice = i >= 16000 && i < 16000 + speech ? words[i - 16000] : 0;
            // Noise lies in -100 to 100; clamping keeps a loud sample plus noise from wrapping on
            // the cast, so 32700 + 100 becomes 32767.
            mic[2 * i] = (short) Math.max(-32768, Math.min(32767, voice + random.nextInt(201) - 100));
            // The second channel carries noise only.
            mic[2 * i + 1] = (short) (random.nextInt(201) - 100);
        }
        WavMicrophone.hears(mic);

        PhASession session = new PhASession(AudioSrc.BUILTIN_MIC, AudioParams.createDefaultParams());
        // Holders and manipulators are registered as constructors before prepare, so the session
        // creates them itself.
        session.registerHolder(SessionHolder.AudioFocusHolder::new);
        session.registerHolder(SessionHolder.BluetoothScoHolder::new);
        session.registerHolder(SessionHolder.MediaSessionHolder::new);
        session.registerManipulator(AudioManipulator.NoiseReductionModifier::new);
        session.registerManipulator(AudioManipulator.EpdFeaturing::new);
        // The session should end 400 ms after speech stops, as the chunk count after the last
        // speech chunk checks below.
        session.setEndPointDuration(400);
        // No tones, so the output holds only processed microphone audio.
        session.setTonePlayMode(TonePlayMode.PLAY_NOTHING);
        session.prepareSession();
        session.startSession();

        AudioReader reader = session.getAudioReader();
        List<AudioChunk> chunks = new ArrayList<>();
        long end = System.currentTimeMillis() + 30000;
        while (!reader.isClosed() && System.currentTimeMillis() < end) {
            AudioChunk chunk = reader.getChunk();
            if (chunk == null) Thread.sleep(5);
            else chunks.add(chunk);
        }
        assertTrue(reader.isClosed());
        while (session.getState() != AudioSessionState.STOPPED && System.currentTimeMillis() < end) Thread.sleep(5);
        assertEquals(AudioSessionState.STOPPED, session.getState());

        // Sized on the assumption that every chunk has 320 samples, which the loop asserts chunk
        // by chunk.
        short[] out = new short[chunks.size() * 320];
        for (int i = 0; i < chunks.size(); i++) {
            assertEquals(320, chunks.get(i).getShortAudio().length); // 20 ms of mono
            System.arraycopy(chunks.get(i).getShortAudio(), 0, out, i * 320, 320);
        }
        // Both stay -1 when no chunk is marked as speech, and the assertions below then fail.
        int firstSpeech = -1, lastSpeech = -1;
        for (int i = 0; i < chunks.size(); i++) {
            if (chunks.get(i).isSpeech()) {
                if (firstSpeech < 0) firstSpeech = i;
                lastSpeech = i;
            }
        }
        // speech from 1.2 s to 3.2 s (chunks 60 to 160); the session ends 400 ms after the last
        // speech chunk, well before the mic runs out
        assertTrue("first " + firstSpeech, firstSpeech >= 60 && firstSpeech <= 72);
        assertTrue("last " + lastSpeech, lastSpeech >= 160 && lastSpeech <= 200);
        // 20 to 25 chunks after the last speech chunk is 400 to 500 ms, the 400 ms end point plus
        // some slack.
        assertTrue("after " + lastSpeech, chunks.size() - lastSpeech >= 20 && chunks.size() - lastSpeech <= 25);
        // the noise before the words is much weaker after noise reduction
        assertTrue(rms(out, 8000, 16000) * 4 < rms(mic, 16000, 32000));
        AudioManager am = RuntimeEnvironment.getApplication().getSystemService(AudioManager.class);
        // The focus holder gave its focus back once the session stopped.
        assertNotNull(shadowOf(am).getLastAbandonedAudioFocusListener());
    }
}
