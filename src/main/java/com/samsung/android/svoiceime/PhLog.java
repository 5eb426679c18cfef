/*
 * Wraps android.util.Log and adds a fixed ":Ph::" prefix to every message. Debug, info, verbose
 * and wtf output depends on the m_isEnabled switch, while error and warning output is always
 * written. A separate flag, switched off once at class load on "user" builds, controls the tagged
 * secure messages.
 */
package com.samsung.android.svoiceime;

import android.os.Build;
import android.util.Log;

/**
 * Convenience class for logging
 *
 */
public class PhLog {

    /**
     * Public and mutable, so any caller can silence d, i, v and wtf at runtime. It has no effect
     * on e and w.
     */
    public static boolean m_isEnabled = true;

    private static boolean enabledSecureLog = true;

    public static boolean enableLogging = true;

    private static final String SYSTEM_DEBUG_LEVEL_LOW = "0x4f4c";
    private static final String SYSTEM_DEBUG_LEVEL_MID = "0x494d";
    private static final String SYSTEM_DEBUG_LEVEL_HIGH = "0x4948";

    static {

        String buildType = Build.TYPE;
        // Build.TYPE is fixed for the device, so this check runs once per process and secure
        // logging stays off on "user" builds.
        if ("user".equals(buildType)) {
            enabledSecureLog = false;
        }
    }

    public static void d(final String tag, final String message) {
        if (m_isEnabled) {
            Log.d(tag, ":Ph::" + message);
        }
    }

    /**
     * Writes two error lines, the first with the exception's string form and message and the
     * second with its message and cause.
     */
    public static void e(final String tag, final Exception exception) {
        e(tag, "EXCEPTION:" + exception + ":" + exception.getMessage());
        e(tag, exception.getMessage() + ":" + exception.getCause() + ":");
    }

    public static void e(final String tag, final String message) {
        Log.e(tag, ":Ph::" + message);
    }

    public static void i(final String tag, final String message) {
        if (m_isEnabled) {
            Log.i(tag, ":Ph::" + message);
        }
    }

    public static boolean isSecureLogEnabled() {

        return enabledSecureLog;
    }

    /**
     * Uses the ":Ph:[SECURE]:" prefix so these lines can be told apart, and logs only while
     * enabledSecureLog is true.
     */
    public static void secure(final String tag, final String message) {
        if (enabledSecureLog) {
            Log.d(tag, ":Ph:[SECURE]:" + message);
        }
    }

    public static void v(final String tag, final String message) {
        if (m_isEnabled) {
            Log.v(tag, ":Ph::" + message);
        }
    }

    public static void w(final String tag, final String message) {
        Log.w(tag, ":Ph::" + message);
    }

    public static void wtf(final String tag, final String message) {
        if (m_isEnabled) {
            Log.wtf(tag, ":Ph::" + message);
        }
    }
}
