/*
 * Wraps a VoiceFilterEnrollAPI that builds a voice filter from audio. init() loads the ASR model,
 * sets the output directory and registers three internal listeners; pushAudio() then feeds audio
 * to feature extraction, and release() deinitializes the API. Each internal listener logs its
 * event and forwards it to whichever caller listener is set at that moment.
 */
package com.samsung.android.recognizer.ondevice.stt;

import com.samsung.phoebus.utils.PhLog;
import com.samsung.sec.svoice.asr.ondeviceasr.VoiceFilterEnrollAPI;
import com.samsung.sec.svoice.asr.ondeviceasr.asr.ASRCore;
import com.samsung.sec.svoice.asr.ondeviceasr.handling.OnDeviceASRError;
import com.samsung.sec.svoice.asr.ondeviceasr.handling.OnDeviceASRResponse;
import com.samsung.sec.svoice.asr.ondeviceasr.handling.OnDeviceASRStatus;

import java.io.IOException;
import java.io.InputStream;
import java.util.Optional;

public class VoiceFilterTrainer {
    private static final String TAG = "VoiceFilterTrainer";
    private final VoiceFilterEnrollAPI mEnrollAPI;
    private ASRCore.onASRErrorListener mErrorListener;
    private ASRCore.onASRResponseListener mResponseListener;
    private ASRCore.onASRStatusListener mStatusListener;

    public VoiceFilterTrainer() {
        mEnrollAPI = new VoiceFilterEnrollAPI();
    }

    public String getVersion() {
        return mEnrollAPI.getVersion();
    }

    /**
     * Must run before pushAudio(). Only the internal listeners are registered here, not the
     * caller's, so the caller's listeners may be set or replaced before or after init.
     */
    public void init(String asrModelPath, String voiceFilterPath) {
        PhLog.i(TAG, "+++init");
        PhLog.d(TAG, "asrModelPath : " + asrModelPath + ", voiceFilterPath : " + voiceFilterPath);
        mEnrollAPI.init(asrModelPath);
        mEnrollAPI.setOutputPath(voiceFilterPath);
        mEnrollAPI.setEnrollStatusListener(statusListener);
        mEnrollAPI.setEnrollResponseListener(responseListener);
        mEnrollAPI.setEnrollErrorListener(errorListener);
        PhLog.i(TAG, "---init");
    }

    /**
     * Hands the stream to the API's feature extraction; an IOException comes straight from the
     * API.
     */
    public void pushAudio(InputStream in) throws IOException {
        mEnrollAPI.extractFeature(in);
    }

    public void release() {
        PhLog.i(TAG, "release");
        mEnrollAPI.deinit();
    }

    public void setErrorListener(ASRCore.onASRErrorListener errorListener) {
        PhLog.i(TAG, "setResponseListener : " + errorListener);
        mErrorListener = errorListener;
    }

    public void setResponseListener(ASRCore.onASRResponseListener responseListener) {
        PhLog.i(TAG, "setResponseListener : " + responseListener);
        mResponseListener = responseListener;
    }

    public void setStatusListener(ASRCore.onASRStatusListener statusListener) {
        PhLog.i(TAG, "setStatusListener : " + statusListener);
        mStatusListener = statusListener;
    }

    /**
     * Reads mStatusListener when each event arrives, so a listener set after init still receives
     * events, and with none set the event is only logged; the other two listeners below work the
     * same way.
     */
    private ASRCore.onASRStatusListener statusListener = (OnDeviceASRStatus event) -> {
        PhLog.i(TAG, "onASRStatus : " + event.getInfo());
        Optional.ofNullable(mStatusListener).ifPresent(listener -> listener.onASRStatus(event));
    };
    private ASRCore.onASRResponseListener responseListener = (OnDeviceASRResponse result) -> {
        PhLog.i(TAG, "onASRResponse : " + result.getText());
        Optional.ofNullable(mResponseListener).ifPresent(listener -> listener.onASRResponse(result));
    };
    private ASRCore.onASRErrorListener errorListener = (OnDeviceASRError errors) -> {
        PhLog.i(TAG, "onASRError : " + errors.getInfo());
        Optional.ofNullable(mErrorListener).ifPresent(listener -> listener.onASRError(errors));
    };
}
