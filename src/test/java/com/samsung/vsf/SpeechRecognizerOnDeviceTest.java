package com.samsung.vsf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;

import com.samsung.android.bixby.hosts.HostProviders;
import com.samsung.android.bixby.ondevice.LangPackService;
import com.samsung.android.svoiceime.Constants;
import com.samsung.android.svoiceime.util.DictationUtils;
import com.samsung.phoebus.utils.GlobalConstant;

import hosts.mic.WavMicrophone;

import java.io.File;
import java.time.Duration;
import java.util.Locale;
import java.util.Properties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Offline dictation: no network, the locale in the agent's offline list, a language pack installed. */
@RunWith(RobolectricTestRunner.class)
public class SpeechRecognizerOnDeviceTest {
    private String finalText;
    private String error;

    @Test
    public void spokenWavBecomesTextOnTheDeviceWithTheNetworkOff() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        GlobalConstant.setApplicationContext(app);
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        HostProviders.install();
        HostProviders.setUpDevice();
        HostProviders.OFFLINE_LANGUAGES.add(new String[]{"en-US", "true", "com.samsung.android.bixby.ondevice.enus", "false"});
        DictationUtils.getOfflineDictationEnabledLocales(app);
        LangPackService.install(app, "en-US", "1.2.0");
        assertTrue(SpeechRecognizer.isAvailable(app, Locale.US));
        WavMicrophone mic = WavMicrophone.install("call");

        SpeechRecognizer recognizer = SpeechRecognizer.createSpeechRecognizer(app,
                new SpeechRecognizer.Config().setLocale("en-US").setEPDThresholdDuration(3000)
                        .setSilenceThresholdDuration(5000).setCallingPackage("com.example.editor"), "dictation");
        recognizer.setListener(new RecognitionListener() {
            @Override public void onReadyForSpeech(Bundle params) { }
            @Override public void onBeginningOfSpeech() { }
            @Override public void onRmsChanged(float rmsdB) { }
            @Override public void onBufferReceived(short[] buffer) { }
            @Override public void onEndOfSpeech() { }
            @Override public void onError(String e) { error = e; }
            @Override public void onResults(Properties results) { finalText = results.getProperty("utterance"); }
            @Override public void onPartialResults(Properties results) { }
            @Override public void onErrorString(String e) { }
        });
        recognizer.startListening(Constants.DictationSession.USER_SESSION);
        long end = System.currentTimeMillis() + 30_000;
        while (!mic.isDone() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        recognizer.stopListening();
        while (finalText == null && error == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }

        assertNull(error);
        assertEquals("please call me tomorrow morning", finalText);
        // The model came from the pack on first use.
        assertTrue(new File(app.getFilesDir(), "dictation/en-US/1.2.0.version").exists());
        // The session's audio is not dumped.
        assertFalse(new File(app.getExternalCacheDir(), "OnDeviceStt").exists());
    }
}
