/*
 * Streams audio to a remote dictation service over a gRPC bidirectional stream and delivers its
 * transcriptions to registered listeners. start() opens the stream and sends a metadata request
 * built from the RecognizerConfig. sendAsrData encodes each short[] chunk with the Opus or PCM
 * encoder into an audio event. end() or cancel() sends a closing or abort event and releases the
 * encoder and any PCM dump. Server replies reach mStreamObserver, which passes completed
 * transcriptions to the final listener and the rest to the partial listener, and clears mIsWorking
 * on error or completion. convert() and convertPlainText() wrap this recognizer so results reach
 * callers as SttData or plain strings.
 */
package com.samsung.android.recognizer.cloudstt;

import android.os.Build;
import android.support.annotation.Nullable;

import com.samsung.android.recognizer.cloudstt.data.AsrData;
import com.samsung.android.recognizer.cloudstt.encode.IEncoder;
import com.samsung.android.recognizer.cloudstt.encode.OpusEncoder;
import com.samsung.android.recognizer.cloudstt.encode.PcmEncoder;
import com.samsung.dict.asr2.Asr2Request;
import com.samsung.dict.asr2.Asr2Response;
import com.samsung.dict.asr2.TranscriptionResult;
import com.samsung.dict.codec.AudioCodec;
import com.samsung.dict.service.DictServiceGrpc;
import com.samsung.phoebus.audio.AudioReader;
import com.samsung.phoebus.data.SttConfiguration;
import com.samsung.phoebus.recognizer.RecognizerConfig;
import com.samsung.phoebus.recognizer.SttData;
import com.samsung.phoebus.recognizer.SttRecognizerConverter;
import com.samsung.phoebus.recognizer.SyncData;
import com.samsung.phoebus.utils.FileUtil;
import com.samsung.phoebus.utils.GlobalConstant;
import com.samsung.phoebus.utils.PcmDump;
import com.samsung.phoebus.utils.PhLog;

import io.grpc.ManagedChannel;
import io.grpc.stub.StreamObserver;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import org.json.JSONException;
import org.json.JSONObject;

public class SecCloudRecognizerImpl extends SecCloudRecognizer<Asr2Response> {
    private static final String TAG = "SecCloudRecognizer";
    private static final String KEY_MODEL = "CLIENTLOG_MODEL";
    private static final String KEY_OS = "CLIENTLOG_OS";
    private static final String KEY_SDK_VERSION = "CLIENTLOG_APP_VERSION";
    private static final String KEY_CLIENT_TYPE = "CLIENTLOG_CLIENT_TYPE";
    private static final String KEY_CALLER_APP = "CLIENTLOG_CALLER_APP";
    private static final String SERVICE_ID_HEADER = "Bixby-Service-Id";
    private final DictServiceGrpc.DictServiceStub mStub;
    private final IEncoder mEncoder;
    /**
     * Read once from the config; when true, each start() opens a new dump file that sendAsrData
     * fills with the raw samples.
     */
    private final boolean mSavePcm;
    private ManagedChannel mChannel;
    /**
     * Assigned by each start(); sendRequest writes to it, so end, cancel and sendAsrData need a
     * prior start().
     */
    private StreamObserver<Asr2Request> mStream;
    private Consumer<Asr2Response> mPartialListener;
    private Consumer<Asr2Response> mFinalListener;
    private Consumer<String> mErrorListener;
    private Locale mLocale;
    /**
     * Set by start() and cleared by cancel(), onError and onCompleted, but not by end(), which
     * waits for the server to finish the stream; isIdle() reports its negation.
     */
    private boolean mIsWorking = false;
    /**
     * Time in milliseconds at the last start(); names the PCM dump file and is sent in the
     * metadata request.
     */
    private long mRequestId = 0;

    /**
     * Built lazily on the first getOpenLogger call and reused for every later session.
     */
    private JSONObject mOpenLog;
    private PcmDump mPcmDump;
    private AudioReader mAudioReader;
    private final RecognizerConfig mConfig;

