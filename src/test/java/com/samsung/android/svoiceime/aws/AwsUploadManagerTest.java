package com.samsung.android.svoiceime.aws;

import static org.junit.Assert.assertArrayEquals;

import com.samsung.android.bixby.hosts.HostProviders;

import hosts.upload.UploadServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;

@RunWith(RobolectricTestRunner.class)
public class AwsUploadManagerTest {
    /** A zip of odd length keeps its last byte: a zero byte pads the last sample. */
    @Test
    public void aFileOfOddLengthIsSentWhole() throws Exception {
        HostProviders.setUpDevice();
        HostProviders.install();
        HostProviders.TABLE.put(HostProviders.SETTINGS + "/" + AwsConfig.ALLOW_VOICE_DATA_REVIEW, "true");
        File file = File.createTempFile("odd", ".zip");
        file.deleteOnExit();
        Files.write(file.toPath(), new byte[] {1, 2, 3, 4, 5});
        try (UploadServer upload = UploadServer.start()) {
            AwsUploadManager.upload("dictation/odd.zip", file).blockingAwait();
            assertArrayEquals(new byte[] {1, 2, 3, 4, 5, 0}, Base64.getDecoder().decode(upload.received().get(0).get("encodedFile")));
        }
    }
}
