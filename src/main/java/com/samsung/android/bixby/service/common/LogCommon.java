package com.samsung.android.bixby.service.common;

import com.samsung.android.bixby.logger.Logger;

/**
 * Sends every message under the shared "Common" tag, with the caller's tag passed along as a
 * sub-tag.
 */
public class LogCommon extends Logger {

    /**
     * Every module message shares this tag so they can be filtered together. The caller's tag
     * shows up as "[tag]" in the text.
     */
    private static final String TAG = "Common";

    public static void d(String tag, String msg, Object... args) {
        Logger.logDebug(TAG, tag, msg, args);
    }

    public static void e(String tag, String msg, Object... args) {
        Logger.logError(TAG, tag, msg, args);
    }

    public static void i(String tag, String msg, Object... args) {
        Logger.logInfo(TAG, tag, msg, args);
    }
}
