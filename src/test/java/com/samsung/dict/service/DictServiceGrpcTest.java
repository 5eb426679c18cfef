/*
 * Runs an in-process gRPC server with a stub speech service and drives its bidirectional
 * asr2Stream from a client stub, checking both the responses and that the call ends. The stub's
 * per-call observer adds up audio bytes and replies after each audio event. The test sends an init
 * event, one 640-byte audio event and an end event, collects the response texts, and waits on a
 * future that the client observer completes. Server and channel share one in-process name, are
 * built fresh before each test and are shut down after it.
 */
package com.samsung.dict.service;

import static org.junit.Assert.assertEquals;

import com.google.protobuf.ByteString;
import com.samsung.dict.asr2.Asr2Request;
import com.samsung.dict.asr2.Asr2Response;
import com.samsung.dict.asr2.TranscriptionResult;

import io.grpc.ManagedChannel;
import io.grpc.Server;
import io.grpc.inprocess.InProcessChannelBuilder;
import io.grpc.inprocess.InProcessServerBuilder;
import io.grpc.stub.StreamObserver;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class DictServiceGrpcTest {

    /** Counts the audio bytes: a partial per AudioData event, a final on end, then it ends the call. */
    private static class CountingService extends DictServiceGrpc.DictServiceImplBase {
        @Override
        public StreamObserver<Asr2Request> asr2Stream(StreamObserver<Asr2Response> out) {
            return new StreamObserver<Asr2Request>() {
                // Running byte total for one call; each call to asr2Stream creates its own
                // observer, so totals never mix between calls.
                int bytes;

                @Override
                public void onNext(Asr2Request request) {
                    // Init and other non-audio events get no reply, so the test's init event adds
                    // nothing to the collected texts.
                    if (request.getTypeCase() != Asr2Request.TypeCase.AUDIODATAEVENT) return;
                    // An event with no audio adds a size of 0, so the end event leaves the total
                    // at 640.
                    bytes += request.getAudioDataEvent().getAudioData().size();
                    boolean end = request.getAudioDataEvent().getEnd();
                    // The reply text is the running total, so the end event answers "640" with
                    // completed set, which the client turns into "640 final".
                    out.onNext(Asr2Response.newBuilder().setTranscriptionResult(TranscriptionResult.newBuilder()
                            .setText(String.valueOf(bytes)).setTranscriptionCompleted(end)).build());
                    // The server ends the call on the end flag alone; the client's own onCompleted
                    // is ignored.
                    if (end) out.onCompleted();
                }

                @Override
                public void onError(Throwable t) {
                }

                @Override
                public void onCompleted() {
                }
            };
        }
    }

    private Server server;
    private ManagedChannel channel;

    @Before
    public void setUp() throws Exception {
        // The shared name "dict" links this server to the channel below; directExecutor runs
        // handlers on the thread that delivers each message.
        server = InProcessServerBuilder.forName("dict").directExecutor().addService(new CountingService()).build().start();
        channel = InProcessChannelBuilder.forName("dict").directExecutor().build();
    }

    @After
    public void tearDown() {
        // shutdownNow cancels any call still open, so a test that fails midway leaves nothing
        // running.
        channel.shutdownNow();
        server.shutdownNow();
    }

    @Test
    public void asr2StreamGivesPartialsThenAFinalAndEnds() throws Exception {
        // A thread-safe list, since responses are added from the transport's thread rather than
        // the test thread.
        List<String> texts = new CopyOnWriteArrayList<>();
        CompletableFuture<Boolean> done = new CompletableFuture<>();
        StreamObserver<Asr2Request> requests = DictServiceGrpc.newStub(channel).asr2Stream(new StreamObserver<Asr2Response>() {
            @Override
            public void onNext(Asr2Response response) {
                TranscriptionResult result = response.getTranscriptionResult();
                texts.add(result.getText() + (result.getTranscriptionCompleted() ? " final" : ""));
            }

            @Override
            public void onError(Throwable t) {
                done.completeExceptionally(t);
            }

            @Override
            public void onCompleted() {
                done.complete(true);
            }
        });
        requests.onNext(Asr2Request.newBuilder().setInitEvent(Asr2Request.Init.newBuilder().setLanguage("en-US")).build());
        requests.onNext(Asr2Request.newBuilder().setAudioDataEvent(Asr2Request.AudioData.newBuilder()
                .setAudioData(ByteString.copyFrom(new byte[640]))).build());
        // The client never half-closes: the end event alone must end the call.
        requests.onNext(Asr2Request.newBuilder().setAudioDataEvent(Asr2Request.AudioData.newBuilder().setEnd(true)).build());
        // Waits at most 5 s; a call that never completes throws a timeout, and an onError makes
        // get throw instead of returning true.
        assertEquals(true, done.get(5, TimeUnit.SECONDS));
        assertEquals(List.of("640", "640 final"), texts);
    }
}
