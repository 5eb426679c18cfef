/*
 * Checks that an on-device recognizer in filtering mode transcribes only the enrolled speaker's
 * speech from recordings that mix two speakers. The test installs the US English language pack and
 * updates its resources. It then expects both sentences from a mixed recording before any
 * enrolment. After one speaker is enrolled and the trainer's version is saved, only that speaker's
 * sentence is expected. A later enrolment of the other speaker switches the result to the other
 * sentence.
 */
package com.samsung.android.recognizer.ondevice.stt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.samsung.android.bixby.ondevice.LangPackService;
import com.samsung.android.recognizer.ondevice.stt.utils.OnDeviceSttUtils;
import com.samsung.phoebus.recognizer.IRequest;
import com.samsung.phoebus.recognizer.ISttRecognizer;
import com.samsung.phoebus.recognizer.SttData;
import com.samsung.phoebus.recognizer.SttRecognizerConverter;
import com.samsung.phoebus.utils.GlobalConstant;

import java.io.ByteArrayInputStream;
import java.util.Locale;
import java.util.function.Supplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VoiceFilterTrainerTest {
    /** Runs one request over the audio, as SpeechRecognizer does, and returns its final result (or its error). */
    static String recognize(Supplier<? extends ISttRecognizer<String>> factory, WavAudio audio) throws InterruptedException {
        IRequest<String> request = IRequest.of(audio, factory);
        // The observer does nothing, because the result is read by polling below.
        request.setObserver(() -> { });
        // The request runs on its own thread so this thread can poll its state.
        new Thread(request::run).start();
        // At most 3000 polls of 10 ms each, about 30 seconds. The loop stops early once the
        // request finishes or reports an error.
        for (int i = 0; i < 3000 && !request.isFinished() && request.getErrorResult() == null; i++) {
            Thread.sleep(10);
        }
        // After a timeout with neither state set, the error result is returned as it stands.
        return request.isFinished() ? request.getResult() : request.getErrorResult();
    }

    /** What a filtering recognizer (from a new factory, which reads the enrolled speaker) hears in the recording. */
    private static String filtered(String wav) throws Exception {
        Supplier<ISttRecognizer<SttData>> filtering = OnDeviceSttRecognizerFactory.getFactory(Locale.US, Mode.FILTERING);
        // The converter maps each SttData to its text, so the results can be compared as plain
        // strings.
        return recognize(() -> new SttRecognizerConverter<>(filtering.get(), SttData::getText), new WavAudio(wav));
    }

    /** Enrols the speaker of the recording, as the voice filter's training does. */
    private static VoiceFilterTrainer enrol(String wav) throws Exception {
        VoiceFilterTrainer trainer = new VoiceFilterTrainer();
        // Training takes both the speech model path and the voice filter model path for the same
        // locale.
        trainer.init(OnDeviceSttUtils.getModelPath(Locale.US).toString(), VoiceFilterUtils.getModelPath(Locale.US));
        trainer.pushAudio(new ByteArrayInputStream(new WavAudio(wav).bytes()));
        // The trainer is released before the checks below, and only its version is read
        // afterwards.
        trainer.release();
        return trainer;
    }

    @Test
    public void aFilteringRecognizerHearsOnlyTheEnrolledSpeaker() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        GlobalConstant.setApplicationContext(app);
        LangPackService.install(app, "en-US", "1.2.0");
        new OnDeviceSttResourceManager(app, Locale.US).update();
        // Before enrolment nothing is filtered out, so both sentences come back in recording
        // order.
        assertEquals("please call me tomorrow morning the weather is nice and warm today", filtered("call+weather_awb"));

        VoiceFilterTrainer trainer = enrol("call");
        assertTrue(VoiceFilterUtils.isReadyForVoiceFilter(Locale.US));
        // An update is still reported as needed until a version file matching this trainer is
        // saved.
        assertTrue(VoiceFilterUtils.isNeedToUpdate(app, Locale.US));
        VoiceFilterUtils.saveVersionFile(app, Locale.US, trainer.getVersion());
        assertFalse(VoiceFilterUtils.isNeedToUpdate(app, Locale.US));
        assertEquals("please call me tomorrow morning", filtered("call"));
        // Each mixed recording, whichever variant, must give only the enrolled speaker's sentence.
        assertEquals("please call me tomorrow morning", filtered("call+weather_awb"));
        assertEquals("please call me tomorrow morning", filtered("call+weather_rms"));

        // A second enrolment, with no version saved this time, makes filtering keep the other
        // speaker's sentence instead.
        enrol("weather_awb");
        assertEquals("the weather is nice and warm today", filtered("call+weather_awb"));
    }
}
