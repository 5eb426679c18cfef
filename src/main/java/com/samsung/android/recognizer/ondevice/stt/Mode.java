/*
 * Maps each on-device recognition mode to its ASRCoreMode; getMode is package-private, so the
 * factories in this package do the conversion.
 */
package com.samsung.android.recognizer.ondevice.stt;

import com.samsung.sec.svoice.asr.ondeviceasr.ASRCoreMode;

/**
 * On-Device Recognition Mode
 */
public enum Mode {
    NONE(ASRCoreMode.NONE),
    FULL(ASRCoreMode.FULL),
    PARTIAL(ASRCoreMode.PARTIAL),
    DICTATION(ASRCoreMode.DICTATION),
    WAKEUPLESS(ASRCoreMode.WAKEUPLESS),
    FILTERING(ASRCoreMode.FILTERING);
    private final ASRCoreMode mode;

    Mode(ASRCoreMode mode) {
        this.mode = mode;
    }

    ASRCoreMode getMode() {
        return mode;
    }
}
