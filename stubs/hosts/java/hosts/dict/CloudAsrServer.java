package hosts.dict;

import com.samsung.dict.analytics.AnalyticsRequest;
import com.samsung.dict.analytics.AnalyticsResponse;
import com.samsung.dict.asr2.Asr2Request;
import com.samsung.dict.asr2.Asr2Response;
import com.samsung.dict.asr2.AsrReady;
import com.samsung.dict.asr2.TranscriptionResult;
import com.samsung.dict.codec.AudioCodec;
import com.samsung.dict.healthCheck.ConnectionTestResponse;
import com.samsung.dict.healthCheck.HealthCheckRequest;
import com.samsung.dict.healthCheck.HealthCheckResponse;
import com.samsung.dict.healthCheck.ServiceType;
import com.samsung.dict.metrics.MetricsRequest;
import com.samsung.dict.metrics.MetricsResponse;
import com.samsung.dict.serverInfo.ServerInfoRequest;
import com.samsung.dict.serverInfo.ServerInfoResponse;
import com.samsung.dict.service.DictServiceGrpc;

import io.github.jaredmdobson.concentus.OpusDecoder;
import io.grpc.Server;
import io.grpc.Status;
import io.grpc.netty.shaded.io.grpc.netty.GrpcSslContexts;
import io.grpc.netty.shaded.io.grpc.netty.NettyServerBuilder;
import io.grpc.netty.shaded.io.netty.handler.ssl.SslContextBuilder;
import io.grpc.stub.StreamObserver;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.KeyManagerFactory;

/**
 * Stands in for the cloud recognition server: gRPC service dict.DictService on localhost:443 with
 * TLS (target/tls/server.p12, made by stubs/hosts/prepare.sh). Asr2Stream takes Init (language,
 * codec, sample rate) and the AudioData stream, hands the audio heard so far to Debian's
 * pocketsphinx about once a second for a partial result, and on end sends one final
 * TranscriptionResult (transcriptionCompleted) and closes the call; an abort closes it with no
 * result. A language with no pocketsphinx model is refused with INVALID_ARGUMENT.
 * SAMSUNG_OPUS audio is decoded with concentus. Each AudioData holds the Opus packets of one
 * chunk, each led by its length as two big-endian bytes; a payload those lengths do not tile is
 * taken as one bare packet. LINEAR16 is 16-bit little-endian PCM, used as is.
 * Usage: {@code try (CloudAsrServer server = CloudAsrServer.start()) { ... }}; close() drops any
 * call still open, as a lost network would.
 */
public final class CloudAsrServer extends DictServiceGrpc.DictServiceImplBase implements AutoCloseable {
    private static final String MODELS = "/usr/share/pocketsphinx/model/";
    private static final String KEYSTORE = "target/tls/server.p12";
    private static final char[] PASSWORD = "changeit".toCharArray();

    private final Server server;

