/*
 * Runs a spoken WAV through the cloud recognizer from microphone to final text. Host providers and
 * a WAV-backed microphone are installed, and a CloudAsrServer is started for the length of the try
 * block. An audio session then feeds a request built from SecCloudStt's factory, which gets a TLS
 * gRPC channel to the dictation endpoint on port 443. The request runs on its own thread and
 * reports each new result to an observer that appends it to a list. The test waits for the
 * microphone to run dry, stops the session, then waits for the request to finish or fail. It
 * expects more than one result: the first partial, the last final with the spoken sentence.
 */
package com.samsung.android.recognizer.cloudstt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.samsung.android.bixby.hosts.HostProviders;
import com.samsung.android.recognizer.cloudstt.data.ChannelInfoBuilder;
import com.samsung.android.svoiceime.util.DictationUtils;
import com.samsung.phoebus.audio.AudioSessionBuilder;
import com.samsung.phoebus.audio.AudioSessionControl;
import com.samsung.phoebus.recognizer.IRequest;
import com.samsung.phoebus.recognizer.SttData;

import hosts.dict.CloudAsrServer;
import hosts.mic.WavMicrophone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

/** The older cloud path (raw PCM through SecDictationService); run inside `unshare -n` (port 443). */
@RunWith(RobolectricTestRunner.class)
public class SecCloudSttTest {

    @Test
    public void spokenWavBecomesPartialAndFinalText() throws Exception {
        HostProviders.install();
        HostProviders.setUpDevice();
        WavMicrophone mic = WavMicrophone.install("call");
        String host = DictationUtils.getBixbyEngineEndPoint(RuntimeEnvironment.getApplication());
        // The observer runs on the executor's thread while this thread reads the list afterwards,
        // so a copy-on-write list is used.
        List<SttData> results = new CopyOnWriteArrayList<>();
        try (CloudAsrServer server = CloudAsrServer.start()) {
            AudioSessionControl session = new AudioSessionBuilder().build();
            session.startSession();
            IRequest<SttData> request = IRequest.of(session.getAudioReader(), SecCloudStt.getFactory(
                    () -> GrpcChannel.getGrpcChannel(new ChannelInfoBuilder(host, 443).setEnabledTLS(true).build()),
                    Locale.US));
            request.setObserver(() -> results.add(request.getResult()));
            // run executes on a separate thread so this thread is free to poll the microphone and
            // the request.
            Executors.newSingleThreadExecutor().execute(request::run);
            // A single deadline, 30 s from here, bounds both waits together, not each one.
            long end = System.currentTimeMillis() + 30_000;
            while (!mic.isDone() && System.currentTimeMillis() < end) Thread.sleep(20);
            // The session is stopped only once the microphone has delivered its whole file or the
            // deadline has passed.
            session.stopSession();
            // The loop also ends early on an error, so the next assertion reports that error
            // instead of timing out.
            while (!request.isFinished() && request.getErrorResult() == null && System.currentTimeMillis() < end) {
                Thread.sleep(20);
            }
            assertEquals(null, request.getErrorResult());
        }
        // More than one result means at least one partial result came before the final one.
        assertTrue(results.size() > 1);
        assertFalse(results.get(0).isLast());
        SttData last = results.get(results.size() - 1);
        assertTrue(last.isLast());
        assertEquals("please call me tomorrow morning", last.getText());
    }
}
