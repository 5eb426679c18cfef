/*
 * Robolectric tests of a recording session built the way the speech recognizer builds one. A fake
 * WAV microphone supplies known samples, the test reads chunks from the session's AudioReader,
 * records state changes through the listener, and inspects the shadow AudioTrack and AudioManager
 * for played tones and audio focus. The first test stops the session itself once every mic sample
 * has arrived and checks sample order, states, both tones and that focus was given up. The second
 * test delivers a focus loss and expects the session to end in ERROR. In both tests the session is
 * prepared before it is started.
 */
package com.samsung.phoebus.audio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;

import com.samsung.phoebus.audio.generate.AudioParameters;
import com.samsung.phoebus.gui.data.AudioWaveReader;
import com.samsung.phoebus.utils.GlobalConstant;

import hosts.mic.WavMicrophone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioTrack;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AudioSessionTest {

    @Before
    public void setUp() {
        // the library keeps the application in a static; each test has a new one
        GlobalConstant.setApplicationContext(RuntimeEnvironment.getApplication());
    }

    /**
     * Skips the 44-byte canonical WAV header and reads the rest as little-endian 16-bit samples,
     * so a file of 44 + 640 bytes gives 320 samples.
     */
    private static short[] pcm(byte[] wav) {
        ShortBuffer s = ByteBuffer.wrap(wav, 44, wav.length - 44).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer();
        short[] out = new short[s.remaining()];
        s.get(out);
        return out;
    }

    /** Built as SpeechRecognizer builds its session: mono output, automatic source, audio focus. */
    private static AudioSessionControl newSession(List<AudioSessionState> states) {
        // Starts from the dual-mic stereo parameters and then switches to mono, so each chunk
        // carries one sample per frame and can be compared one to one with the WAV samples.
        AudioParameters params = AudioParameters.createDualMicStereoParam();
        params.setChannelConfig(AudioFormat.CHANNEL_IN_MONO);
        AudioSessionControl session = new AudioSessionBuilder().setAudioParams(params)
                .setAudioSrcType(AudioSrc.AUTO).setAudioFocusControl(true).build();
        session.setSessionStateChangeListener(new AudioSessionControl.OnSessionChangeListener() {
            @Override
            public void onParamsChanged(AudioParams p) {
            }

            @Override
            public void onSessionStateChange(AudioSessionState state) {
                // May be called from session threads, which is why callers pass a thread-safe
                // list.
                states.add(state);
            }
        });
        return session;
    }

    @Test
    public void sessionRecordsTheMicrophoneInOrder() throws Exception {
        short[] wav = pcm(Files.readAllBytes(Paths.get(System.getProperty("wav.dir"), "call.wav")));
        WavMicrophone.hears(wav);
        List<Integer> tones = new CopyOnWriteArrayList<>();
        // Keeps a hash of every buffer written to any AudioTrack, so tones can be compared with
        // the raw resources without holding their bytes.
        ShadowAudioTrack.addAudioDataListener((track, data, format) -> tones.add(java.util.Arrays.hashCode(data)));

        List<AudioSessionState> states = new CopyOnWriteArrayList<>();
        AudioSessionControl session = newSession(states);
        session.setTonePlayMode(TonePlayMode.PLAY_ALL);
        session.setSpeechEndPoint(new SpeechEndPoint(5000, 3000));
        // Taken before prepare; at the end its latest chunk must be the very object the reader
        // returned last.
        AudioWaveReader wave = session.getWaveReader();
        session.prepareSession();
        session.startSession();

        AudioReader reader = session.getAudioReader();
        short[] got = new short[0];
        AudioChunk last = null;
        // One 20-second deadline is shared by every wait below, so no loop can hang the test.
        long end = System.currentTimeMillis() + 20000;
        while (!reader.isClosed() && System.currentTimeMillis() < end) {
            AudioChunk chunk = reader.getChunk();
            // A null chunk means nothing new yet: once all mic samples have arrived the test stops
            // the session, and the RECORDING check keeps stopSession to a single call while the
            // loop waits for the reader to close.
            if (chunk == null) {
                if (got.length >= wav.length && session.getState() == AudioSessionState.RECORDING) {
                    session.stopSession();
                }
                Thread.sleep(5);
                continue;
            }
            last = chunk;
            short[] s = chunk.getShortAudio();
            int old = got.length;
            // Appends the chunk by copying into a larger array.
            got = java.util.Arrays.copyOf(got, old + s.length);
            System.arraycopy(s, 0, got, old, s.length);
        }
        // Exact equality shows that no sample was dropped, repeated or reordered and that nothing
        // extra came after the stop.
        assertArrayEquals(wav, got);
        assertTrue(last.getAudioEnergyLevel() >= 0);
        assertTrue(wave.getChunk() == last);

        // STOPPED can be reported after the reader closes, so the test waits for it before
        // comparing states.
        while (!states.contains(AudioSessionState.STOPPED) && System.currentTimeMillis() < end) {
            Thread.sleep(5);
        }
        assertEquals(List.of(AudioSessionState.PREPARING, AudioSessionState.RECORDING,
                AudioSessionState.STOPPING, AudioSessionState.STOPPED), states);

        // start tone, then the end tone (the end-point detector marked speech)
        Context context = RuntimeEnvironment.getApplication();
        List<Integer> expected = new ArrayList<>();
        for (int id : new int[]{R.raw.toneplay_bos, R.raw.toneplay_eos}) {
            try (InputStream in = context.getResources().openRawResource(id)) {
                byte[] tone = in.readAllBytes();
                // The resource minus its 44-byte header, hashed the same way as the played
                // buffers.
                expected.add(java.util.Arrays.hashCode(java.util.Arrays.copyOfRange(tone, 44, tone.length)));
            }
        }
        // Both lists are sorted, so the comparison ignores which tone was reported first.
        expected.sort(null);
        while (tones.size() < 2 && System.currentTimeMillis() < end) {
            Thread.sleep(5);
        }
        tones.sort(null);
        assertEquals(expected, tones);
        AudioManager am = context.getSystemService(AudioManager.class);
        // A recorded abandoned listener shows the session gave its audio focus back on stop.
        assertNotNull(shadowOf(am).getLastAbandonedAudioFocusListener());
    }

    @Test
    public void losingAudioFocusEndsTheSessionInError() throws Exception {
        // Silent input, so only the focus loss can end this session.
        WavMicrophone.hears(new short[16000]);
        List<AudioSessionState> states = new CopyOnWriteArrayList<>();
        AudioSessionControl session = newSession(states);
        session.prepareSession();
        session.startSession();
        AudioManager am = RuntimeEnvironment.getApplication().getSystemService(AudioManager.class);
        long end = System.currentTimeMillis() + 20000;
        // The focus request is made after start on another thread; the test waits until the shadow
        // has recorded it before using its listener.
        while (shadowOf(am).getLastAudioFocusRequest() == null && System.currentTimeMillis() < end) {
            Thread.sleep(5);
        }
        // Hands a permanent focus loss to the session's own listener, as the system would.
        shadowOf(am).getLastAudioFocusRequest().listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);

        AudioReader reader = session.getAudioReader();
        while (!reader.isClosed() && System.currentTimeMillis() < end) {
            // Keeps draining chunks so the reader can reach its closed state.
            reader.getChunk();
            Thread.sleep(1);
        }
        assertTrue(reader.isClosed());
        // A short pause lets any late state callback land before the list is compared; STOPPING
        // and STOPPED must not appear.
        Thread.sleep(100);
        assertEquals(List.of(AudioSessionState.PREPARING, AudioSessionState.RECORDING,
                AudioSessionState.ERROR), states);
        assertNotNull(shadowOf(am).getLastAbandonedAudioFocusListener());
    }
}
