/*
 * Checks a resource manager that installs a zipped model over a folder when the offered version is
 * newer. The folder starts with one file at version 1. A broken stream at version 2 must fail and
 * keep the old file, a real zip at version 2 must replace it, and the same version offered again
 * must be refused.
 */
package com.samsung.phoebus.res;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.samsung.phoebus.res.data.PhResData;
import com.samsung.phoebus.res.data.PhResVersion;
import com.samsung.phoebus.res.data.impl.InputStreamZipResData;
import com.samsung.phoebus.res.data.impl.ZipResData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** A model update: the zip stream is copied, unzipped over the folder, and rolled back on failure. */
@RunWith(RobolectricTestRunner.class)
public class PhResourceManagerTest {

    @Test
    public void updateInstallsNewerZipAndRestoresOldFolderOnFailure() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File dir = new File(context.getFilesDir(), "model");
        dir.mkdirs();
        Files.write(new File(dir, "am").toPath(), "old".getBytes());
        // The manager starts from the folder in use at integer version 1.
        PhResourceManager<Integer> manager = new PhResourceManager<>(
                PhResData.getInUseResInfo(dir.getPath(), PhResVersion.getIntegerVersion(1)));

        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("am"));
            out.write("new".getBytes());
        }
        // The stream holds plain text, not a zip; getRes yields the data object that the manager
        // takes.
        ZipResData<Integer> broken = new InputStreamZipResData<>(context,
                () -> new ByteArrayInputStream("not a zip".getBytes()), PhResVersion.getIntegerVersion(2)).getRes();
        // The check lambda accepts every version and path, so only the data itself can make this
        // update fail.
        assertFalse(manager.update(broken, (version, path) -> true));
        assertArrayEquals("old".getBytes(), Files.readAllBytes(new File(dir, "am").toPath()));
        // A failed update leaves the data valid, while the successful update below leaves it
        // invalid.
        assertTrue(broken.isValid());

        ZipResData<Integer> update = new InputStreamZipResData<>(context,
                () -> new ByteArrayInputStream(zip.toByteArray()), PhResVersion.getIntegerVersion(2)).getRes();
        assertTrue(manager.update(update, (version, path) -> true));
        assertArrayEquals("new".getBytes(), Files.readAllBytes(new File(dir, "am").toPath()));
        assertEquals(Integer.valueOf(2), manager.getVersion());
        assertFalse(update.isValid());
        // No folder named after the model folder with a _backup suffix remains after success.
        assertFalse(new File(dir.getPath() + "_backup").exists());
        // Version 2 is not newer than the installed 2, so this update is refused.
        assertFalse(manager.update(new InputStreamZipResData<>(context,
                () -> new ByteArrayInputStream(zip.toByteArray()), PhResVersion.getIntegerVersion(2)).getRes(), (v, p) -> true));
    }
}
