/*
 * Adapts SecDictationService to the ISttRecognizer interface. Audio samples are converted to bytes
 * and forwarded, start and end go to the service with the stored locale, and idleness mirrors the
 * service's working flag. The listener setters wrap each callback so SyncData results get linked
 * to the attached AudioReader. cancel, release and active do nothing.
 */
package com.samsung.android.recognizer.cloudstt;

import android.support.annotation.Nullable;

import com.samsung.android.recognizer.cloudstt.data.AsrData;
import com.samsung.phoebus.audio.AudioReader;
import com.samsung.phoebus.data.SttConfiguration;
import com.samsung.phoebus.recognizer.ISttRecognizer;
import com.samsung.phoebus.recognizer.ObjectPool;
import com.samsung.phoebus.recognizer.SttData;
import com.samsung.phoebus.recognizer.SyncData;
import com.samsung.phoebus.utils.PhLog;
import com.samsung.phoebus.utils.audio.AudioUtils;

import io.grpc.ManagedChannel;

import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;
import java.util.function.Supplier;

@Deprecated
public class SecCloudStt implements ISttRecognizer<SttData> {
    private static final String TAG = "SecCloudStt";

    private Locale mLocale;
    private final SecDictationService mDictationService;
    private AudioReader reader;

    public SecCloudStt(Supplier<ManagedChannel> channelFactory, Locale locale) {
        PhLog.i(TAG, "constructor :: " + locale.toLanguageTag());
        mLocale = locale;
        mDictationService = new SecDictationService(channelFactory);
    }

    /**
     * Passes ObjectPool a creator, the isIdle check, a hook that reapplies the locale through
     * init, an empty hook and 5000L.
     */
    public static Supplier<ISttRecognizer<SttData>> getFactory(Supplier<ManagedChannel> channelFactory, Locale locale) {
        return new ObjectPool<>(
                () -> new SecCloudStt(channelFactory, locale),
                ISttRecognizer::isIdle,
                rec -> rec.init(locale),
                rec -> { },
                5000L
        );
    }

    public void active() {
    }

    @Override
    public AudioReader attachAudioReader(AudioReader reader) {
        this.reader = reader;
        return reader;
    }

    @Override
    public void cancel() {
    }

    /**
     * The service clears its working flag synchronously in end(), so the logged value is false.
     */
    @Override
    public void end() {
        mDictationService.end();
        PhLog.i(TAG, "end :: " + mDictationService.isWorking());
    }

    @Override
    public void init(Locale locale) {
        PhLog.i(TAG, "init :: " + locale.toLanguageTag());
        mLocale = locale;
    }

    @Override
    public boolean isIdle() {
        return !mDictationService.isWorking();
    }

    @Override
    public Locale getLocale() {
        return mLocale;
    }

    @Override
    public void release() {
    }

    /**
     * A null chunk is skipped; the service throws IllegalAccessError if start() has not run.
     */
    @Override
    public void sendAsrData(short[] data) {
        if (data != null) {
            mDictationService.sendAudio(AudioUtils.toBytes(data));
        }
    }

    @Override
    public void setFinalASRResponseListener(Consumer<SttData> listener) {
        // reader is read when each result arrives, not when the listener is set.
        mDictationService.setFinalASRResponseListener(data -> {
            if (data instanceof SyncData) {
                ((SyncData)data).linkAudioReader(reader);
            }
            listener.accept(data);
        });
    }

    @Override
    public void setOnErrorListener(Consumer<String> listener) {
        mDictationService.setOnErrorListener(listener);
    }

    @Override
    public void setStreamingASRResponseListener(Consumer<SttData> listener) {
        mDictationService.setStreamingASRResponseListener(data -> {
            if (data instanceof SyncData) {
                ((SyncData)data).linkAudioReader(reader);
            }
            listener.accept(data);
        });
    }

    @Override
    public void start() {
        mDictationService.start(mLocale);
        PhLog.i(TAG, "started :: " + mDictationService.isWorking());
    }

    /**
     * Both arguments are ignored; this behaves like start().
     */
    @Override
    public void start(@Nullable SttConfiguration ignored, @Nullable Supplier<Map<String, Set<String>>> ignored2) {
        start();
    }
}
