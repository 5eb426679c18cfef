/*
 * Uploads a five-byte file to an UploadServer with the voice-data-review setting turned on and the
 * default time zone switched to Asia/Seoul. It then checks that the base64 "encodedFile" decodes
 * to those bytes plus one zero byte. It also checks that the x-amz-date header, read as UTC, lies
 * within 60 s of now. The original zone is restored in finally, so other tests keep it.
 */
package com.samsung.android.svoiceime.aws;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import com.samsung.android.bixby.hosts.HostProviders;

import hosts.upload.UploadServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Base64;
import java.util.Map;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class AwsUploadManagerTest {
    /**
     * A zip of odd length keeps its last byte: a zero byte pads the last sample. The request is
     * dated in UTC on a device in another zone.
     */
    @Test
    public void aFileOfOddLengthIsSentWholeAndDatedInUtc() throws Exception {
        HostProviders.setUpDevice();
        HostProviders.install();
        // The settings row for ALLOW_VOICE_DATA_REVIEW is set to "true" before the upload runs.
        HostProviders.TABLE.put(HostProviders.SETTINGS + "/" + AwsConfig.ALLOW_VOICE_DATA_REVIEW, "true");
        File file = File.createTempFile("odd", ".zip");
        file.deleteOnExit();
        Files.write(file.toPath(), new byte[] {1, 2, 3, 4, 5});
        TimeZone zone = TimeZone.getDefault();
        // Seoul is nine hours ahead of UTC, so a header written in local time would be about
        // 32,400 s off and fail the 60 s check.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Seoul"));
        try (UploadServer upload = UploadServer.start()) {
            // blockingAwait returns only once the upload completes, so the server has the request
            // when it is read next.
            AwsUploadManager.upload("dictation/odd.zip", file).blockingAwait();
            Map<String, String> request = upload.received().get(0);
            assertArrayEquals(new byte[] {1, 2, 3, 4, 5, 0}, Base64.getDecoder().decode(request.get("encodedFile")));
            Instant dated = LocalDateTime.parse(request.get("header:x-amz-date"),
                    DateTimeFormatter.ofPattern("yyyyMMdd'T'HHmmss'Z'")).toInstant(ZoneOffset.UTC);
            // abs makes the check hold whichever clock is ahead.
            assertTrue(dated.toString(), Duration.between(dated, Instant.now()).abs().getSeconds() < 60);
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
