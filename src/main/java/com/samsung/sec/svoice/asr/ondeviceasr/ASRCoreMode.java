/*
 * Exposes each AsrMode under a public enum; get() hands the wrapped AsrMode to package code such
 * as OnDeviceASR.init.
 */
package com.samsung.sec.svoice.asr.ondeviceasr;

import com.samsung.sec.sr.spl.asr.AsrMode;

public enum ASRCoreMode {
    NONE(AsrMode.NONE),
    FULL(AsrMode.FULL),
    PARTIAL(AsrMode.PARTIAL),
    DICTATION(AsrMode.DICTATION),
    WAKEUPLESS(AsrMode.WAKEUPLESS),
    ENROLLMENT(AsrMode.ENROLLMENT),
    FILTERING(AsrMode.FILTERING);

    private AsrMode mode;

    ASRCoreMode(AsrMode mode) {
        this.mode = mode;
    }

    AsrMode get() {
        return mode;
    }
}
