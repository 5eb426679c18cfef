package com.samsung.phoebus.audio.generate;

import android.content.Intent;
import android.os.Bundle;

import com.samsung.phoebus.audio.AudioParams;
import com.samsung.phoebus.audio.AudioSrc;
import com.samsung.phoebus.utils.PhLog;
import com.sec.vsg.voiceframework.process.SignalAttributes;

import java.util.function.Consumer;

/**
 * Thin facade that forwards every public call to a RecorderWorker built from the same source,
 * params and extras.
 */
public class Recorder {

    public static final int STATE_INVALID = 0;
    public static final int STATE_READY = 1;
    public static final int STATE_RECORDING = 2;
    public static final int STATE_DONE = 3;
    /**
     * Negative values are failure reasons, kept apart from the non-negative state values above.
     */
    public static final int ERROR_NOT_READY = -1;
    public static final int ERROR_MIC_BUSY = -2;

    public interface RecorderListener {
        void onRecordingStart(AudioParams p);
        void onRecordingFailed(int reason);
        void onRecordingStop();
    }
    /**
     * Shares the tag with PhRecorder, so log lines from both classes appear under one name.
     */
    private static final String TAG = "PhRecorder";
    private final IRecorderWorker mWorker;

    private Recorder(AudioSrc src, AudioParams params) {
        this(src, params, null);
    }

    private Recorder(AudioSrc src, AudioParams params, Bundle extraParams) {
        mWorker = new RecorderWorker(src, params, extraParams);
    }

    public static Recorder getRecorder(AudioSrc src, AudioParams params) {
        return getRecorder(src, params, null);
    }

    public static Recorder getRecorder(AudioSrc src, AudioParams params, Bundle extraParams) {
        return new Recorder(src, params, extraParams);
    }

    /**
     * Check whether the recorded audio data is valid or not by checking head 10 shorts and total rms.
     *
     * @param data - recorded data
     * @return valid(true) or not(false)
     */
    private static boolean isValidAudio(short[] data, int rmsArrayOffset) {
        boolean isValid = true;

        // Check that head 10 shorts have value for check if the audio recording is working or not.
        // If head 10 shorts are 0 then assume it is wrong data.
        if (data != null && data.length >= 10) {
            int index = 0;

            while (index < 10) {
                if (data[index] != 0) break;
                index++;
            }

            if (index == 10) {
                isValid = false;
                PhLog.e(TAG, "INVALID AUDIO(check head 10 shorts are zero)");

            } else {
                // Check RMS for the recorded data.
                //If rms is 0 then assume it has no volume data.
                int volume = SignalAttributes.computeEnergy(data, data.length, rmsArrayOffset, 16);
                if (volume == 0) {
                    isValid = false;
                    PhLog.e(TAG, "INVALID AUDIO(rms is 0) ");
                } else {
                    isValid = true;
                }
            }
        } else {
            isValid = false;
        }
        return isValid;
    }

    /**
     * Check whether the recorded audio data is valid or not by checking head 10 shorts and total rms.
     *
     * @param data - recorded data
     * @return valid(true) or not(false)
     */
    private static boolean isValidAudio(short[] data, int rmsArrayOffset, int rmsElementSize) {
        boolean isValid = true;

        // Check that head 10 shorts have value for check if the audio recording is working or not.
        // If head 10 shorts are 0 then assume it is wrong data.
        if (data != null && data.length >= 10) {
            int index = 0;

            // Stops at the first nonzero sample, so index reaches 10 only when all of the first 10
            // samples are zero.
            while (index < 10) {
                if (data[index] != 0) break;
                index++;
            }

            if (index == 10) {
                isValid = false;
                PhLog.e(TAG, "INVALID AUDIO(check head 10 shorts are zero)");

            } else {
                // Check RMS for the recorded data.
                //If rms is 0 then assume it has no volume data.
                int volume = SignalAttributes.computeEnergy(data, data.length, rmsArrayOffset, rmsElementSize);
                if (volume == 0) {
                    isValid = false;
                    PhLog.e(TAG, "INVALID AUDIO(rms is 0) ");
                } else {
                    isValid = true;
                }
            }
        } else {
            isValid = false;
        }
        return isValid;
    }

    public int getReadBlockSize() {
        return mWorker.getReadBlockSize();
    }

    public int getSource() {
        return mWorker.getSource();
    }

    public int getState() {
        return mWorker.getState();
    }

    public void prepareRecording(RecorderListener listener) {
        prepareRecording(listener, false, false);
    }

    /**
     * The two flags are logged as isForeground and useCachedAudio and passed to the worker
     * unchanged.
     */
    public void prepareRecording(RecorderListener listener,
                                 boolean islisteningstate, boolean isFullspeech) {
        PhLog.i(TAG, "prepareRecording " + listener + " record: - isForeground : " + islisteningstate + ", useCachedAudio : " + isFullspeech);

        mWorker.prepareRecording(listener, islisteningstate, isFullspeech);
    }

    public void setExtra(Object obj) {
        mWorker.setExtra(obj);
    }

    public void setMediaButtonCallback(Consumer<Intent> intentConsumer) {
        mWorker.setMediaButtonCallback(intentConsumer);
    }

    public void setPipe(ChunkGenerator myDevice) {
        PhLog.i("SystemState", "setPipe ");
        mWorker.setPipe(myDevice);
    }

    public void startRecording() {
        PhLog.i(TAG, "startRecording");
        mWorker.startRecording();
    }

    public void stopRecording() {
        PhLog.i(TAG, "stopRecording Recording:");
        mWorker.stopRecording();
    }

}
