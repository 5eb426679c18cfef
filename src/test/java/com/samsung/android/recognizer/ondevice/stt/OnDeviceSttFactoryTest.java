package com.samsung.android.recognizer.ondevice.stt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.samsung.android.bixby.ondevice.LangPackService;
import com.samsung.android.recognizer.ondevice.stt.func.LangPackServiceManager;
import com.samsung.phoebus.recognizer.IRequest;
import com.samsung.phoebus.recognizer.ISttRecognizer;
import com.samsung.phoebus.utils.GlobalConstant;

import java.io.File;
import java.nio.file.Path;
import java.util.function.Supplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OnDeviceSttFactoryTest {

    /** Runs one request over the audio and returns its final result (or its error). */
    static String recognize(Supplier<? extends ISttRecognizer<String>> factory, WavAudio audio) throws InterruptedException {
        IRequest<String> request = IRequest.of(audio, factory);
        request.setObserver(() -> { });
        Thread worker = new Thread(request::run);
        worker.start();
        for (int i = 0; i < 3000 && !request.isFinished() && request.getErrorResult() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return request.isFinished() ? request.getResult() : request.getErrorResult();
    }

    @Test
    public void dictatesOfflineWithTheModelTakenFromTheLangPackOnFirstUse() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        GlobalConstant.setApplicationContext(app);
        LangPackService.install(app, "en-US", "1.2.0");
        Path model = new File(app.getFilesDir(), "dictation/en-US").toPath();
        LangPackServiceManager langPack = new LangPackServiceManager(app, "en-US");

        String text = recognize(OnDeviceSttFactory.getFactory(langPack::get, model, true), new WavAudio("call"));

        assertEquals("please call me tomorrow morning", text);
        assertTrue(new File(model.toFile(), "1.2.0.version").exists());
        assertTrue(new File(model.toFile(), "model.args").exists());
    }
}
