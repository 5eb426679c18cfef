/*
 * Builds the protobuf Asr2Request messages for a streaming recognition session. These are an Init
 * message with language, ramp code, audio format and options, audio data chunks, an end marker and
 * an abort event. Each factory wraps a single event in a new Asr2Request. The only state shared
 * between calls is the date formatter used for conversation ids.
 */
package com.samsung.android.recognizer.cloudstt;

import android.support.annotation.NonNull;

import com.google.protobuf.ByteString;
import com.samsung.dict.asr2.Asr2Request;
import com.samsung.dict.codec.AudioCodec;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

public class RequestCreator {

    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyyMMdd'T'HHmmss.SSS'Z'", Locale.US);

    static {
        // The zone is set to UTC so that the literal 'Z' suffix in the pattern matches the actual
        // zone of the timestamp.
        DATE_FORMAT.setTimeZone(TimeZone.getTimeZone("UTC"));
    }


    public static Asr2Request createAbortSessionEvent() {
        Asr2Request.AbortSession event = Asr2Request.AbortSession.newBuilder().build();
        Asr2Request request = Asr2Request.newBuilder().setAbortSessionEvent(event).build();

        return request;
    }

    public static Asr2Request createAsr2Meta(Locale locale, String id, AudioCodec codec, int rate) {
        // The short form uses an empty extra string, turns the profanity filter off and passes 0
        // as the timeout.
        return createAsr2Meta(locale, id, codec, rate, "", false, 0);
    }

    public static Asr2Request createAsr2Meta(Locale locale, String id, AudioCodec codec, int rate, String extra, boolean profanity, long timeout) {
        String conversationId = createConversationId();

        Asr2Request.SpeechToText speechToText = Asr2Request.SpeechToText.newBuilder()
                .setAudioParams(getAudioParams(codec, rate))
                .build();

        Asr2Request.Init.Builder initBuilder = Asr2Request.Init.newBuilder()
                .setConversationId(conversationId)
                .setLanguage(locale.toLanguageTag())
                .setRampcode(id)
                .setSpeechToText(speechToText)
                .setProfanityFilter(profanity)
                .setRequestId(timeout);

        // Protobuf string setters throw NullPointerException on null, so a null extra leaves the
        // client log field unset instead.
        if (extra != null) {
            initBuilder.setClientLogJson(extra);
        }

        Asr2Request.Init init = initBuilder.build();

        Asr2Request request = Asr2Request.newBuilder().setInitEvent(init).build();

        return request;
    }

    public static Asr2Request createAudioDataEvent(@NonNull byte[] bytes) {
        Asr2Request.AudioData data = Asr2Request.AudioData.newBuilder()
                .setAudioData(ByteString.copyFrom(bytes))
                .setEnd(false)
                .build();

        Asr2Request request = Asr2Request.newBuilder().setAudioDataEvent(data).build();

        return request;
    }

    private static String createConversationId() {
        // The id is "tr-", a UTC timestamp to the millisecond, a dash, and the first 8 characters
        // of a random UUID, which are hex digits taken before its first dash.
        return "tr" + "-" + DATE_FORMAT.format(new Date()) + "-" + UUID.randomUUID().toString().substring(0, 8);
    }

    public static Asr2Request createEndEvent() {
        // The end event carries no audio bytes and only sets the end flag.
        Asr2Request.AudioData data = Asr2Request.AudioData.newBuilder()
                .setEnd(true)
                .build();

        Asr2Request request = Asr2Request.newBuilder().setAudioDataEvent(data).build();

        return request;
    }

    private static Asr2Request.AudioParams getAudioParams(AudioCodec codec, int rate) {
        Asr2Request.AudioParams audioParams = Asr2Request.AudioParams.newBuilder()
                .setCodec(codec)
                .setSampleRateHertz(rate)
                .build();
        return audioParams;
    }
}
