/*
 * Implements the logger interface by printing to standard output with no filtering by level. Each
 * line carries the level word, the tag and the message, and every method returns 0.
 */
package com.samsung.sec.svoice.asr.ondeviceasr;

import com.samsung.sec.sr.spl.asr.AsrLogger;

public class AsrLoggerJava implements AsrLogger.Loggable {
    @Override
    public int d(String tag, String msg) {
        // Trailing spaces pad each level word to eight characters: DEBUG plus three spaces, and
        // VERBOSE plus one.
        System.out.println("DEBUG   : " + tag + " : " + msg);
        return 0;
    }

    @Override
    public int e(String tag, String msg) {
        System.out.println("ERROR   : " + tag + " : " + msg);
        return 0;
    }

    @Override
    public int i(String tag, String msg) {
        System.out.println("INFO    : " + tag + " : " + msg);
        return 0;
    }

    @Override
    public int v(String tag, String msg) {
        System.out.println("VERBOSE : " + tag + " : " + msg);
        return 0;
    }

    @Override
    public int w(String tag, String msg) {
        System.out.println("WARNING : " + tag + " : " + msg);
        return 0;
    }

}