    /**
     * Prefers the tokenized text and falls back to the plain text when that is null or empty; the
     * server's completion flag becomes the final flag of the AsrData.
     */
    private static final Function<Asr2Response, SttData> mapper =
            response -> {
                TranscriptionResult.FormattedTranscription.Transcription t = response.getTranscriptionResult().getFormattedTranscription().getForClientDisplay();
                String text = t.getTokenizedText();
                if (text == null || text.isEmpty()) {
                    text = t.getText();
                }
                String timingInfo = t.getTimingInfo();
                if (response.getTranscriptionResult().getTranscriptionCompleted()) {
                    return new AsrData(text, timingInfo, true);
                } else {
                    return new AsrData(text, timingInfo, false);
                }
            };
    /**
     * Same text choice as mapper, but a null result becomes "" so callers always get a string.
     */
    private static final Function<Asr2Response, String> stringMapper =
            response -> {
                TranscriptionResult.FormattedTranscription.Transcription t = response.getTranscriptionResult().getFormattedTranscription().getForClientDisplay();
                String text = t.getTokenizedText();
                if (text == null || text.isEmpty()) {
                    text = t.getText();
                }
                return Optional.ofNullable(text).orElse("");
            };

    /**
     * Builds a config with only the locale set, so the other settings keep the builder's defaults.
     */
    public SecCloudRecognizerImpl(Supplier<ManagedChannel> channelFactory, Locale locale) {
        this(channelFactory, new RecognizerConfig.Builder().setLocale(locale).build());
    }

    /**
     * The channel is fetched once per instance; the service id is attached as call credentials, so
     * every call made through mStub carries it as metadata.
     */
    public SecCloudRecognizerImpl(Supplier<ManagedChannel> channelFactory, RecognizerConfig config) {
        PhLog.i(TAG, "SecCloudRecognizer construct @ " + this.hashCode());

        mChannel = channelFactory.get();
        Map<String, String> metadata = getMetadata(config);
        MetadataCredentials credentials = new MetadataCredentials();
        credentials.setMetadata(metadata);

        mStub = DictServiceGrpc.newStub(mChannel)
                .withCallCredentials(credentials);

        mConfig = config;
        // Only OPUS picks the Opus encoder; any other codec value falls back to PCM.
        mEncoder = (config.getAudioCodec() == RecognizerConfig.AudioCodec.OPUS) ? new OpusEncoder() : new PcmEncoder();
        mSavePcm = config.isSavePcm();

        init(config.getLocale());

        PhLog.i(TAG, "constructor :: " + mChannel + ", " + mStub);
    }

    /**
     * The dump file is named after the request id in a temporary "CloudStt" folder, so each
     * session writes its own file.
     */
    private PcmDump createPcmDump(long requestId) {
        PcmDump pcmDump = new PcmDump();
        File folder = FileUtil.getTemporaryFolder(GlobalConstant.getGlobalLocaleContext(), "CloudStt");
        String name = Long.toString(requestId);
        pcmDump.openFile(folder, name);
        return pcmDump;
    }

    /**
     * PCM maps to LINEAR16 and every other value to SAMSUNG_OPUS, the codec announced in the
     * metadata request.
     */
    private AudioCodec getAudioCodec(RecognizerConfig.AudioCodec codec) {
        return ((codec == RecognizerConfig.AudioCodec.PCM) ? AudioCodec.LINEAR16 : AudioCodec.SAMSUNG_OPUS);
    }

    private Map<String, String> getMetadata(RecognizerConfig config) {
        Map<String, String> meta = new HashMap<>();
        meta.put(SERVICE_ID_HEADER, config.getServiceId());
        return meta;
    }

