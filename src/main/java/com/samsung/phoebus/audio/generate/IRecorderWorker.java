/*
 * Recorder forwards each of its calls to an implementation of these methods. RecorderWorker needs
 * a prepareRecording before each startRecording and otherwise reports ERROR_NOT_READY.
 */
package com.samsung.phoebus.audio.generate;

import android.content.Intent;

import java.util.function.Consumer;

/**
 * What Recorder forwards its calls to.
 */
public interface IRecorderWorker {
    int getReadBlockSize();

    int getSource();

    int getState();

    void prepareRecording(Recorder.RecorderListener listener, boolean isForeground, boolean useCachedAudio);

    void setExtra(Object obj);

    void setMediaButtonCallback(Consumer<Intent> intentConsumer);

    void setPipe(ChunkGenerator pipe);

    void startRecording();

    void stopRecording();
}
