/*
 * Wraps a native voice-activity engine. The native library is loaded once, in a static block
 * shared by all instances, and each instance keeps its own native handle. A small state machine
 * guards the calls: init moves IDLE to INIT, the first process or extraProcess moves to EXECUTING,
 * reset returns to INIT and release returns to IDLE. The two wait-time setters work only in INIT
 * and setASRText only in EXECUTING. Stereo input is reduced to one channel in Java before it
 * reaches the engine.
 */
package com.samsung.android.voice.engine;

import android.util.Log;

import java.util.ArrayList;

public class VoiceActivityDetector {

    private static final String TAG = "VoiceActivityDetector";

    /**
     * Only init can leave IDLE, and only a successful native load makes it do so.
     */
    final private int IDLE = 0;
    final private int INIT = 1;
    final private int EXECUTING = 2;

    /**
     * Static, so every detector shares it; it stays null for the life of the class if the library
     * failed to load.
     */
    private static NativeLibrary mNativeLibrary;

    private int mState;
    /**
     * Zero means no native instance, and checkInstance rejects every native call in that case.
     */
    private long mInstance = 0;

    /**
     * Equals 320 samples. extraProcess returns one result per 320 mono samples, so 1000 mono
     * samples give 1000 / 320 = 3 results and the 40-sample remainder adds none.
     */
    final private int AUDIO_SIZE = 160 * 2;

    private Channel mChannel;
    private VadMode mMode;
    private SampleRate mSampleRate;
    private VadDecision mType;
    private int mSamplerate;

    public enum Channel {
        MONO(1),
        STEREO(2);

        private final int value;

        Channel(int value) {
            this.value = value;
        }

        public int getValue() {
            return this.value;
        }
    }

    /**
     * init passes ordinal(), not a code, to the engine, so reordering these constants or the
     * VadMode constants changes the int the engine receives.
     */
    public enum VadDecision {
        DECISION_PASSTHROUGH,
        DECISION_ACOUSTIC,
        DECISION_WITH_ASR
    }

    public enum VadMode {
        MODE_DEFAULT,
        MODE_WAKEUP,
        MODE_RTS,
        MODE_SIGNAL,
        MODE_FARFIELD
    }

    /**
     * init passes the value in hertz to the engine.
     */
    public enum SampleRate {
        SAMPLE_RATE_8K(8000),
        SAMPLE_RATE_16K(16000);

        private final int value;

        SampleRate(int value) {
            this.value = value;
        }

        public int getValue() {
            return this.value;
        }
    }

    public enum SpeechState {
        STATE_ERROR(-1),
        STATE_NO_SPEECH(0),
        STATE_SPEECH(1),
        STATE_END_SPEECH(2),
        STATE_START_SPEECH(3);

        private final int code;

        SpeechState(int code) {
            this.code = code;
        }

        /**
         * Maps a native return code to its constant by a linear scan. For example 2 gives
         * STATE_END_SPEECH, while a code with no match, such as 5, gives null, which process and
         * extraProcess then pass straight to their callers.
         */
        public static SpeechState setValue(final int i) {
            SpeechState result = null;
            for (SpeechState status : SpeechState.values()) {
                if (status.getCode() == i) {
                    result = status;
                }
            }
            return result;
        }

        public int getCode() {
            return code;
        }
    }

    private final int VAD_OK = 0;
    private final int VAD_ERROR_INSTANCE_NULL = -1;
    private final int VAD_ERROR_LIBRARY_NULL = -2;

    /**
     * The handle is tested before the library, so a missing library with a zero handle reports
     * VAD_ERROR_INSTANCE_NULL.
     */
    private int checkInstance() {
        if (mInstance == 0) {
            Log.e(TAG, "instance is null");
            return VAD_ERROR_INSTANCE_NULL;
        } else if (mNativeLibrary == null) {
            Log.e(TAG, "fail to load library");
            return VAD_ERROR_LIBRARY_NULL;
        }
        return VAD_OK;
    }

    public VoiceActivityDetector() {
        Log.d(TAG, "construct");

        mState = IDLE;
    }

    /**
     * Defaults to mono input.
     */
    public void init(VadDecision type, VadMode mode, SampleRate samplerate) {
        init(type, mode, samplerate, Channel.MONO);
    }

    static {
        // The load error is caught so that the class still loads; mNativeLibrary then stays null
        // and every init leaves the detector IDLE.
        NativeLibrary nativeLibrary = null;
        try {
            nativeLibrary = new NativeLibrary();
        } catch (UnsatisfiedLinkError e) {
            Log.e(TAG, "UnsatisfiedLinkError");
            e.printStackTrace();
        }
        mNativeLibrary = nativeLibrary;
    }

    public void init(VadDecision type, VadMode mode, SampleRate samplerate, Channel channel) {
        int intmode = mode.ordinal();
        int inttype = type.ordinal();
        int sample_rate = samplerate.getValue();

        mChannel = channel;
        mMode = mode;
        mSampleRate = samplerate;
        mType = type;

        // Calling init again frees the earlier native handle before it is overwritten. release
        // skips this while IDLE.
        if (mInstance != 0) {
            release();
        }

        // Without the library the state stays IDLE, so every later call fails its state check.
        if (mNativeLibrary != null) {
            mInstance = mNativeLibrary.native_vad_init(inttype, intmode, sample_rate);
            mState = INIT;
        } else {
            mInstance = 0;
            mState = IDLE;
            Log.e(TAG, "can't get lib instance");
        }

        Log.d(TAG, "instance : " + mInstance + " init - decision : " + inttype + " vad : " +
              intmode +
              " samplerate : " + sample_rate + "channel : " + channel);
    }

