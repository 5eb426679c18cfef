package com.samsung.android.svoiceime.util;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ZipManagerTest {
    /** A file that could not go into the zip (its name is taken already) is not deleted with the archived ones. */
    @Test
    public void aFileLeftOutOfTheZipIsKept() throws Exception {
        Path dir = Files.createTempDirectory("zip");
        File first = Files.write(Files.createDirectory(dir.resolve("a")).resolve("note.txt"), new byte[] {1}).toFile();
        File second = Files.write(Files.createDirectory(dir.resolve("b")).resolve("note.txt"), new byte[] {2}).toFile();

        ZipManager.zipFiles(true, dir.resolve("notes.zip").toString(), first, second);

        assertTrue(!first.exists() && second.exists());
    }
}
