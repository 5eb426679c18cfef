/*
 * Provides a static logging front end that forwards each message with an Android log level to
 * LogDog.log. Secure messages are written only on builds whose Build.TYPE is not "user", which is
 * decided once when the class loads.
 */
package com.samsung.phoebus.utils;

import android.os.Build;
import android.util.Log;

import java.util.Optional;

public class PhLog {
    private static final String TAG_IAVERIFICATION = "IAVerification";
    private static final String SYSTEM_DEBUG_LEVEL_LOW = "0x4f4c";
    private static final String SYSTEM_DEBUG_LEVEL_MID = "0x494d";
    private static final String SYSTEM_DEBUG_LEVEL_HIGH = "0x4948";
    private static final String KEY_EM_MODE_BIXBY_LOG_ENABLED = "em_mode_bixby_log_enabled";
    private static final boolean enabledSecureLog = !("user".equals(Build.TYPE));

    public static boolean m_isEnabled = true;
    public static boolean enableLogging = true;


    public static void d(String tag, String message) {
        LogDog.log(Log.DEBUG, tag, message);
    }

    public static void e(String tag, String message) {
        LogDog.log(Log.ERROR, tag, message);
    }

    /**
     * Writes two ERROR entries: first the exception's text and message, then the message followed
     * by the cause's text, or an empty string when there is no cause.
     */
    public static void e(String tag, Exception e) {
        LogDog.log(Log.ERROR, tag, null, "EXCEPTION:", e.toString(), ":", e.getMessage());
        LogDog.log(Log.ERROR, tag, null, e.getMessage(), ":", Optional.ofNullable(e.getCause()).
                map(Object::toString).orElse(""), ":");
    }

    public static void i(String tag, String message) {
        LogDog.log(Log.INFO, tag, message);
    }

    @Deprecated
    public static boolean isSecureLogEnabled() {
        return enabledSecureLog;
    }

    /**
     * Logs at INFO under the fixed verification tag, prefixed with TEST_PLATFORM.
     */
    public static void qa(String message) {
        LogDog.log(Log.INFO, TAG_IAVERIFICATION, "TEST_PLATFORM: ", message);
    }

    /**
     * Dropped silently on "user" builds; otherwise logged at DEBUG with a secure marker.
     */
    public static void secure(String tag, String message) {
        if (enabledSecureLog) {
            LogDog.log(Log.DEBUG, tag, ":Ph:[SECURE]:", message);
        }
    }

    public static void v(String tag, String message) {
        LogDog.log(Log.VERBOSE, tag, message);
    }

    public static void w(String tag, String message) {
        LogDog.log(Log.WARN, tag, message);
    }

    public static void wtf(String tag, String message) {
        LogDog.log(Log.DEBUG, tag, message);
    }

}
