/*
 * Walks through the version rules that decide whether the on-device recognizer can use the model.
 * With no pack installed, the recognizer reports NO_LANGUAGE_PACKAGE_FOUND. With pack 3.0.0, it
 * writes a 3.0.0 version marker yet reports INCOMPATIBLE_RESOURCE. When the marker claims 1.2.0
 * while pack 1.1.0 is installed, it reports DECODER_LANGPACK_MISMATCHED and the model folder is
 * deleted. Each check builds a fresh recognizer through recognizerError.
 */
package com.samsung.android.recognizer.ondevice.stt.func;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.samsung.android.bixby.ondevice.LangPackService;
import com.samsung.android.recognizer.ondevice.stt.Mode;
import com.samsung.android.recognizer.ondevice.stt.OnDeviceSttRecognizerFactory;
import com.samsung.android.recognizer.ondevice.stt.utils.OnDeviceSttUtils;
import com.samsung.phoebus.recognizer.SttErrorCode;
import com.samsung.phoebus.utils.GlobalConstant;

import java.io.File;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OnDeviceSttRecognizerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The factory gets an explicit LangPackServiceManager and model path; only the resulting
     * recognizer's error code is read.
     */
    private SttErrorCode recognizerError() {
        return OnDeviceSttRecognizerFactory.getFactory(new LangPackServiceManager(app, "en-US"),
                OnDeviceSttUtils.getModelPath(Locale.US), Mode.DICTATION).get().getErrorCode();
    }

    @Test
    public void versionRulesDecideWhetherTheModelIsUsed() throws Exception {
        GlobalConstant.setApplicationContext(app);
        File model = OnDeviceSttUtils.getModelPath(Locale.US).toFile();
        assertEquals(SttErrorCode.NO_LANGUAGE_PACKAGE_FOUND, recognizerError());

        LangPackService.install(app, "en-US", "3.0.0");
        assertEquals(SttErrorCode.INCOMPATIBLE_RESOURCE, recognizerError());
        assertTrue(new File(model, "3.0.0.version").exists());

        // A model made for post-processing with a pack too old to do it is thrown away.
        new File(model, "3.0.0.version").renameTo(new File(model, "1.2.0.version"));
        LangPackService.install(app, "en-US", "1.1.0");
        assertEquals(SttErrorCode.DECODER_LANGPACK_MISMATCHED, recognizerError());
        // The whole model folder must be gone, not only the marker file.
        assertFalse(model.exists());
    }
}
