package com.samsung.sep.extension;

import android.media.AudioRecord;

import java.util.function.BiFunction;

// Applies a boolean setting from SepAudioManager to an AudioRecord.Builder and returns the same builder.
public final class AudioRecordBooleanSetter implements BiFunction<AudioRecord.Builder , Boolean , AudioRecord.Builder> {
    /**
     * A single shared instance. It holds no state of its own.
     */
    public static final AudioRecordBooleanSetter INSTANCE = new AudioRecordBooleanSetter();
    private AudioRecordBooleanSetter() {}

    @Override
    public AudioRecord.Builder apply(AudioRecord.Builder builder, Boolean flag) {
        // Mutates the given builder in place and returns that same object, so calls can be
        // chained.
        SepAudioManager.setEnablePostprocessor(builder, flag);
        return builder;
    }

    }
