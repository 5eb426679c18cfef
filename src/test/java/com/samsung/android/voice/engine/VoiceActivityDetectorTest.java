/*
 * Checks the voice activity detector with real speech and its guards around init and release. The
 * first test pads the spoken sentence with silence and runs the detector with acoustic decisions
 * at 16 kHz and a 500 ms end wait. extraProcess returns one state per 320 samples, which is 20 ms.
 * The start of speech must fall within frames 60 to 66, the end within frames 185 to 192, and
 * every state before the start must be no-speech. The second test expects STATE_ERROR before init
 * and after release, and ordinary results in between.
 */
package com.samsung.android.voice.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.samsung.android.voice.engine.VoiceActivityDetector.SpeechState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VoiceActivityDetectorTest {

    /** 1 s of silence, the spoken sentence (speech from 0.2 s to 2.2 s), 1.5 s of silence. */
    static short[] paddedSpeech() throws Exception {
        byte[] wav = Files.readAllBytes(Paths.get(System.getProperty("wav.dir"), "call.wav"));
        // Java zero-fills new arrays, so the 16,000 samples before the sentence (1 s) and the
        // 24,000 after it (1.5 s) are silence.
        short[] out = new short[16000 + (wav.length - 44) / 2 + 24000];
        // The WAV's samples are written from index 16000 on, after the 44-byte header is skipped.
        ByteBuffer.wrap(wav, 44, wav.length - 44).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(out, 16000, (wav.length - 44) / 2);
        return out;
    }

    @Test
    public void findsStartAndEndOfSpeech() throws Exception {
        VoiceActivityDetector vad = new VoiceActivityDetector();
        vad.init(VoiceActivityDetector.VadDecision.DECISION_ACOUSTIC, VoiceActivityDetector.VadMode.MODE_DEFAULT,
                VoiceActivityDetector.SampleRate.SAMPLE_RATE_16K);
        // With a 500 ms wait, the end of speech is expected 0.5 s after the voice stops.
        vad.setEPDWaitTime(500);
        short[] audio = paddedSpeech();
        List<SpeechState> states = vad.extraProcess(audio, audio.length);
        vad.release();

        // One state per full 320-sample frame; integer division drops a short final frame.
        assertEquals(audio.length / 320, states.size());
        int start = states.indexOf(SpeechState.STATE_START_SPEECH), end = states.indexOf(SpeechState.STATE_END_SPEECH);
        // 20 ms per state: speech spans 1.2 s to 3.2 s, the end comes 0.5 s after it.
        assertTrue("start " + start, start >= 60 && start <= 66);
        // Speech starts at 1.2 s, frame 60, and stops at 3.2 s; adding the 0.5 s wait gives 3.7 s,
        // frame 185. The windows allow a few frames of lateness.
        assertTrue("end " + end, end >= 185 && end <= 192);
        assertTrue(states.subList(0, start).stream().allMatch(s -> s == SpeechState.STATE_NO_SPEECH));
    }

    @Test
    public void refusesWorkOutsideInitAndRelease() {
        VoiceActivityDetector vad = new VoiceActivityDetector();
        short[] frame = new short[640];
        assertEquals(SpeechState.STATE_ERROR, vad.process(frame, frame.length));
        vad.init(VoiceActivityDetector.VadDecision.DECISION_PASSTHROUGH, VoiceActivityDetector.VadMode.MODE_DEFAULT,
                VoiceActivityDetector.SampleRate.SAMPLE_RATE_8K, VoiceActivityDetector.Channel.STEREO);
        assertEquals(SpeechState.STATE_NO_SPEECH, vad.process(frame, frame.length));
        // In this configuration, 320 samples give exactly one state.
        assertEquals(1, vad.extraProcess(frame, 320).size());
        vad.release();
        assertEquals(SpeechState.STATE_ERROR, vad.process(frame, frame.length));
    }
}
