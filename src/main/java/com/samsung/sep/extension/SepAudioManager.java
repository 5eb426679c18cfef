package com.samsung.sep.extension;

import android.media.AudioRecord;
import android.util.Log;

import java.lang.reflect.Method;

/**
 * Samsung Extended AudioRecord options
 */
public class SepAudioManager {

    private static final String TAG = SepAudioManager.class.getSimpleName();

    /**
     * Asks the recorder to insert silence frames. Ignored where the platform does not support it.
     */
    public static AudioRecord.Builder setInjectSilenceFrames(AudioRecord.Builder builder, int frames) {
        return invoke(builder, "semSetInjectSilenceFrames", int.class, frames);
    }

    /**
     * Selects the smart capture mode. Ignored where the platform does not support it.
     */
    public static AudioRecord.Builder setSmartCaptureMode(AudioRecord.Builder builder, int mode) {
        return invoke(builder, "semSetSmartCaptureMode", int.class, mode);
    }

    /**
     * Turns the platform post-processor on or off. Ignored where the platform does not support it.
     */
    public static AudioRecord.Builder setEnablePostprocessor(AudioRecord.Builder builder, boolean enable) {
        return invoke(builder, "semSetEnablePostprocessor", boolean.class, enable);
    }

    // The vendor builder methods are looked up by name, so this class loads on every platform;
    // where one is missing the builder is returned unchanged and the failure is only logged.
    private static AudioRecord.Builder invoke(AudioRecord.Builder builder, String name, Class<?> type, Object value) {
        try {
            // getMethod finds public methods only, and the parameter type has to match exactly:
            // int.class or boolean.class, not the boxed types.
            Method method = AudioRecord.Builder.class.getMethod(name, type);
            // The value is boxed for invoke, and the builder's own return value is discarded.
            method.invoke(builder, value);
            Log.i(TAG, "call " + name + " - " + value);
        } catch (ReflectiveOperationException e) {
            Log.i(TAG, "call " + name + " fail " + e);
        }
        return builder;
    }
}
