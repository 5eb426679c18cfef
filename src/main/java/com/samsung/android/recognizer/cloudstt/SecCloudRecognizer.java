/*
 * Base for cloud recognizers producing ResponseType, plus factories that hand out pooled
 * recognizers. Each factory call creates its own ObjectPool, which builds SecCloudRecognizerImpl
 * instances from the channel supplier and config. The pool is given isIdle, an init with the
 * config's locale, an empty callback and 5000L. The returned supplier takes an instance from the
 * pool and wraps it with convert for SttData results or convertPlainText for String results.
 * Calling a factory twice therefore yields two separate pools.
 */
package com.samsung.android.recognizer.cloudstt;

import com.samsung.phoebus.recognizer.ISttRecognizer;
import com.samsung.phoebus.recognizer.ObjectPool;
import com.samsung.phoebus.recognizer.RecognizerConfig;
import com.samsung.phoebus.recognizer.SttData;
import com.samsung.phoebus.recognizer.SttRecognizerConverter;

import io.grpc.ManagedChannel;

import java.util.Locale;
import java.util.Optional;
import java.util.function.Supplier;

public abstract class SecCloudRecognizer<ResponseType> implements ISttRecognizer<ResponseType> {

    public static Supplier<ISttRecognizer<SttData>> getCommonFactory(Supplier<ManagedChannel> channelSupplier, Locale locale) {
        RecognizerConfig.Builder builder = new RecognizerConfig.Builder().setLocale(locale);
        // The locale-only common factory fixes the ramp code to "dict", whereas the locale-only
        // string factory below sets no ramp code.
        builder.setRampCode("dict");
        return getCommonFactory(channelSupplier, builder.build());
    }

    public static Supplier<ISttRecognizer<SttData>> getCommonFactory(Supplier<ManagedChannel> channelSupplier, RecognizerConfig config) {
        ObjectPool pool = new ObjectPool<>(
                () -> {
                    return new SecCloudRecognizerImpl(channelSupplier, config);
                },
                ISttRecognizer::isIdle,
                recognizer -> recognizer.init(config.getLocale()),
                recognizer -> {
                },
                5000L);

        // When the pool yields null, the supplier returns null rather than throwing.
        return () -> (ISttRecognizer) Optional.ofNullable((SecCloudRecognizer) pool.get()).map(SecCloudRecognizer::convert).orElse(null);
    }

    public static Supplier<ISttRecognizer<String>> getStringFactory(Supplier<ManagedChannel> channelSupplier, Locale locale) {
        RecognizerConfig.Builder builder = new RecognizerConfig.Builder().setLocale(locale);
        return getStringFactory(channelSupplier, builder.build());
    }

    public static Supplier<ISttRecognizer<String>> getStringFactory(Supplier<ManagedChannel> channelSupplier, RecognizerConfig config) {

        ObjectPool pool = new ObjectPool<>(
                () -> {
                    return new SecCloudRecognizerImpl(channelSupplier, config);
                },
                ISttRecognizer::isIdle,
                recognizer -> recognizer.init(config.getLocale()),
                recognizer -> {
                },
                5000L);

        return () -> (ISttRecognizer) Optional.ofNullable((SecCloudRecognizer) pool.get()).map(SecCloudRecognizer::convertPlainText).orElse(null);
    }

    /**
     * Subclasses supply these adapters, which turn their raw responses into SttData or plain text
     * for the factories above.
     */
    abstract SttRecognizerConverter<ResponseType, SttData> convert();

    abstract SttRecognizerConverter<ResponseType, String> convertPlainText();
}
