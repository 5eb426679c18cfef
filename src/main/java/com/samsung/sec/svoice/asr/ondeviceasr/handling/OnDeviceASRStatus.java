/*
 * Wraps a library ASR status, exposing its code and its toString text as the info string,
 * mirroring the error wrapper.
 */
package com.samsung.sec.svoice.asr.ondeviceasr.handling;

import com.samsung.sec.sr.spl.asr.AsrStatus;

public class OnDeviceASRStatus {
    public AsrStatus status;

    public OnDeviceASRStatus(AsrStatus status) {
        this.status = status;
    }

    public int getCode() {
        return status.getCode();
    }

    public String getInfo() {
        return status.toString();
    }
}
