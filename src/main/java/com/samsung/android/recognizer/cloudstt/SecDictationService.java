/*
 * Runs one dictation stream at a time over gRPC. start opens a bidirectional asr2Stream and sends
 * a metadata request with the given locale, the fixed "mobile" ramp code and the LINEAR16 codec.
 * sendAudio forwards raw byte chunks, and end sends the end event. Replies come through
 * mResponseObserver, which turns each transcription result into AsrData and passes it to the final
 * or partial listener according to its completion flag. mIsWorking gates start and sendAudio, and
 * only end clears it.
 */
package com.samsung.android.recognizer.cloudstt;

import com.samsung.android.recognizer.cloudstt.data.AsrData;
import com.samsung.dict.asr2.Asr2Request;
import com.samsung.dict.asr2.Asr2Response;
import com.samsung.dict.codec.AudioCodec;
import com.samsung.dict.service.DictServiceGrpc;
import com.samsung.phoebus.utils.PhLog;

import io.grpc.ManagedChannel;
import io.grpc.stub.StreamObserver;

import java.util.Locale;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Supplier;

@Deprecated
public class SecDictationService {
    public static final String DEFAULT_SERVER_RAMPCODE = "mobile";
    private static final String TAG = "SecDictationService";
    private final ManagedChannel mChannel;
    private final DictServiceGrpc.DictServiceStub mStub;
    private StreamObserver<Asr2Request> mStream;
    private Consumer<AsrData> mPartialListener;
    private Consumer<AsrData> mFinalListener;
    private Consumer<String> mErrorListener;
    /**
     * Set only by start and cleared only by end; neither onError nor onCompleted resets it.
     */
    private boolean mIsWorking = false;

    public SecDictationService(Supplier<ManagedChannel> channelFactory) {
        mChannel = channelFactory.get();
        mStub = DictServiceGrpc.newStub(mChannel);

        PhLog.d(TAG, "constructor :: " + mChannel + ", " + mStub);
    }

    /**
     * getState(false) reads the channel state for the log without asking the channel to connect.
     */
    private void sendRequest(Asr2Request request) {
        if (request.getTypeCase().equals(Asr2Request.TypeCase.INITEVENT)) {
            PhLog.d(TAG, "sendRequest :: " + request);
        }
        PhLog.d(TAG, "sendRequest :: " + request.getTypeCase() + ", ChannelState ::" + mChannel.getState(false));
        mStream.onNext(request);
    }

    /**
     * Marks the service idle right after sending the end event, without waiting for the server to
     * close; always returns true.
     */
    public boolean end() {
        PhLog.d(TAG, "end :: ");

        sendRequest(RequestCreator.createEndEvent());
        mIsWorking = false;
        return true;
    }

    public boolean isWorking() {
        return mIsWorking;
    }

    /**
     * getState(true) asks the channel to begin connecting if it is idle, so a later start can skip
     * some connection setup.
     */
    public void prepare() {
        PhLog.d(TAG, "prepare");
        mChannel.getState(true);
    }

    /**
     * Throws IllegalAccessError unless start has run and end has not.
     */
    public void sendAudio(byte[] data) {
        if (!mIsWorking)
            throw new IllegalAccessError("Can not send audio, Service is NOT working, start first");

        sendRequest(RequestCreator.createAudioDataEvent(data));
    }

    public void setFinalASRResponseListener(Consumer<AsrData> listener) {
        mFinalListener = listener;
    }

    public void setOnErrorListener(Consumer<String> listener) {
        mErrorListener = listener;
    }

    public void setStreamingASRResponseListener(Consumer<AsrData> listener) {
        mPartialListener = listener;
    }

    /**
     * Returns false without sending anything while a session is active; otherwise it opens a new
     * stream, sends the metadata first and returns true.
     */
    public boolean start(Locale locale) {
        PhLog.d(TAG, "start :: " + locale + ", " + mIsWorking);

        if (mIsWorking) {
            return false;
        }

        mIsWorking = true;
        mStream = mStub.asr2Stream(mResponseObserver);

        PhLog.d(TAG, "start :: " + mStream);

        sendRequest(RequestCreator.createAsr2Meta(locale, DEFAULT_SERVER_RAMPCODE, AudioCodec.LINEAR16, 16000));

        return mIsWorking;
    }

    /**
     * Shared by every stream this service opens.
     */
    private StreamObserver mResponseObserver = new StreamObserver<Asr2Response>() {
        @Override
        public void onNext(Asr2Response response) {
            PhLog.d(TAG, "onNext :: " + response);
            if (response.getTypeCase() == Asr2Response.TypeCase.TRANSCRIPTIONRESULT) {
                // Uses only the plain text, unlike SecCloudRecognizerImpl, which prefers the
                // tokenized text.
                String text = response.getTranscriptionResult().getFormattedTranscription().getForClientDisplay().getText();
                String timingInfo = response.getTranscriptionResult().getFormattedTranscription().getForClientDisplay().getTimingInfo();
                if (response.getTranscriptionResult().getTranscriptionCompleted())
                    Optional.ofNullable(mFinalListener).ifPresent(listener -> listener.accept(new AsrData(text, timingInfo, true)));
                else
                    Optional.ofNullable(mPartialListener).ifPresent(listener -> listener.accept(new AsrData(text, timingInfo, false)));
            }
        }

        @Override
        public void onError(Throwable throwable) {
            PhLog.e(TAG, "onError :: " + throwable.getMessage());
            throwable.printStackTrace();
            // mIsWorking stays true after an error, so start keeps returning false until end is
            // called.
            Optional.ofNullable(mErrorListener).ifPresent(listener -> listener.accept(throwable.getMessage()));
        }

        @Override
        public void onCompleted() {
            PhLog.e(TAG, "onCompleted :: ");
        }
    };
}