    /**
     * One observer serves every session of this instance, so listeners set here apply to whichever
     * stream is current.
     */
    private final StreamObserver<Asr2Response> mStreamObserver = new StreamObserver<Asr2Response>() {
        @Override
        public void onNext(Asr2Response response) {
            PhLog.d(TAG, "onNext :: " + response.getTypeCase().name());

            PhLog.secure(TAG, "onNext :: " + response);

            // Other response types are only logged.
            if (response.getTypeCase() == Asr2Response.TypeCase.TRANSCRIPTIONRESULT) {
                if (response.getTranscriptionResult().getTranscriptionCompleted())
                    Optional.ofNullable(mFinalListener).ifPresent(listener -> listener.accept(response));
                else
                    Optional.ofNullable(mPartialListener).ifPresent(listener -> listener.accept(response));
            }
        }

        @Override
        public void onError(Throwable t) {
            String message = t.getMessage();
            PhLog.e(TAG, "onError :: " + message);
            t.printStackTrace();
            Optional.ofNullable(mErrorListener).ifPresent(listener -> listener.accept(t.getMessage()));
            if (message != null && message.trim().endsWith("overflow")) {
                PhLog.e(TAG, "Got overflow error. This channel should not be used anymore.");
                // An overflow leaves the channel unusable, so force it back to idle.
                Optional.ofNullable(mChannel).ifPresent(ManagedChannel::enterIdle);
            }
            // Clearing the flag lets the next start() open a fresh stream and makes isIdle() true.
            mIsWorking = false;
        }

        @Override
        public void onCompleted() {
            PhLog.e(TAG, " onCompleted :: ");
            // A normal server close ends the session that end() began.
            mIsWorking = false;
        }
    };

    private void releaseEncoder() {
        mEncoder.release();
    }

    /**
     * Works whether or not a dump was opened; nulling the field stops later sendAsrData calls from
     * writing to the closed file.
     */
    private void releasePcmDump() {
        Optional.ofNullable(mPcmDump).ifPresent(PcmDump::closeFile);
        mPcmDump = null;
    }

    /**
     * Init events are logged a second time at info level.
     */
    private void sendRequest(Asr2Request request) {
        PhLog.e(TAG, "sendRequest :: " + request);
        if (request.getTypeCase().equals(Asr2Request.TypeCase.INITEVENT)) {
            PhLog.i(TAG, "sendRequest :: " + request);
        }
        mStream.onNext(request);
    }

    /**
     * Collects device model, Android API level, SDK version label, client type and caller app into
     * JSON; if a put throws, the error is logged and the partly filled object is still returned.
     */
    private String getOpenLogger(RecognizerConfig config) {
        String clientType = config.getClientType();
        String callerApp = config.getCallerApp();
        if (mOpenLog == null) {
            mOpenLog = new JSONObject();
            try {
                mOpenLog.put(KEY_MODEL, Build.MODEL);
                mOpenLog.put(KEY_OS, "Android_" + Build.VERSION.SDK_INT);
                mOpenLog.put(KEY_SDK_VERSION, "SecCloudStt_2.0.40");
                mOpenLog.put(KEY_CLIENT_TYPE, clientType);
                mOpenLog.put(KEY_CALLER_APP, callerApp);
            } catch (JSONException e) {
                PhLog.e(TAG, e.getMessage());
            }
        }
        return mOpenLog.toString();
    }

    /**
     * Stored so the convert() wrappers can link SyncData results to it.
     */
    @Override
    public AudioReader attachAudioReader(AudioReader reader) {
        mAudioReader = reader;
        return reader;
    }

    /**
     * Unlike end(), clears mIsWorking at once instead of waiting for the server to close the
     * stream.
     */
    @Override
    public void cancel() {
        PhLog.i(TAG, "cancel :: ");
        sendRequest(RequestCreator.createAbortSessionEvent());
        releaseEncoder();
        releasePcmDump();
        mIsWorking = false;
    }

