/*
 * Checks that a run over a list of wav files still finishes when the list's last entry names a
 * file that does not exist. The test sets up the app context and US English resources and starts
 * the API in dictation mode. It then runs a one-entry list and polls the end flag.
 */
package com.samsung.sec.svoice.asr.ondeviceasr;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.samsung.android.bixby.ondevice.LangPackService;
import com.samsung.android.recognizer.ondevice.stt.OnDeviceSttResourceManager;
import com.samsung.android.recognizer.ondevice.stt.utils.OnDeviceSttUtils;
import com.samsung.phoebus.utils.GlobalConstant;

import java.io.File;
import java.nio.file.Files;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OnDeviceAsrAPITest {
    /** The file run stops at the end of its list even when the list's last file is missing. */
    @Test
    public void aFileRunEndsAfterAMissingLastFile() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        GlobalConstant.setApplicationContext(app);
        LangPackService.install(app, "en-US", "1.2.0");
        new OnDeviceSttResourceManager(app, Locale.US).update();
        OnDeviceAsrAPI api = new OnDeviceAsrAPI();
        api.init(ASRCoreMode.DICTATION, OnDeviceSttUtils.getModelPath(Locale.US).toString());
        File list = File.createTempFile("list", ".txt");
        // The list holds a single path, so the missing file is both the first and the last entry.
        // It points into the list's own temp directory and is never created.
        Files.write(list.toPath(), new File(list.getParent(), "missing.wav").getPath().getBytes());
        api.loadWavList(list.getPath());

        api.run_file("");
        // At most 500 polls of 10 ms each, about 5 seconds, for the run to flag the end of its
        // list.
        for (int i = 0; i < 500 && !api.isFileEnd; i++) {
            Thread.sleep(10);
        }
        assertTrue(api.isFileEnd);
    }
}
