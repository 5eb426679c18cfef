/*
 * Plays short haptic patterns for normal, cover-closed, error and watch cases as Samsung waveform
 * effects on a Vibrator, each with notification audio attributes. Static state is set up once, in
 * textual order: a pattern lookup and an enhanced-pattern check are chosen by SDK level, and one
 * Consumer per case reads them when it runs. If the vibrator service can be reached by reflection,
 * the normal case is replaced by one that lowers the touch magnitude around the vibration and then
 * restores it. The public make methods only log and hand the Vibrator to the matching Consumer.
 */
package com.samsung.sep.extension;

import android.content.Context;
import android.media.AudioAttributes;
import android.os.Build;
import android.os.IBinder;
import android.os.VibrationEffect;
import android.os.VibrationEffect.SemMagnitudeType;
import android.os.Vibrator;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.view.HapticFeedbackConstants;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Function;

/**
 * Vibrate helper class
 */


@RequiresApi(api = 26)
public class SepVibrator {
    private static final String TAG = "SepVibrator";
    /**
     * Passed as the repeat argument of every waveform built here.
     */
    private static final int DO_NOT_REPEAT = -1;

    /** Vibration patterns types*/
    private static final int SEM_VIBRATION_COMMON_A = 50025;
    private static final int SEM_VIBRATION_COMMON_E = 50029;
    private static final int SEM_VIBRATION_COMMON_P = 50040;
    /**
     * Local keys given to getHapticPattern: below P they index mHapticPatternMap, and from P on
     * they go to the platform index lookup.
     */
    private static final int HAPTIC_PATTERN_A = 1;
    private static final int HAPTIC_PATTERN_E = 5;
    private static final int HAPTIC_PATTERN_P = 16;

    /**
     * Set only on USAGE_NOTIFICATION, which is the attributes object every vibrate call in this
     * class uses.
     */
    private static final int FLAG_BYPASS_INTERRUPTION_POLICY = 0x00000040;

    /**
     * Touch magnitude written before the reflective normal vibration; reading it back afterwards
     * shows whether anyone changed the setting in between.
     */
    private static final int CLIENT_FEELING_GOOD_VALUE = 4000;

    private static final AudioAttributes USAGE_ALARM = new AudioAttributes
            .Builder()
            .setUsage(AudioAttributes.USAGE_ALARM)
            .build();

    private static final AudioAttributes USAGE_NOTIFICATION = new AudioAttributes
            .Builder()
            .setUsage(AudioAttributes.USAGE_NOTIFICATION)
            .setFlags(FLAG_BYPASS_INTERRUPTION_POLICY)
            .build();

    /**
     * Assigned in the first static block; the Consumers read it when they run, not when they are
     * created, so they see the chosen lookup.
     */
    private static Function<Integer, Integer> getHapticPattern;

    private static Map<Integer, Integer> mHapticPatternMap = new HashMap<>();
    static {
        mHapticPatternMap.put(HAPTIC_PATTERN_A, SEM_VIBRATION_COMMON_A);
        mHapticPatternMap.put(HAPTIC_PATTERN_E, SEM_VIBRATION_COMMON_E);
        mHapticPatternMap.put(HAPTIC_PATTERN_P, SEM_VIBRATION_COMMON_P);
    }

    /**
     * Map get returns null for any key other than the three put above.
     */
    private static Function<Integer, Integer> getHapticPatternBefore2801 = mHapticPatternMap::get;
    private static Function<Integer, Integer> getHapticPatternSince2801 = index -> HapticFeedbackConstants.semGetVibrationIndex(index);

    private static Function<Vibrator, Boolean> isEnhancedPatternProvided;
    /**
     * Reports enhanced support when the supported vibration type is 4 or 2; any other value gives
     * false.
     */
    private static Function<Vibrator, Boolean> isEnhancedPatternProvidedSince2801 = vibrator -> {
        int supportedType = vibrator.semGetSupportedVibrationType();
        return supportedType == 4
                || supportedType == 2;
    };

    /**
     * Calls semIsEnhancedPatternProvided by reflection; if the class or method is missing or the
     * call fails, the stack trace is printed and false is returned.
     */
    static Function<Vibrator, Boolean> isEnhancedPatternProvidedBefore2801 = vibrator -> {
        try {
            Class<?> vibratorClass = Class.forName("android.os.Vibrator");
            Method isEnhancedPatternProvided = vibratorClass.getMethod("semIsEnhancedPatternProvided");
            return (Boolean) isEnhancedPatternProvided.invoke(vibrator);
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException
                | InvocationTargetException e) {
            e.printStackTrace();
        }
        return false;
    };

    /**
     * Default normal case: pattern A at minimum magnitude on enhanced hardware and maximum
     * otherwise; the second static block overwrites it when reflection succeeds.
     */
    private static Consumer<Vibrator> normalVibration = v -> {
        final VibrationEffect effect = VibrationEffect.semCreateWaveform(
                getHapticPattern.apply(HAPTIC_PATTERN_A),
                DO_NOT_REPEAT,
                isEnhancedPatternProvided.apply(v)
                        ? SemMagnitudeType.TYPE_MIN
                        : SemMagnitudeType.TYPE_MAX);
        v.vibrate(effect, USAGE_NOTIFICATION);
    };

    /**
     * Starts from pattern A and switches to pattern P on enhanced hardware, always at maximum
     * magnitude.
     */
    private static Consumer<Vibrator> coverVibration = v -> {
        int type = getHapticPattern.apply(HAPTIC_PATTERN_A);
        if (isEnhancedPatternProvided.apply(v)) {
            type = getHapticPattern.apply(HAPTIC_PATTERN_P);
        }
        VibrationEffect effect = VibrationEffect.semCreateWaveform(type,
                DO_NOT_REPEAT,
                SemMagnitudeType.TYPE_MAX);
        v.vibrate(effect, USAGE_NOTIFICATION);
    };

