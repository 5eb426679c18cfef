package com.samsung.sep.extension;

import android.media.AudioRecord;

import java.util.function.BiFunction;

// Applies an integer setting from SepAudioManager to an AudioRecord.Builder and returns the same builder.
public final class AudioRecordIntSetter implements BiFunction<AudioRecord.Builder , Integer , AudioRecord.Builder> {
    /**
     * A single shared instance. It holds no state of its own.
     */
    public static final AudioRecordIntSetter INSTANCE = new AudioRecordIntSetter();
    private AudioRecordIntSetter() {}

    @Override
    public AudioRecord.Builder apply(AudioRecord.Builder builder, Integer i) {
        // Mutates the given builder in place and returns that same object, so calls can be
        // chained.
        SepAudioManager.setInjectSilenceFrames(builder, i);
        return builder;
    }
}