    private CloudAsrServer() throws Exception {
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(KEYSTORE)) {
            keyStore.load(in, PASSWORD);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, PASSWORD);
        server = NettyServerBuilder.forAddress(new InetSocketAddress(InetAddress.getLoopbackAddress(), 443))
                .sslContext(GrpcSslContexts.configure(SslContextBuilder.forServer(kmf)).build())
                .addService(this).build().start();
    }

    public static CloudAsrServer start() throws Exception {
        return new CloudAsrServer();
    }

    @Override
    public void close() {
        server.shutdownNow();
        try {
            // the port is free again only once the server has terminated
            server.awaitTermination(10, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public StreamObserver<Asr2Request> asr2Stream(StreamObserver<Asr2Response> out) {
        return new Session(out);
    }

    /** One Asr2Stream call; recognition and every answer run in order on its own thread. */
    private static final class Session implements StreamObserver<Asr2Request> {
        private final StreamObserver<Asr2Response> out;
        private final ExecutorService worker = Executors.newSingleThreadExecutor();
        private final ByteArrayOutputStream pcm = new ByteArrayOutputStream();
        private String language;
        private int rate;
        private OpusDecoder opus;
        private int heardAtLastPartial;
        private boolean partialPending;
        private boolean ended;
        private boolean aborted;

        Session(StreamObserver<Asr2Response> out) {
            this.out = out;
        }

        @Override
        public synchronized void onNext(Asr2Request request) {
            if (ended) return;
            try {
                switch (request.getTypeCase()) {
                    case INITEVENT:
                        init(request.getInitEvent());
                        break;
                    case AUDIODATAEVENT:
                        audio(request.getAudioDataEvent());
                        break;
                    case ABORTSESSIONEVENT:
                        aborted = true;
                        finish(() -> out.onCompleted());
                        break;
                    default:
                        throw Status.INVALID_ARGUMENT.withDescription("empty request").asException();
                }
            } catch (Exception e) {
                aborted = true;
                finish(() -> out.onError(failure(e)));
            }
        }

        private void init(Asr2Request.Init init) throws Exception {
            Asr2Request.AudioParams params = init.getSpeechToText().getAudioParams();
            language = init.getLanguage().toLowerCase(Locale.ROOT);
            rate = params.getSampleRateHertz();
            if (language.isEmpty() || !new File(MODELS + language).isDirectory()) {
                throw Status.INVALID_ARGUMENT.withDescription("no model for language " + init.getLanguage()).asException();
            }
            if (params.getCodec() == AudioCodec.SAMSUNG_OPUS) {
                opus = new OpusDecoder(rate, 1);
            } else if (params.getCodec() != AudioCodec.LINEAR16) {
                throw Status.INVALID_ARGUMENT.withDescription("unsupported codec " + params.getCodecValue()).asException();
            }
            worker.execute(() -> out.onNext(Asr2Response.newBuilder().setAsrReady(AsrReady.getDefaultInstance()).build()));
        }

        private void audio(Asr2Request.AudioData data) throws Exception {
            if (language == null) {
                throw Status.FAILED_PRECONDITION.withDescription("audio before init").asException();
            }
            byte[] bytes = data.getAudioData().toByteArray();
            if (opus == null) {
                pcm.write(bytes);
            } else {
                decodeOpus(bytes);
            }
            if (data.getEnd()) {
                byte[] all = pcm.toByteArray();
                finish(() -> {
                    try {
                        send(recognize(all), true);
                        out.onCompleted();
                    } catch (RuntimeException e) {
                        out.onError(failure(e));
                    }
                });
            } else if (!partialPending && pcm.size() - heardAtLastPartial >= rate * 2) {
                // About a second of new audio: recognize what is heard so far.
                partialPending = true;
                heardAtLastPartial = pcm.size();
                byte[] sofar = pcm.toByteArray();
                worker.execute(() -> {
                    String text = recognize(sofar);
                    synchronized (this) {
                        partialPending = false;
                        if (aborted) return;
                    }
                    if (!text.isEmpty()) send(text, false);
                });
            }
        }

        private void decodeOpus(byte[] bytes) throws Exception {
            int at = 0;
            while (at + 2 <= bytes.length) {
                at += 2 + (((bytes[at] & 0xff) << 8) | (bytes[at + 1] & 0xff));
            }
            short[] samples = new short[rate * 120 / 1000];
            if (at != bytes.length) {
                decodePacket(bytes, 0, bytes.length, samples);
                return;
            }
            for (at = 0; at < bytes.length; ) {
                int length = ((bytes[at] & 0xff) << 8) | (bytes[at + 1] & 0xff);
                decodePacket(bytes, at + 2, length, samples);
                at += 2 + length;
            }
        }

        private void decodePacket(byte[] bytes, int offset, int length, short[] samples) throws Exception {
            int count = opus.decode(bytes, offset, length, samples, 0, samples.length, false);
            for (int i = 0; i < count; i++) {
                pcm.write(samples[i]);
                pcm.write(samples[i] >> 8);
            }
        }

        /** Ends the session: no more requests are taken and pending partials are dropped. */
        private synchronized void finish(Runnable last) {
            ended = true;
            worker.execute(last);
            worker.shutdown();
        }

        private static Exception failure(Exception e) {
            Status status = Status.fromThrowable(e);
            return (status.getDescription() == null ? status.withDescription(e.toString()) : status).asException();
        }

        private void send(String text, boolean completed) {
            out.onNext(Asr2Response.newBuilder().setTranscriptionResult(TranscriptionResult.newBuilder()
                    .setFormattedTranscription(TranscriptionResult.FormattedTranscription.newBuilder()
                            .setForClientDisplay(TranscriptionResult.FormattedTranscription.Transcription.newBuilder()
                                    .setText(text)))
                    .setTranscriptionCompleted(completed)).build());
        }

        /** Runs pocketsphinx on 16-bit little-endian PCM; its hypotheses, one a line, joined. */
        private String recognize(byte[] audio) {
            Path raw = null;
            try {
                raw = Files.createTempFile("asr", ".raw");
                Files.write(raw, audio);
                String model = MODELS + language + "/";
                Process process = new ProcessBuilder("pocketsphinx_continuous", "-infile", raw.toString(),
                        "-samprate", String.valueOf(rate), "-hmm", model + language, "-lm", model + language + ".lm.bin",
                        "-dict", model + "cmudict-" + language + ".dict", "-logfn", "/dev/null")
                        .redirectError(ProcessBuilder.Redirect.DISCARD).start();
                String text = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
                process.waitFor();
                return text.trim().replaceAll("\\s+", " ");
            } catch (InterruptedException e) {
                // The call is gone (onError); nobody waits for this text.
                return "";
            } catch (IOException e) {
                throw new IllegalStateException("pocketsphinx failed", e);
            } finally {
                if (raw != null) raw.toFile().delete();
            }
        }

        @Override
        public synchronized void onError(Throwable t) {
            // The client cancelled the call or its connection dropped: nothing more to answer.
            ended = true;
            aborted = true;
            worker.shutdownNow();
        }

        @Override
        public void onCompleted() {
            // The client never half-closes; the call ends on end or abort.
        }
    }

    @Override
    public void healthCheck(HealthCheckRequest request, StreamObserver<HealthCheckResponse> out) {
        ConnectionTestResponse.Builder test = ConnectionTestResponse.newBuilder().setConnectionTestId(UUID.randomUUID().toString());
        for (int service : request.getConnectionTestRequest().getServicesValueList()) {
            test.addResults(ConnectionTestResponse.ConnectionResult.newBuilder().setConnectionResultResponse(
                    ConnectionTestResponse.ConnectionResultResponse.newBuilder().setServiceValue(service)
                            .setOk(ServiceType.forNumber(service) != null)));
        }
        out.onNext(HealthCheckResponse.newBuilder().setConnectionTestResponse(test).build());
        out.onCompleted();
    }

    @Override
    public void serverInfo(ServerInfoRequest request, StreamObserver<ServerInfoResponse> out) {
        out.onNext(ServerInfoResponse.newBuilder().setServerVersion(getClass().getSimpleName())
                .setProtobufDefVersion(DictServiceGrpc.SERVICE_NAME).build());
        out.onCompleted();
    }

    @Override
    public void metrics(MetricsRequest request, StreamObserver<MetricsResponse> out) {
        out.onNext(MetricsResponse.getDefaultInstance());
        out.onCompleted();
    }

    @Override
    public void analytics(AnalyticsRequest request, StreamObserver<AnalyticsResponse> out) {
        out.onNext(AnalyticsResponse.getDefaultInstance());
        out.onCompleted();
    }
}
