package com.samsung.android.bixby.logger;

import android.util.Log;

/**
 * Base of the module loggers: writes under a main tag, with the caller's tag as a sub-tag, and
 * formats the message with its arguments when there are any.
 */
public class Logger {

    private static String format(String subTag, String msg, Object... args) {
        // With no arguments the message is logged as is, so a stray '%' is harmless. With
        // arguments, a malformed pattern makes String.format throw.
        String text = (args == null || args.length == 0) ? msg : String.format(msg, args);
        // For example, sub-tag "Net" and "ok" give "[Net] ok".
        return "[" + subTag + "] " + text;
    }

    public static void logDebug(String mainTag, String subTag, String msg, Object... args) {
        Log.d(mainTag, format(subTag, msg, args));
    }

    public static void logError(String mainTag, String subTag, String msg, Object... args) {
        Log.e(mainTag, format(subTag, msg, args));
    }

    public static void logInfo(String mainTag, String subTag, String msg, Object... args) {
        Log.i(mainTag, format(subTag, msg, args));
    }
}
