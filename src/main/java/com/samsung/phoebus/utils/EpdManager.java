/*
 * Holds end-point detection hooks as process-wide static state. A mandatory function turns audio
 * frames or a VAD value into a result, and an optional decorator chain post-processes that result.
 * The class also keeps a reset callback and three time limits. start records the mode, and the
 * getters compose the pipeline from the current mode and decorator on each call. stop puts every
 * hook and the mode back to their defaults but leaves the time limits as set.
 */
package com.samsung.phoebus.utils;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.function.Function;

/**
 * This class is responsible to manage End Point Detector(EPD) module.
 * User also can set the delegate method that will be called on every VAD result.
 */


public class EpdManager {
    private static final String TAG = "EpdManager";
    /**
     * Decorators chain in the order they are added: adding f then g gives x -> g(f(x)), applied
     * after the mandatory function's result.
     */
    private static Function<Integer, Integer> mDecorator;
    /**
     * The defaults make audio detection always report 0 and VAD detection pass the value through
     * unchanged.
     */
    private static Function<short[], Integer> mEpdFunctionWithAudio = audio -> 0;
    private static Function<Integer, Integer> mEpdFunctionWithVad = vad -> vad;
    private static Runnable mReset = () -> {};
    private static EpdMode mEpdMode;
    private static long mNoneSpeechLimitTime = 4000;
    private static long mAfterSpeechLimitTime = 600;
    // For now setting default audio lenght max to 60 seconds
    private static long mAudioMaxLimit = 60000;
    public static final int NOT_DETERMINED = -1;
    public static final int NO_SPEECH = 0;
    public static final int SPEECH = 1;
    public static final int END_SPEECH = 2;


    public enum EpdMode {
        AUDIO_ONLY,
        NLEPD
    }

    /**
     * Always returns true and never replaces an earlier decorator; it only appends to the chain,
     * which stop clears.
     */
    public static boolean addDecorator(Function<Integer, Integer> decorator) {
        LogDog.i(TAG, "addDecorator : " + decorator);
        mDecorator = mDecorator != null ? mDecorator.andThen(decorator) : decorator;
        return true;
    }

    public static long getAfterSpeechLimitTime() {
        return mAfterSpeechLimitTime;
    }

    public static long getAudioMaxLimit() {
        return mAudioMaxLimit;
    }

    public static Function<short[], Integer> getEpdFunctionWithAudio() {
        // Example: in NLEPD mode, or before start while the mode is still null, a mandatory
        // function returning 1 with decorator d gives d(1). In AUDIO_ONLY mode it gives 1. The
        // returned function holds the hooks current at this call, so later setters do not change a
        // function that was already fetched.
        return (mEpdMode == EpdMode.AUDIO_ONLY) || (mDecorator == null) ?
                mEpdFunctionWithAudio : mEpdFunctionWithAudio.andThen(mDecorator);
    }

    @Nullable
    public static Function<Integer, Integer> getEpdFunctionWithVad() {
        // Composes the VAD path the same way as the audio path. The result is never null as long
        // as the mandatory function is non-null, which the setter enforces.
        return (mEpdMode == EpdMode.AUDIO_ONLY) || (mDecorator == null) ?
                mEpdFunctionWithVad : mEpdFunctionWithVad.andThen(mDecorator);
    }

    public static long getNoneSpeechLimitTime() {
        return mNoneSpeechLimitTime;
    }

    public static boolean hasEpdPostProcess() {
        return mDecorator != null;
    }

    private static void release() {
        LogDog.i(TAG, "release");
        mEpdFunctionWithAudio = audio -> 0;
        mEpdFunctionWithVad = vad -> vad;
        mReset = () -> {};
        mDecorator = null;
        mEpdMode = null;
    }

    public static void reset() {
        LogDog.i(TAG, "reset : " + mReset);
        // Runs whichever callback setReset last stored. After stop, it runs the empty default.
        mReset.run();
    }

    public static void setAfterSpeechLimitTime(long time) {
        mAfterSpeechLimitTime = time;
    }

    public static void setAudioMaxLimit(long max) {
        mAudioMaxLimit = max;
    }

    /**
     * A null argument keeps the current function. The method always returns true, whether or not
     * anything changed.
     */
    public static boolean setMandatoryFunctionWithAudio(Function<short[], Integer> mandatory) {
        LogDog.i(TAG, "setMandatory");
        if(mandatory != null) {
            mEpdFunctionWithAudio = mandatory;
        }
        return true;
    }

    public static boolean setMandatoryFunctionWithVad(Function<Integer, Integer> mandatory) {
        LogDog.i(TAG, "setMandatory");
        if(mandatory != null) {
            mEpdFunctionWithVad = mandatory;
        }
        return true;
    }

    public static void setNoneSpeechLimitTime(long time) {
        mNoneSpeechLimitTime = time;
    }

    public static void setReset(@NonNull Runnable reset) {
        LogDog.i(TAG, "setReset : " + reset);
        mReset = reset;
    }

    /**
     * Only records the mode. Hooks and decorators set before start stay in place and are applied
     * from now on.
     */
    public static void start(EpdMode epdMode) {
        LogDog.i(TAG, "start : ", epdMode);
        mEpdMode = epdMode;
    }

    /**
     * Clears the decorators and restores the default functions and reset callback through release.
     * The three time limits keep their last values.
     */
    public static void stop() {
        LogDog.i(TAG, "stop");
        release();
    }
}
