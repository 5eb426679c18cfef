/*
 * Checks the wake-up session built from an empty Bundle. With no wake-up engine handing audio
 * over, the session is expected to go PREPARING, RECORDING, STOPPED without a STOPPING step, close
 * its reader, and play only the unable tone, which is measured by buffer length through the shadow
 * AudioTrack listener.
 */
package com.samsung.phoebus.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;

import com.samsung.phoebus.audio.session.AudioSession;
import com.samsung.phoebus.utils.GlobalConstant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowLog;

import java.io.InputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class PhWakeupAudioSessionTest {

    @Test
    public void wakeupSessionEndsWithTheEndToneOnly() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        GlobalConstant.setApplicationContext(context);
        List<Integer> tones = new CopyOnWriteArrayList<>();
        // Records only the length of each played buffer, so the tone check is on size, not
        // content.
        ShadowAudioTrack.addAudioDataListener((track, data, format) -> tones.add(data.length));

        AudioSession session = new PhWakeupAudioSession(new Bundle()).buildSession();
        List<AudioSessionState> states = new CopyOnWriteArrayList<>();
        session.setSessionStateChangeListener(new AudioSessionControl.OnSessionChangeListener() {
            public void onParamsChanged(AudioParams p) { }
            // Callbacks may arrive on session threads, hence the thread-safe list.
            public void onSessionStateChange(AudioSessionState state) { states.add(state); }
        });
        session.prepareSession();
        session.startSession();
        // No wake-up engine hands audio over, so the session ends at once.
        AudioReader reader = session.getAudioReader();
        // Caps the wait for STOPPED at 10 s.
        long end = System.currentTimeMillis() + 10000;
        while (!states.contains(AudioSessionState.STOPPED) && System.currentTimeMillis() < end) Thread.sleep(5);
        assertTrue(reader.isClosed());
        assertEquals(List.of(AudioSessionState.PREPARING, AudioSessionState.RECORDING, AudioSessionState.STOPPED), states);
        try (InputStream in = context.getResources().openRawResource(R.raw.toneplay_uds)) {
            // nothing was heard: the unable tone, played to the end before the session stopped
            assertEquals(List.of(in.readAllBytes().length - 44), tones);
        }
        // The session's parameters report 16000 Hz.
        assertEquals(16000, session.getAudioParams().getSampleRate());
        assertTrue(ShadowLog.getLogsForTag("POOL").isEmpty()); // the recorder thread did not crash
    }
}
