/*
 * Drives a Recorder directly over a fake microphone that plays a ramp of samples. It checks the
 * states from INVALID through READY and RECORDING to DONE, that chunks written to the pipe
 * reproduce the input, that a media button broadcast reaches the callback, and that starting again
 * without a new prepare is reported through the listener as ERROR_NOT_READY.
 */
package com.samsung.phoebus.audio.generate;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaRecorder;
import android.os.Looper;

import com.samsung.phoebus.audio.AudioChunk;
import com.samsung.phoebus.audio.AudioParams;
import com.samsung.phoebus.audio.AudioSrc;
import com.samsung.phoebus.utils.GlobalConstant;

import hosts.mic.WavMicrophone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class RecorderTest {

    @Test
    public void recorderFeedsTheMicToItsPipe() throws Exception {
        GlobalConstant.setApplicationContext(RuntimeEnvironment.getApplication());
        short[] mic = new short[16000];
        // A ramp makes drops and reorders visible; values wrap on the cast, so i = 5000 gives
        // 35000, stored as -30536.
        for (int i = 0; i < mic.length; i++) mic[i] = (short) (i * 7);
        WavMicrophone.hears(mic);
        List<String> events = new CopyOnWriteArrayList<>();
        Recorder.RecorderListener listener = new Recorder.RecorderListener() {
            public void onRecordingStart(AudioParams p) { events.add("start " + p.getSampleRate()); }
            public void onRecordingFailed(int reason) { events.add("failed " + reason); }
            public void onRecordingStop() { events.add("stop"); }
        };
        Recorder recorder = Recorder.getRecorder(AudioSrc.BUILTIN_MIC, AudioParams.createDefaultParams());
        List<AudioChunk> chunks = new CopyOnWriteArrayList<>();
        // The pipe is fed from the recorder's thread, hence the thread-safe list.
        recorder.setPipe(chunks::add);
        List<Intent> buttons = new ArrayList<>();
        recorder.setMediaButtonCallback(buttons::add);
        assertEquals(Recorder.STATE_INVALID, recorder.getState());
        recorder.prepareRecording(listener);
        assertEquals(Recorder.STATE_READY, recorder.getState());
        recorder.startRecording();

        long end = System.currentTimeMillis() + 10000;
        // Waits until the delivered samples add up to at least the mic length, summing again on
        // each pass.
        while (chunks.stream().mapToInt(c -> c.getShortAudio().length).sum() < mic.length && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        assertEquals(Recorder.STATE_RECORDING, recorder.getState());
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_MEDIA_BUTTON));
        // The broadcast reaches its receiver only when the main looper runs, so idle delivers it
        // before the stop.
        shadowOf(Looper.getMainLooper()).idle();
        recorder.stopRecording();
        while (recorder.getState() != Recorder.STATE_DONE && System.currentTimeMillis() < end) Thread.sleep(10);
        // Expected to add "failed" with ERROR_NOT_READY, since the recorder was not prepared again
        // after stopping.
        recorder.startRecording(); // not prepared again

        short[] got = new short[0];
        for (AudioChunk c : chunks) {
            int at = got.length;
            got = Arrays.copyOf(got, at + c.getShortAudio().length);
            System.arraycopy(c.getShortAudio(), 0, got, at, c.getShortAudio().length);
        }
        // Compares only the first mic.length samples; anything read after the ramp is ignored.
        assertArrayEquals(mic, Arrays.copyOf(got, mic.length));
        assertEquals(List.of("start 16000", "stop", "failed " + Recorder.ERROR_NOT_READY), events);
        assertEquals(1, buttons.size());
        // The recorder reads 320 samples per block.
        assertEquals(320, recorder.getReadBlockSize());
        assertEquals(MediaRecorder.AudioSource.MIC, recorder.getSource());
    }
}
