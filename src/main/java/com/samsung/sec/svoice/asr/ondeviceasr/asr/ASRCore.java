/*
 * Adapts the speech library's error, result and status callbacks into the wrapper types of the
 * handling package. Each nested interface is functional, so a lambda supplies only the wrapper
 * method. The inherited library callback is implemented by a default method that wraps the raw
 * object and forwards it, so that one lambda can be registered directly as the library listener.
 */
package com.samsung.sec.svoice.asr.ondeviceasr.asr;

import com.samsung.sec.sr.spl.asr.AsrError;
import com.samsung.sec.sr.spl.asr.AsrJava;
import com.samsung.sec.sr.spl.asr.AsrResult;
import com.samsung.sec.sr.spl.asr.AsrState;
import com.samsung.sec.sr.spl.asr.AsrStatus;
import com.samsung.sec.svoice.asr.ondeviceasr.handling.OnDeviceASRError;
import com.samsung.sec.svoice.asr.ondeviceasr.handling.OnDeviceASRResponse;
import com.samsung.sec.svoice.asr.ondeviceasr.handling.OnDeviceASRStatus;

public class ASRCore {
    @FunctionalInterface
    public interface onASRErrorListener extends AsrState.ErrorListener {
        void onASRError(OnDeviceASRError error);

        @Override
        default void onAsrError(AsrError error) {
            onASRError(new OnDeviceASRError(error));
        }
    }

    @FunctionalInterface
    public interface onASRResponseListener extends AsrJava.AsrListener {
        void onASRResponse(OnDeviceASRResponse result);

        @Override
        default void onAsrResult(AsrResult result) {
            onASRResponse(new OnDeviceASRResponse(result));
        }
    }

    @FunctionalInterface
    public interface onASRStatusListener extends AsrState.StatusListener {
        void onASRStatus(OnDeviceASRStatus status);

        @Override
        default void onAsrStatus(AsrStatus status) {
            onASRStatus(new OnDeviceASRStatus(status));
        }
    }
}