    @Override
    public SttRecognizerConverter<Asr2Response, SttData> convert() {
        // The wrappers read mAudioReader when each result arrives, so a reader attached after
        // listener registration is still linked.
        return new SttRecognizerConverter<Asr2Response, SttData>(this, mapper) {
            @Override
            public void setFinalASRResponseListener(Consumer<SttData> listener) {
                super.setFinalASRResponseListener(data -> {
                    if (data instanceof SyncData) {
                        ((SyncData) data).linkAudioReader(mAudioReader);
                    }
                    listener.accept(data);
                });
            }

            @Override
            public void setStreamingASRResponseListener(Consumer<SttData> listener) {
                super.setStreamingASRResponseListener(data -> {
                    if (data instanceof SyncData) {
                        ((SyncData) data).linkAudioReader(mAudioReader);
                    }
                    listener.accept(data);
                });
            }
        };
    }

    @Override
    SttRecognizerConverter<Asr2Response, String> convertPlainText() {
        return new SttRecognizerConverter<>(this, stringMapper);
    }

    /**
     * mIsWorking stays true until onCompleted or onError, so start() is a no-op until the server
     * closes the stream.
     */
    @Override
    public void end() {
        PhLog.i(TAG, "end :: ");
        sendRequest(RequestCreator.createEndEvent());
        releaseEncoder();
        releasePcmDump();
    }

    @Override
    public long getRequestId() {
        return mRequestId;
    }

    @Override
    public void init(Locale locale) {
        mLocale = locale;
    }

    @Override
    public boolean isIdle() {
        return !mIsWorking;
    }

    @Override
    public Locale getLocale() {
        return mLocale;
    }

    /**
     * Only logs; the channel and stub are left as they are.
     */
    @Override
    public void release() {
        PhLog.i(TAG, "release");
    }

    /**
     * Throws IllegalAccessError unless start() has run; a null chunk is silently skipped.
     */
    @Override
    public void sendAsrData(short[] data) {
        PhLog.i(TAG, "sendAsrData :: " + mIsWorking + ", " + data);

        if (!mIsWorking) {
            throw new IllegalAccessError("Can not send audio, Recognizer is NOT working, start first");
        }

        if (data != null) {
            byte[] bytes = mEncoder.encode(data);
            sendRequest(RequestCreator.createAudioDataEvent(bytes));

            Optional.ofNullable(mPcmDump).ifPresent(d -> d.writeData(data));
        }
    }

    @Override
    public void setFinalASRResponseListener(Consumer<Asr2Response> listener) {
        mFinalListener = listener;
    }

    @Override
    public void setOnErrorListener(Consumer<String> listener) {
        mErrorListener = listener;
    }

    @Override
    public void setStreamingASRResponseListener(Consumer<Asr2Response> listener) {
        mPartialListener = listener;
    }

    /**
     * Returns at once while a session runs; otherwise it resets the encoder, stamps a new request
     * id, opens the optional dump, marks the session working and opens a stream whose first
     * request is the metadata, ahead of any audio from sendAsrData.
     */
    @Override
    public void start() {
        PhLog.i(TAG, "start :: " + mIsWorking + " @ " + this.hashCode());
        if (mIsWorking) {
            return;
        }

        mEncoder.init();

        mRequestId = System.currentTimeMillis();
        if (mSavePcm) {
            mPcmDump = createPcmDump(mRequestId);
        }

        mIsWorking = true;
        mStream = mStub.asr2Stream(mStreamObserver);

        PhLog.i(TAG, "start :: " + mStream);

        sendRequest(
                RequestCreator.createAsr2Meta(
                        mLocale,
                        mConfig.getRampCode(),
                        getAudioCodec(mConfig.getAudioCodec()),
                        16000,
                        getOpenLogger(mConfig),
                        mConfig.isCensored(),
                        mRequestId
                )
        );
    }

    /**
     * The configuration and context supplier are not used; this behaves like start().
     */
    @Override
    public void start(@Nullable SttConfiguration configuration, @Nullable Supplier<Map<String, Set<String>>> contextsSupplier) {
        start();
    }
}
