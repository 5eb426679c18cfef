/*
 * Adapts a recognizer producing SttData to the String-based ISttRecognizer interface. Lifecycle,
 * audio and start calls pass straight to the wrapped recognizer. Partial and final results are
 * reduced to their text before reaching the caller's listeners. Error messages, already strings,
 * are forwarded unchanged.
 */
package com.samsung.android.recognizer.ondevice.stt.func;

import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;

import com.samsung.phoebus.data.SttConfiguration;
import com.samsung.phoebus.recognizer.ISttRecognizer;
import com.samsung.phoebus.recognizer.SttData;
import com.samsung.phoebus.utils.PhLog;

import java.nio.file.Path;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.function.Consumer;
import java.util.function.Supplier;

@Deprecated
public class OnDeviceStt implements ISttRecognizer<String>
{
    private static final String TAG = "OnDeviceStt";

    /**
     * Every call on this adapter ends up here, including release.
     */
    private final ISttRecognizer<SttData> mOnDeviceSttRecognizer;
    private Consumer<String> mPartialListener;
    private Consumer<String> mFinalListener;
    private Consumer<String> mErrorListener;

    /**
     * Builds the default OnDeviceSttRecognizer from the model data path and the langpack supplier.
     */
    public OnDeviceStt(Path dataPath, Supplier<LangPackFuncs> langPackFunc)
    {
        this(new OnDeviceSttRecognizer(dataPath, langPackFunc));
    }

    /**
     * Wraps an existing recognizer; it is neither initialised nor started here.
     */
    public OnDeviceStt(ISttRecognizer<SttData> recognizer)
    {
        mOnDeviceSttRecognizer = recognizer;
        PhLog.i(TAG, "cons @" + this.hashCode());
    }

    @Override
    public void cancel()
    {
        mOnDeviceSttRecognizer.cancel();
    }

    @Override
    public void end()
    {
        mOnDeviceSttRecognizer.end();
    }

    @Nullable
    @Override
    public Locale getLocale()
    {
        return mOnDeviceSttRecognizer.getLocale();
    }

    @Override
    public void init(Locale locale)
    {
        PhLog.i(TAG, "init  @" + this.hashCode() + " : " + locale);
        mOnDeviceSttRecognizer.init(locale);
    }

    @Override
    public boolean isIdle()
    {
        return mOnDeviceSttRecognizer.isIdle();
    }

    @Override
    public void release()
    {
        PhLog.i(TAG, "release  @" + this.hashCode());
        mOnDeviceSttRecognizer.release();
    }

    @Override
    public void sendAsrData(short[] data)
    {
        mOnDeviceSttRecognizer.sendAsrData(data);
    }

    @Override
    public void setFinalASRResponseListener(Consumer<String> listener)
    {
        mFinalListener = listener;
        // The lambda reads mFinalListener when a result arrives. If the listener given was null,
        // final results are dropped rather than causing a NullPointerException.
        mOnDeviceSttRecognizer.setFinalASRResponseListener(data -> {
            Optional.ofNullable(mFinalListener).ifPresent(listener2 -> listener2.accept(data.getText()));
        });
    }

    @Override
    public void setOnErrorListener(Consumer<String> listener)
    {
        mErrorListener = listener;
        // Strings need no conversion, so the caller's listener is registered directly.
        // mErrorListener is only stored.
        mOnDeviceSttRecognizer.setOnErrorListener(listener);
    }

    @Override
    public void setStreamingASRResponseListener(Consumer<String> listener)
    {
        mPartialListener = listener;
        // Each partial SttData is passed on as its text only, with the same null handling as final
        // results.
        mOnDeviceSttRecognizer.setStreamingASRResponseListener(data -> {
            Optional.ofNullable(mPartialListener).ifPresent(listener2 -> listener2.accept(data.getText()));
        });
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void start()
    {
        PhLog.i(TAG, "start @" + this.hashCode());
        mOnDeviceSttRecognizer.start();
    }

    @Override
    public void start(@Nullable SttConfiguration config,
                      @Nullable Supplier<Map<String, Set<String>>> hotwords)
    {
        // Both arguments may be null and are forwarded unchanged.
        mOnDeviceSttRecognizer.start(config, hotwords);
    }
}