    /**
     * Pattern E at maximum magnitude, whatever the hardware support.
     */
    private static Consumer<Vibrator> errorVibration = v -> {
        VibrationEffect effect = VibrationEffect.semCreateWaveform(
                getHapticPattern.apply(HAPTIC_PATTERN_E),
                DO_NOT_REPEAT,
                SemMagnitudeType.TYPE_MAX);
        v.vibrate(effect, USAGE_NOTIFICATION);
    };

    /**
     * Pattern P at minimum magnitude, whatever the hardware support.
     */
    private static Consumer<Vibrator> watchVibration = v -> {
        int type = getHapticPattern.apply(HAPTIC_PATTERN_P);
        Log.d(TAG, "watchVibration. type = " + type);
        VibrationEffect effect = VibrationEffect.semCreateWaveform(type, DO_NOT_REPEAT,
                SemMagnitudeType.TYPE_MIN);
        v.vibrate(effect, USAGE_NOTIFICATION);
    };

    // Pick the pattern lookup and enhanced-pattern check for the running platform version.
    static {
        // Example: SDK_INT 28 or higher uses the platform index lookup and
        // semGetSupportedVibrationType, while 27 uses the map and the reflective check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            getHapticPattern = getHapticPatternSince2801;
            isEnhancedPatternProvided = isEnhancedPatternProvidedSince2801;
        } else {
            getHapticPattern = getHapticPatternBefore2801;
            isEnhancedPatternProvided = isEnhancedPatternProvidedBefore2801;
        }


    }

    // Where the vibrator service exposes magnitude control, normal vibration temporarily adjusts it.
    static {
        // Runs after the field initializers above, so the default normalVibration already exists;
        // any reflective failure here is printed and leaves that default in place.
        try {
            Log.d(TAG,"before reflection.");

            // reflection.
            Class stub = Class.forName("android.os.IVibratorService$Stub");
            Class mng = Class.forName("android.os.ServiceManager");
            // getService and asInterface are static methods, so the receiver passed to invoke is
            // ignored.
            IBinder binder = (IBinder)mng.getMethod("getService",  String.class)
                    .invoke(mng, Context.VIBRATOR_SERVICE);
            Object iVibratorService = stub.getMethod("asInterface", IBinder.class)
                    .invoke(stub, binder);

            // setup methods
            Method getMagnitude = stub.getMethod("getMagnitude", String.class);
            Method setMagnitude = stub.getMethod("setMagnitude", int.class);
            // Captures the service proxy and both Methods; every later normal vibration goes
            // through them.
            normalVibration = v -> {
                try {
                    Log.d(TAG, "before magnitudeVibration");
                    // attenuate vib strength
                    Integer curRate = (Integer) getMagnitude.invoke(iVibratorService,
                            SemMagnitudeType.TYPE_TOUCH.name());
                    // curRate keeps the previous touch magnitude so it can be put back after the
                    // vibration.
                    setMagnitude.invoke(iVibratorService, CLIENT_FEELING_GOOD_VALUE);

                    // call important vibrate API and wait to ensure current setting.
                    VibrationEffect effect = VibrationEffect.semCreateWaveform(
                            getHapticPattern.apply(HAPTIC_PATTERN_A),
                            DO_NOT_REPEAT,
                            SemMagnitudeType.TYPE_TOUCH);
                    v.vibrate(effect, USAGE_NOTIFICATION);
                    // Waits 10 ms after starting the vibration before reading the magnitude back,
                    // blocking the calling thread.
                    Thread.sleep(10);

                    // recover vib strength
                    int resetValue = (Integer) getMagnitude.invoke(iVibratorService,
                            SemMagnitudeType.TYPE_TOUCH.name());
                    // Restores curRate only if the magnitude still equals the value written above,
                    // so a change made in between is kept.
                    if (resetValue == CLIENT_FEELING_GOOD_VALUE) {
                        setMagnitude.invoke(iVibratorService, curRate);
                    }
                    Log.d(TAG, "after magnitudeVibration");
                } catch (ReflectiveOperationException | InterruptedException e) {
                    e.printStackTrace();
                }
            };
        } catch (ReflectiveOperationException e) {
            e.printStackTrace();
        }
        Log.d(TAG,"after reflection.");
    }


    public static void makeCoverVibrate(Vibrator v)
    {
        Log.d(TAG, "makeVibrate::coverVibration");
        coverVibration.accept(v);
    }

    public static void makeErrorVibrate(Vibrator v)
    {
        Log.d(TAG, "makeVibrate::errorVibration");
        errorVibration.accept(v);
    }

    public static void makeNormalVibrate(Vibrator v)
    {
        Log.d(TAG, "makeVibrate::normalVibration");
        normalVibration.accept(v);
    }

    /**
     * Error takes priority over the cover flag: error=true plays the error pattern even with
     * coverClosed=true; with error=false, coverClosed picks cover over normal.
     */
    public static void makeVibrate(Vibrator v, boolean coverClosed, boolean error)
    {
        Log.d(TAG, "makeVibrate is called. cover:" + coverClosed + ", error:" + error);
        if(!error)
        {
            if(!coverClosed) {
                makeNormalVibrate(v);
            }
            else
            {
                makeCoverVibrate(v);
            }
        }
        else
        {
            makeErrorVibrate(v);
        }
    }

    public static void makeWatchVibrate(Vibrator v)
    {
        Log.d(TAG, "makeVibrate::watchVibration");
        watchVibration.accept(v);
    }
}