    /**
     * Requires a prior successful init. audiosize counts shorts as they sit in the buffer, so for
     * stereo it includes both channels.
     */
    public SpeechState process(short[] audiobuffer, int audiosize) {
        if (mState == IDLE) {
            Log.e(TAG, "process - do not call this api in processing");
            return SpeechState.STATE_ERROR;
        }

        if (checkInstance() != VAD_OK) {
            Log.e(TAG, "process - instance error");
            return SpeechState.STATE_ERROR;
        }

        mState = EXECUTING;

        int result;

        // Keeps only the even-indexed samples, the first channel of interleaved input. For
        // example, 640 interleaved shorts become 320 mono samples, and an odd count drops the last
        // short.
        if (mChannel == Channel.STEREO) {
            short[] buffer = new short[audiosize / 2];

            for (int i = 0; i < buffer.length; i++) {
                buffer[i] = audiobuffer[2 * i];
            }
            result = mNativeLibrary.native_vad_execute(mInstance, buffer, buffer.length);
        } else {
            result = mNativeLibrary.native_vad_execute(mInstance, audiobuffer, audiosize);
        }

        return SpeechState.setValue(result);
    }

    public ArrayList<SpeechState> extraProcess(short[] audiobuffer, int audiosize) {
        // Any failure returns a one-element list holding STATE_ERROR, never an empty list;
        // audiosize must exceed 320 shorts.
        if (mState == IDLE || checkInstance() != VAD_OK ||
            audiosize <= AUDIO_SIZE) {
            if (mState == IDLE) {
                Log.e(TAG, "process - do not call this api in processing");
            } else if (checkInstance() != VAD_OK) {
                Log.e(TAG, "process - instance error");
            } else if (audiosize <= AUDIO_SIZE) {
                Log.e(TAG, "process - audioSize is smaller than " + AUDIO_SIZE);
            }

            ArrayList<SpeechState> vadStrings = new ArrayList<>(1);
            vadStrings.add(SpeechState.STATE_ERROR);
            return vadStrings;
        }

        mState = EXECUTING;

        int[] resultBuff;
        short[] buffer;

        if (mChannel == Channel.STEREO) {
            // For example, 1280 interleaved shorts give 1280 / 640 = 2 results for the 640 mono
            // samples sent on.
            resultBuff = new int[audiosize / (AUDIO_SIZE * 2)]; // a stereo frame is twice as long
            buffer = new short[audiosize / 2];

            for (int i = 0; i < buffer.length; i++) {
                buffer[i] = audiobuffer[2 * i];
            }
            mNativeLibrary.native_vad_executeArray(mInstance, buffer, buffer.length, resultBuff, resultBuff.length);
        } else {
            resultBuff = new int[audiosize / AUDIO_SIZE];
            mNativeLibrary.native_vad_executeArray(mInstance, audiobuffer, audiosize, resultBuff, resultBuff.length);
        }

        ArrayList<SpeechState> vadStrings = new ArrayList<>(resultBuff.length);

        for (int i = 0; i < resultBuff.length; i++) {
            vadStrings.add(SpeechState.setValue(resultBuff[i]));
        }

        return vadStrings;
    }

    /**
     * Accepted only in INIT, that is after init or reset and before the next process call.
     */
    public void setEPDWaitTime(int time) {
        if (mState != INIT) {
            Log.e(TAG, "setEPDWaitTime - state error");
            return;
        }

        if (checkInstance() != VAD_OK) {
            Log.e(TAG, "setEPDWaitTime - instance error");
            return;
        }

        Log.d(TAG, "setEPDWaitTime : " + time);
        mNativeLibrary.native_vad_setEPDWaitTime(mInstance, time);
    }

    public void setMaxWaitTimeForNoSpeech(int time) {
        if (mState != INIT) {
            Log.e(TAG, "setMaxWaitTimeForNoSpeech - state error");
            return;
        }

        if (checkInstance() != VAD_OK) {
            Log.e(TAG, "setMaxWaitTimeForNoSpeech - instance error");
            return;
        }

        Log.d(TAG, "setMaxWaitTimeForNoSpeech : " + time);
        mNativeLibrary.native_vad_setMaxWaitTimeForNoSpeech(mInstance, time);
    }

    /**
     * Accepted only in EXECUTING, so at least one process or extraProcess call must come first.
     */
    public void setASRText(String asrText) {
        if (mState != EXECUTING) {
            Log.e(TAG, "setASRText - state error");
            return;
        }

        if (checkInstance() != VAD_OK) {
            Log.e(TAG, "setASRText - instance error");
            return;
        }

        mNativeLibrary.native_vad_setASRText(mInstance, asrText);
    }

    public void reset() {
        if (mState == IDLE) {
            Log.e(TAG, "reset - state error");
            return;
        }

        if (checkInstance() != VAD_OK) {
            Log.e(TAG, "reset - instance error");
            return;
        }

        Log.d(TAG, "reset");
        // Returning to INIT makes the two wait-time setters usable again.
        mState = INIT;
        mNativeLibrary.native_vad_reset(mInstance);
    }


    public void release() {
        // Returns without logging when there is no handle. Zeroing the handle below makes a second
        // release a no-op.
        if (checkInstance() != VAD_OK) {
            return;
        }

        if (mState == IDLE) {
            Log.e(TAG, "release - idle state return");
            return;
        }

        Log.d(TAG, "release");
        mState = IDLE;

        mNativeLibrary.native_vad_release(mInstance);
        mInstance = 0;
    }

}
