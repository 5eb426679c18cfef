/*
 * Checks that a language pack installed between two dictations is the one the second dictation
 * uses. Each dictation builds a fresh on-device recognizer for US English in dictation mode. It
 * wraps the recognizer so that its result becomes the "eLangPack" resource version, a colon and
 * the text, and runs it over the "call" WAV. After the second install, the model folder must hold
 * a 1.6.5 version marker and a model.args that names language pack 1.6.5.
 */
package com.samsung.android.recognizer.ondevice.stt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.samsung.android.bixby.ondevice.LangPackService;
import com.samsung.android.recognizer.ondevice.stt.utils.OnDeviceSttUtils;
import com.samsung.phoebus.recognizer.SttRecognizerConverter;
import com.samsung.phoebus.utils.GlobalConstant;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LangPackReplacedTest {
    /** One dictation with a new recognizer; returns the pack version of its result and its text. */
    private static String dictate() throws Exception {
        // A new recognizer is made on every call, so no state carries over from one dictation to
        // the next; for pack 1.6.3 the result reads "1.6.3: please call me tomorrow morning".
        return VoiceFilterTrainerTest.recognize(() -> new SttRecognizerConverter<>(
                OnDeviceSttRecognizerFactory.getFactory(Locale.US, Mode.DICTATION).get(),
                d -> d.getResourceVersion().getString("eLangPack") + ": " + d.getText()), new WavAudio("call"));
    }

    @Test
    public void dictationRightAfterAPackUpdateUsesTheNewPackAndItsModel() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        GlobalConstant.setApplicationContext(app);
        // The model path is taken once and checked after the second install, so both pack versions
        // must use the same folder.
        Path model = OnDeviceSttUtils.getModelPath(Locale.US);
        LangPackService.install(app, "en-US", "1.6.3");
        assertEquals("1.6.3: please call me tomorrow morning", dictate());

        LangPackService.install(app, "en-US", "1.6.5");
        assertEquals("1.6.5: please call me tomorrow morning", dictate());
        assertTrue(Files.exists(model.resolve("1.6.5.version")));
        assertTrue(new String(Files.readAllBytes(model.resolve("model.args"))).contains("language pack 1.6.5"));
    }
}
