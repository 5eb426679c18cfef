/*
 * Adapts a recognizer producing T results into one producing R by forwarding every call to the
 * wrapped instance and passing each final or streaming result through the mapper before it reaches
 * the caller's listener. Error, audio, lifecycle and locale calls go through unchanged, and start,
 * init and release are also logged with this wrapper's hash code.
 */
package com.samsung.phoebus.recognizer;

import android.support.annotation.Nullable;

import com.samsung.phoebus.audio.AudioReader;
import com.samsung.phoebus.data.SttConfiguration;
import com.samsung.phoebus.utils.PhLog;

import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

/** <p>
 * This class converts return type of {@link ISttRecognizer}.
 *
 * @param <T> result type of the wrapped recognizer
 * @param <R> converted result type
 */
public class SttRecognizerConverter<T, R> implements ISttRecognizer<R> {
    private static final String TAG = "SttRecognizerConverter";

    /**
     * The only recognizer behind this wrapper; every method delegates to it.
     */
    private final ISttRecognizer<T> mOnDeviceSttRecognizer;
    private final Function<T, R> mMapper;

    public SttRecognizerConverter(ISttRecognizer<T> recognizer, Function<T, R> mapper) {
        mOnDeviceSttRecognizer = recognizer;
        mMapper = mapper;
        PhLog.i(TAG, "cons" + " @" + hashCode());
    }
    @Override
    public AudioReader attachAudioReader(AudioReader r) {
        return mOnDeviceSttRecognizer.attachAudioReader(r);
    }

    @Override
    public void cancel() {
        mOnDeviceSttRecognizer.cancel();
    }

    @Override
    public void end() {
        mOnDeviceSttRecognizer.end();
    }

    @Override
    @Nullable
    public Locale getLocale() {
        return mOnDeviceSttRecognizer.getLocale();
    }

    @Override
    public void init(Locale locale) {
        PhLog.i(TAG, "init " + " @" + hashCode() + " : " + locale);
        mOnDeviceSttRecognizer.init(locale);
    }

    @Override
    public boolean isIdle() {
        return mOnDeviceSttRecognizer.isIdle();
    }

    @Override
    public void release() {
        PhLog.i(TAG, "release" + " @" + hashCode());
        mOnDeviceSttRecognizer.release();
    }

    @Override
    public void sendAsrData(short[] buf) {
        mOnDeviceSttRecognizer.sendAsrData(buf);
    }

    @Override
    public void setFinalASRResponseListener(Consumer<R> consumer) {
        // A wrapper is registered even for a null consumer; in that case it drops each result
        // without calling the mapper, and otherwise the mapper runs once per delivered result.
        mOnDeviceSttRecognizer.setFinalASRResponseListener(data -> {
            Optional.ofNullable(consumer).ifPresent(c -> c.accept(mMapper.apply(data)));
        });
    }

    @Override
    public void setOnErrorListener(Consumer<String> consumer) {
        // Error messages are already strings, so the consumer is passed on as is.
        mOnDeviceSttRecognizer.setOnErrorListener(consumer);
    }

    @Override
    public void setStreamingASRResponseListener(Consumer<R> consumer) {
        // Same mapping as the final listener, applied to each streaming result.
        mOnDeviceSttRecognizer.setStreamingASRResponseListener(data -> {
            Optional.ofNullable(consumer).ifPresent(c -> c.accept(mMapper.apply(data)));
        });
    }

    @Override
    public void start() {
        // The no-argument start passes no configuration and no active listener supplier.
        start(null, null);
    }

    @Override
    public void start(@Nullable SttConfiguration sttConfig,
                      @Nullable Supplier<Map<String, Set<String>>> activeListener) {
        PhLog.i(TAG, "start" + " @" + hashCode());
        mOnDeviceSttRecognizer.start(sttConfig, activeListener);
    }
}
