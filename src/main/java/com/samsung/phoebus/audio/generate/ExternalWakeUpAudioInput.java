package com.samsung.phoebus.audio.generate;

import android.media.AudioRecord;

import com.samsung.phoebus.audio.AudioChunk;

/**
 * Audio handed over by a wake-up engine outside this app. None is handed over here, so the
 * input records at once and is closed with no chunk: a session on it ends straight away.
 */
public class ExternalWakeUpAudioInput implements AudioChunkSource {

    private boolean mStarted;

    @Override
    public void startRecording() {
        mStarted = true;
    }

    @Override
    public int getRecordingState() {
        // Reports recording from startRecording until stop or release, even though no chunk ever
        // comes.
        return mStarted ? AudioRecord.RECORDSTATE_RECORDING : AudioRecord.RECORDSTATE_STOPPED;
    }

    @Override
    public AudioChunk getChunk() {
        return null;
    }

    @Override
    public boolean isClosed() {
        // Always closed, so a reader stops at once even while the state says recording.
        return true;
    }

    @Override
    public void stop() {
        mStarted = false;
    }

    @Override
    public void release() {
        mStarted = false;
    }
}
