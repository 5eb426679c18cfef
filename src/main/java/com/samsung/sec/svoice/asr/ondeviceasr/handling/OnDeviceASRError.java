/*
 * Wraps a library ASR error, exposing its code and its toString text as the info string.
 */
package com.samsung.sec.svoice.asr.ondeviceasr.handling;

import com.samsung.sec.sr.spl.asr.AsrError;

public class OnDeviceASRError {
    public AsrError error;

    public OnDeviceASRError(AsrError error) {
        this.error = error;
    }

    public int getCode() {
        return error.getCode();
    }

    public String getInfo() {
        return error.toString();
    }
}
