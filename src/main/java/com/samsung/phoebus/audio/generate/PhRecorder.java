/*
 * Runs one audio capture session on a background task that the constructor starts at once. The
 * task waits on a one-shot latch, runs the pre hook and opens either the injected chunk source or
 * one built for mSrc. It then retries starting until the source reports recording, runs the
 * execute hook and forwards each chunk to every registered receiver. Callers on any thread
 * register and unregister receivers, and mWorking plus the latch are the state they share with
 * that task.
 */
package com.samsung.phoebus.audio.generate;

import static android.media.AudioRecord.RECORDSTATE_RECORDING;

import android.support.annotation.AnyThread;
import android.support.annotation.NonNull;

import com.samsung.phoebus.audio.AudioChunk;
import com.samsung.phoebus.audio.AudioParams;
import com.samsung.phoebus.audio.AudioSrc;
import com.samsung.phoebus.audio.beta.AudioCommon;
import com.samsung.phoebus.audio.beta.RecorderThread;
import com.samsung.phoebus.utils.PhLog;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.function.Consumer;

public class PhRecorder {

    private static final String TAG = "PhRecorder";

    /**
     * Copy-on-write, so receivers can be added or removed from any thread while the pump loop
     * iterates over a snapshot.
     */
    private List<Consumer<AudioChunk>> mReceivers = new CopyOnWriteArrayList<>();
    private Consumer<PhRecorder> mConsumer;
    private Consumer<PhRecorder> mPreConsumer;
    private Consumer<PhRecorder> mPostConsumer;
    /**
     * Count of one. The first startRecording releases it, or a stopRecording that empties the
     * receivers; later countDown calls have no effect.
     */
    private CountDownLatch mLatch = new CountDownLatch(1);
    private boolean mWorking = true;
    private AudioChunkSource mExternalSource;
    private final AudioSrc mSrc;
    private AudioParams mAudioParam;

    private PhRecorder(AudioSrc audioSrc) {
        mSrc = audioSrc;
        PhRecorder pR = this;
        // The task starts here but blocks at the latch. Hooks and setChunkSource therefore take
        // effect if set before the first startRecording.
        AudioCommon.execute(()->pR.execute());
    }

    /**
     * Only the two mic branches set mAudioParam. With WAKEUP or an injected source, getAudioParam
     * returns null.
     */
    private AudioChunkSource attachToAudioSource(AudioSrc src) {
        switch (src) {
            case WAKEUP:
                return new ExternalWakeUpAudioInput();
            case BUILTIN_MIC:
                mAudioParam =  AudioParams.createDualMicStereoParam();
                return new AudioMicInput(mAudioParam);
            default:
                mAudioParam = AudioParams.createDefaultParams();
                return new AudioMicInput(mAudioParam);
        }
    }

    @RecorderThread
    private void execute() {
        AudioChunkSource src = null;
        try {
            PhLog.d(TAG, "INIT to " + mSrc);
            prepareAudioSource(mSrc);
            mLatch.await();

            PhLog.d(TAG, "READY call preExecute " + mPreConsumer);
            if (mWorking) {
                if (mPreConsumer != null) {
                    mPreConsumer.accept(this);
                }
            }

            // A source given through setChunkSource takes precedence over one derived from mSrc.
            src  = mExternalSource != null ? mExternalSource : attachToAudioSource(mSrc);

            if (mWorking) {
                src.startRecording();
            }
            // Polls every 50 ms, calling startRecording again, until the state is RECORDING or a
            // stop clears mWorking.
            while (mWorking && src.getRecordingState() != RECORDSTATE_RECORDING) {
                Thread.sleep(50);
                src.startRecording();
            }
            PhLog.d(TAG, "onExecute called with Recording State:" + src.getRecordingState());
            if (mWorking) {
                if (mConsumer != null) {
                    mConsumer.accept(this);
                }
            }
            while (mWorking) {
                AudioChunk chunk = src.getChunk();
                // A null chunk from a source that is still open just loops again; a closed source
                // ends the session.
                if (chunk != null) {
                    mReceivers.forEach(consumer -> consumer.accept(chunk));
                } else if (src.isClosed()){
                    break;
                }
                Thread.sleep(0);
            }
        } catch (InterruptedException ie) {
            PhLog.d(TAG, "who interrupt me? ");
        } finally {
            // The post hook runs even after an interruption, before the source is stopped and
            // released. src is still null if the interruption happened before a source was chosen.
            PhLog.d(TAG, "onPostExecute called");
            if (mPostConsumer != null) {
                mPostConsumer.accept(this);
            }
            if (src != null) {
                PhLog.d(TAG, "Release Audio Source state " + src.getRecordingState());
                src.stop();
                src.release();
            }
        }
    }

    private void prepareAudioSource(AudioSrc src) {
        PhLog.d(TAG, "Prepare to " + src);
    }

    @NonNull
    public static PhRecorder useRecorder(AudioSrc source) {
        return new PhRecorder(source);
    }

    public AudioParams getAudioParam() {
        return mAudioParam;
    }

    public void setChunkSource(AudioChunkSource src) {
        mExternalSource = src;
    }

    public void setExecute(Consumer<PhRecorder> lambda) {
        mConsumer = lambda;
    }

    public void setPostExecute(Consumer<PhRecorder> lambda) {
        mPostConsumer = lambda;
    }

    public void setPreExecute(Consumer<PhRecorder> lambda) {
        mPreConsumer = lambda;
    }

    @AnyThread
    public void startRecording(Consumer<AudioChunk> chunkConsumer) {
        mReceivers.add(chunkConsumer);
        PhLog.d(TAG, "registered " + chunkConsumer);
        // Releases the waiting task only on the first call; later calls just add receivers.
        mLatch.countDown();
    }

    @AnyThread
    public void stopRecording(Consumer<AudioChunk> chunkConsumer) {
        PhLog.d(TAG, "unregistered " + chunkConsumer);
        // Passing null unregisters every receiver.
        if (chunkConsumer == null) {
            mReceivers.clear ();
        } else {
            mReceivers.remove (chunkConsumer);
        }
        // Once no receivers remain, the session ends. If the task is still at the latch, it is
        // released, skips the hooks and starting, and goes straight to cleanup.
        if (mReceivers.size() == 0) {
            mWorking = false;
            mLatch.countDown ();
        }
    }
}
