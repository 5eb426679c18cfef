package com.samsung.sep.extension;

import android.os.Build;
import android.os.PowerManager;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Samsung Extended Power Manager
 */

public class SepPowerManager {

    private static final String TAG = SepPowerManager.class.getSimpleName();

    /**
     * Read once when the class loads. It decides between the direct call and the reflective path
     * below.
     */
    private static int sepApiVersion = Build.VERSION.SEM_INT;

    /**
     * Calls {@link PowerManager#semWakeUp}.
     * Ignored if the current version does not support this API.
     *
     * @param pm The power manager to wake up through
     * @param time The time when the request to wake the device was issued
     * @param reason The reason of this wake request
     * @param details A String giving details for the purpose of wake
     */
    public static void semWakeUp(PowerManager pm, long time, int reason, String details) {
        try {
            // Version 2901 and later call the method directly. Lower versions go through
            // reflection, so this class still loads where the method does not exist.
            if (sepApiVersion >= 2901) {
                pm.semWakeUp(time, reason, details);
          } else { //legacy version
                Class clazz = Class.forName("android.os.PowerManager");
                Method semWakeUp = clazz.getMethod("semWakeUp", long.class, int.class);
                semWakeUp.invoke(pm, time, reason);
            }
        } catch (NoSuchMethodException | LinkageError | ClassNotFoundException e) {
            // A missing class or method is only logged, so on unsupported platforms the call does
            // nothing beyond this warning.
            Log.w(TAG, "SEP API not found ");
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    /**
     * Calls PowerManager#setEarlyWakeUp through reflection.
     * Ignored if the current version does not support this API.
     *
     * @param hold Value passed to setEarlyWakeUp
     */
    public static void semEarlyWakeUp(PowerManager pm, boolean hold) {
        try {
            // The method is looked up by name on every call. Devices without setEarlyWakeUp land
            // in the catch and only log the failure.
            Method earlyWakeUp = PowerManager.class.getMethod("setEarlyWakeUp", boolean.class);
            earlyWakeUp.invoke(pm, hold);
            Log.i(TAG, "call setEarlyWakeUp -" + hold);
        } catch (ReflectiveOperationException e) {
            Log.i(TAG, "call setEarlyWakeUp fail " + e);
        }
    }
}
