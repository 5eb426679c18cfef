package com.samsung.phoebus.recognizer;

import android.support.annotation.Nullable;

import com.samsung.phoebus.audio.AudioReader;
import com.samsung.phoebus.data.SttConfiguration;
import com.samsung.phoebus.utils.LogDog;

import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;
import java.util.function.Supplier;

public interface ISttRecognizer<T> {

    /**
     * Init recognizer for the given locale
     *
     * @param locale
     */
    void init(Locale locale);

    /**
     * Starts recognition with the given configuration
     *
     * @param config
     * @param dispatcherInfoSupplier
     */
    void start(@Nullable SttConfiguration config,
               @Nullable Supplier<Map<String, Set<String>>> dispatcherInfoSupplier);

    /**
     * Default ignores nlEpd.
     */
    default void start(@Nullable SttConfiguration config,
                       @Nullable Supplier<Map<String, Set<String>>> dispatcherInfoSupplier,
                       @Nullable INlEpd nlEpd) {
        LogDog.d("ISttRecognizer", "This method is not implemented.(SttConfiguration, dispatcherInfoSupplier, enableNlEpd)");
        this.start(config, dispatcherInfoSupplier);
    }

    /**
     * Starts with no configuration and no dispatcher info.
     */
    default void start() {
        LogDog.d("ISttRecognizer", "This method is not implemented.");
        this.start(null, null);
    }

    @Nullable
    Locale getLocale();

    /**
     * Send streaming audio data
     *
     * @param data
     */
    void sendAsrData(short[] data);


    void setFinalASRResponseListener(Consumer<T> listener);


    /**
     * Sets listener for streaming asr responses
     *
     * @param listener
     */
    void setStreamingASRResponseListener(Consumer<T> listener);

    /**
     * Handle error at running speech recognizer
     *
     * @param consumer
     */
    void setOnErrorListener(Consumer<String> consumer);

    void cancel();


    void end();

    void release();

    /**
     * attach audio reader
     * @param reader
     * @return reader to read audio from
     */
    default AudioReader attachAudioReader(AudioReader reader) {
        return reader;
    }

    default boolean isIdle() {
        return true;
    }

    /**
     * returns last stt request id
     */
    default long getRequestId() {
        return 0L;
    }

    /**
     * Default reports the filter as not applied.
     */
    default boolean setCensorFilter (boolean b) {
        return false;
    }

    default SttErrorCode getErrorCode() {
        return SttErrorCode.NOT_SET;
    }

}
