/*
 * Checks that the on-device model folder follows the language pack. A first update with pack 1.2.0
 * installs the model. Then pack 1.3.0 is installed and a LANG_PACK_REPLACED broadcast must swap
 * the version marker. Ordered ASSET_UPDATE_RESULT broadcasts carrying a patch zip are sent next;
 * the patch must be applied when the result code is 1000 and left out when it is 0. The last case
 * sends a zip whose only entry sits in a subfolder that has no directory entry of its own. The
 * main looper is idled after each broadcast so the receivers have run before the assertions.
 */
package com.samsung.android.recognizer.ondevice.stt.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.android.server.job.JobSchedulerHost;
import com.samsung.android.bixby.ondevice.LangPackService;
import com.samsung.android.recognizer.ondevice.stt.OnDeviceSttResourceManager;
import com.samsung.phoebus.utils.GlobalConstant;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourceUpdateServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The folder where the en-US model is expected under the app's files directory; every check
     * below reads from it.
     */
    private final File model = new File(app.getFilesDir(), "dictation/en-US");

    /**
     * Builds the asset-update result for module eASR, locale en-US and version 1.3.1, pointing at
     * the given zip through a file URI.
     */
    private Intent patch(File zip) {
        return new Intent("com.samsung.android.utils.asset.action.ASSET_UPDATE_RESULT")
                .putExtra("patched_module", "eASR").putExtra("locale", "en-US")
                .putExtra("patched_version", "1.3.1").putExtra("patched_file_uri", Uri.fromFile(zip));
    }

    @Test
    public void updatesTheModelWhenThePackIsReplacedAndPatchesItOnASuccessfulAssetUpdate() throws Exception {
        GlobalConstant.setApplicationContext(app);
        JobSchedulerHost.install(app);
        LangPackService.install(app, "en-US", "1.2.0");
        // A first update on an empty model folder is expected to return 1.
        assertEquals(1, new OnDeviceSttResourceManager(app, Locale.US).update());

        LangPackService.install(app, "en-US", "1.3.0");
        app.sendBroadcast(new Intent("com.samsung.android.bixby.asr.action.LANG_PACK_REPLACED").putExtra("locale", "en-US"));
        // Broadcasts are delivered on the main looper, so it must be idled before the marker files
        // are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(new File(model, "1.3.0.version").exists());
        assertFalse(new File(model, "1.2.0.version").exists());

        // The patch zip carries "-lw 7" as model content; the checks that follow look for it in
        // model.args.
        File zip = LangPackService.writeModelZip(File.createTempFile("patch", ".zip"), "-lw 7\n");
        // The fifth argument is the initial result code, here 0, and with it model.args must not
        // change.
        app.sendOrderedBroadcast(patch(zip), null, null, null, 0, null, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(new String(Files.readAllBytes(new File(model, "model.args").toPath())).contains("-lw 7"));

        // The same zip sent with result code 1000 must end up in model.args.
        app.sendOrderedBroadcast(patch(zip), null, null, null, 1000, null, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(new String(Files.readAllBytes(new File(model, "model.args").toPath())).contains("-lw 7"));

        // a patch whose file lies in a folder the zip has no entry for
        File nested = File.createTempFile("patch", ".zip");
        // The only entry is "lm/extra.dict", with no separate "lm/" entry, so the subfolder has to
        // be created while the file is extracted.
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(nested))) {
            out.putNextEntry(new ZipEntry("lm/extra.dict"));
            out.write("patch\n".getBytes());
        }
        app.sendOrderedBroadcast(patch(nested), null, null, null, 1000, null, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(new File(model, "lm/extra.dict").isFile());
    }
}
