/*
 * Adapts the speech engine's logger interface to logcat, mapping each level to the Log method of
 * the same letter with tag and message passed unchanged.
 */
package com.samsung.sec.svoice.asr.ondeviceasr;

import android.util.Log;

import com.samsung.sec.sr.spl.asr.AsrLogger;

/**
 * Sends log lines to logcat; each method returns what android.util.Log returns.
 */
public class AsrLoggerAndroid implements AsrLogger.Loggable {
    @Override
    public int d(String tag, String msg) {
        return Log.d(tag, msg);
    }

    @Override
    public int e(String tag, String msg) {
        return Log.e(tag, msg);
    }

    @Override
    public int i(String tag, String msg) {
        return Log.i(tag, msg);
    }

    @Override
    public int v(String tag, String msg) {
        return Log.v(tag, msg);
    }

    @Override
    public int w(String tag, String msg) {
        return Log.w(tag, msg);
    }
}
