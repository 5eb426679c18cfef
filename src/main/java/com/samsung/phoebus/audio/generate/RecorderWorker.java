package com.samsung.phoebus.audio.generate;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaRecorder;
import android.os.Bundle;

import com.samsung.phoebus.audio.AudioParams;
import com.samsung.phoebus.audio.AudioSrc;
import com.samsung.phoebus.utils.GlobalConstant;
import com.samsung.phoebus.utils.PhLog;

import java.util.function.Consumer;

/**
 * Records for Recorder through a PhRecorder made by each prepareRecording: the mic at the given
 * params (a WAKEUP source takes the wake-up input), each chunk handed to the pipe, and media
 * button broadcasts handed to the callback while it records. The extras and the extra object are
 * taken as given: the worker has no extra settings.
 */
public class RecorderWorker implements IRecorderWorker {
    private static final String TAG = "RecorderWorker";

    private final AudioSrc mSrc;
    private final AudioParams mParams;
    /**
     * INVALID until prepareRecording, READY after it, RECORDING once the execute step runs, DONE
     * after the post step. Set from the recorder's steps and read by callers.
     */
    private volatile int mState = Recorder.STATE_INVALID;
    private PhRecorder mRecorder;
    private Recorder.RecorderListener mListener;
    /**
     * A no-op pipe, so a recording started before setPipe drops its chunks instead of failing.
     */
    private ChunkGenerator mPipe = chunk -> { };
    private Consumer<Intent> mMediaButtonCallback;

    private final BroadcastReceiver mMediaButtonReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts that arrive while no callback is set are dropped.
            if (mMediaButtonCallback != null) mMediaButtonCallback.accept(intent);
        }
    };

    public RecorderWorker(AudioSrc src, AudioParams params, Bundle extras) {
        mSrc = src;
        // Null params fall back to the defaults. extras are never read.
        mParams = params != null ? params : AudioParams.createDefaultParams();
    }

    /** Samples (all channels) in one 20 ms read. */
    @Override
    public int getReadBlockSize() {
        // 16000 Hz mono: 16000 / 50 × 1 = 320 samples.
        return mParams.getSampleRate() / 50 * mParams.getChannelCount();
    }

    /** The MediaRecorder.AudioSource the mic is opened with. */
    @Override
    public int getSource() {
        return mSrc == AudioSrc.BUILTIN_MIC ? MediaRecorder.AudioSource.MIC : MediaRecorder.AudioSource.VOICE_RECOGNITION;
    }

    @Override
    public int getState() {
        return mState;
    }

    @Override
    public void prepareRecording(Recorder.RecorderListener listener, boolean isForeground, boolean useCachedAudio) {
        mListener = listener;
        mRecorder = PhRecorder.useRecorder(mSrc);
        // A WAKEUP source gets no mic input set here.
        if (mSrc != AudioSrc.WAKEUP) {
            mRecorder.setPreExecute(r -> r.setChunkSource(new AudioMicInput(mParams, mSrc)));
        }
        mRecorder.setExecute(r -> {
            mState = Recorder.STATE_RECORDING;
            // The receiver is registered only once recording starts. The post step unregisters it
            // only in that state.
            GlobalConstant.getGlobalContext().registerReceiver(mMediaButtonReceiver, new IntentFilter(Intent.ACTION_MEDIA_BUTTON));
            mListener.onRecordingStart(mParams);
        });
        mRecorder.setPostExecute(r -> {
            // A recording that ended before its execute step has no receiver registered, and
            // unregisterReceiver throws for one that is not registered.
            if (mState == Recorder.STATE_RECORDING) {
                GlobalConstant.getGlobalContext().unregisterReceiver(mMediaButtonReceiver);
            }
            // DONE means another prepareRecording is needed before the next start.
            mState = Recorder.STATE_DONE;
            mListener.onRecordingStop();
        });
        mState = Recorder.STATE_READY;
    }

    @Override
    public void setExtra(Object obj) {
        PhLog.d(TAG, "setExtra " + obj);
    }

    @Override
    public void setMediaButtonCallback(Consumer<Intent> intentConsumer) {
        mMediaButtonCallback = intentConsumer;
    }

    @Override
    public void setPipe(ChunkGenerator pipe) {
        mPipe = pipe;
    }

    /** Without a prepareRecording since the last recording, the listener is told ERROR_NOT_READY. */
    @Override
    public void startRecording() {
        if (mState != Recorder.STATE_READY) {
            PhLog.e(TAG, "startRecording in state " + mState);
            if (mListener != null) mListener.onRecordingFailed(Recorder.ERROR_NOT_READY);
            return;
        }
        // The pipe is bound here, so a setPipe made during this recording does not reach it.
        ChunkGenerator pipe = mPipe;
        mRecorder.startRecording(pipe::accept);
    }

    @Override
    public void stopRecording() {
        // Does nothing before the first prepareRecording.
        if (mRecorder != null) mRecorder.stopRecording(null);
    }
}
