/*
 * Drives the cloud dictation recognizer end to end against a local ASR server and a WAV-file
 * microphone. The test configures a recognizer, starts a user session, and runs the main looper
 * until the listener, which writes into the test's fields, reports the awaited outcome. It checks
 * two failure endings. A locale the server refuses fails with INVALID_ARGUMENT, and closing the
 * server mid-stream ends the session with an error and no final result.
 */
package com.samsung.vsf;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import com.samsung.android.bixby.hosts.HostProviders;
import com.samsung.android.svoiceime.Constants;
import com.samsung.vsf.recognition.RecognizerConstants;

import hosts.dict.CloudAsrServer;
import hosts.mic.WavMicrophone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/** The cloud dictation path as the input method drives it; run inside `unshare -n` (port 443). */
@RunWith(RobolectricTestRunner.class)
public class SpeechRecognizerTest {
    private static final String SPOKEN = "please call me tomorrow morning";

    /**
     * Written by the listener and read by the waitFor conditions between looper runs.
     */
    private final List<String> partials = new CopyOnWriteArrayList<>();
    private String finalText;
    private String error;
    private WavMicrophone mic;

    @Before
    public void setUp() throws Exception {
        HostProviders.install();
        HostProviders.setUpDevice();
        // Each test starts with the microphone playing the recording named call.
        mic = WavMicrophone.install("call");
    }

    @Test
    public void rejectedOrDroppedStreamEndsInError() throws Exception {
        try (CloudAsrServer server = CloudAsrServer.start()) {
            listen("fr-FR");
            // The fr-FR request must end in an error reported by the local server.
            waitFor(() -> error != null);
            assertTrue(error, error.startsWith("Error_INVALID_ARGUMENT"));

            // The error is cleared and a new microphone installed, so the second session has its
            // own audio source.
            error = null;
            mic = WavMicrophone.install("call");
            listen("en-US");
            // Wait until the stream is live (a partial result arrived) or has already failed, then
            // close the server under it.
            waitFor(() -> !partials.isEmpty() || error != null);
            server.close();
            waitFor(() -> error != null || finalText != null);
        }
        // Closing the server must surface as an error, never as a final result.
        assertNotNull(error);
        assertNull(finalText);
    }

    private SpeechRecognizer listen(String locale) {
        // Dictation client type, an EPD threshold of 3000 ms, a silence threshold of 5000 ms, and
        // censoring off.
        SpeechRecognizer.Config config = new SpeechRecognizer.Config()
                .setLocale(locale)
                .setEPDThresholdDuration(3000)
                .setSilenceThresholdDuration(5000)
                .setSDKClientType(RecognizerConstants.Client.SIP_DICTATION)
                .setServerDetails("", 0, true, "/system/etc/security/cacerts/399e7759.0")
                .setIsCensored(false)
                .setCallingPackage("com.example.editor");
        SpeechRecognizer recognizer = SpeechRecognizer.createSpeechRecognizer(
                RuntimeEnvironment.getApplication(), config, "dictation");
        recognizer.setListener(new Listener());
        // The recognizer is returned, but the test relies only on the listener's fields.
        recognizer.startListening(Constants.DictationSession.USER_SESSION);
        return recognizer;
    }

    /** Runs the main looper, where the listener is called, until the condition holds (30 s at most). */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The deadline is in wall-clock time. Each pass idles the main looper by 20 ms so posted
        // listener calls run, then sleeps 20 ms so the network and microphone threads can
        // progress.
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    /**
     * Records only errors, final text and partial text taken from the utterance property; every
     * other callback is ignored.
     */
    private class Listener implements RecognitionListener {
        @Override public void onReadyForSpeech(Bundle params) { }
        @Override public void onBeginningOfSpeech() { }
        @Override public void onRmsChanged(float rmsdB) { }
        @Override public void onBufferReceived(short[] buffer) { }
        @Override public void onEndOfSpeech() { }
        @Override public void onError(String e) { error = e; }
        @Override public void onResults(Properties results) { finalText = results.getProperty("utterance"); }
        @Override public void onPartialResults(Properties results) { partials.add(results.getProperty("utterance")); }
        @Override public void onErrorString(String e) { }
    }
}
