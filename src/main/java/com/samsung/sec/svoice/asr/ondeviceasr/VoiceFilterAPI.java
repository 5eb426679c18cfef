/*
 * Drives its own OnDeviceASR engine in FILTERING mode, using a speaker feature file to filter
 * audio, and guards the calls with filter_state. init works only from UNDEFINED and moves straight
 * to FILTER. filterAudioData and cancel refuse to run only while the state is UNDEFINED. deinit
 * cancels the engine, releases it, and returns the state to UNDEFINED so init can run again.
 */
package com.samsung.sec.svoice.asr.ondeviceasr;

import com.samsung.sec.svoice.asr.ondeviceasr.asr.ASRCore;

public class VoiceFilterAPI {
    private final OnDeviceASR asr;
    private static String TAG = "eASR_filter";
    private static String filter_version = "1.0.0";
    public enum FILTER_STATE {
        UNDEFINED,
        INIT,
        FILTER,
        FINISH
    }

    /**
     * No shown method sets INIT here; init goes directly to FILTER.
     */
    private FILTER_STATE filter_state = FILTER_STATE.UNDEFINED;

    private AsrLoggerJava Log = new AsrLoggerJava();

    public String getVersion(){
        return filter_version;
    }

    public int init(String spkFeature){
        // A second init without deinit is rejected with -1.
        if(filter_state != FILTER_STATE.UNDEFINED) {
            Log.i(TAG, "filter state is not in undefine, filter is already initialized");
            return -1;
        }

        int result = asr.init(ASRCoreMode.FILTERING, spkFeature);
        // The state becomes FILTER whatever the engine's init returned, and the input buffer is
        // then cleared.
        setFilterState(FILTER_STATE.FILTER);
        asr.resetInputBuffer();
        return result;
    }

    public int deinit() {
        int result = -1;

        if(filter_state == FILTER_STATE.UNDEFINED) {
            Log.i(TAG, "enrollment state is undefined, need to be init");
            return result;
        }

        // Any running work is cancelled before the engine is released.
        asr.cancel();
        result = asr.deinit();
        setFilterState(FILTER_STATE.UNDEFINED);

        return result;
    }

    public int filterAudioData(short[] data, int dataSize) {
        // Only UNDEFINED is rejected, so filtering is still accepted after cancel has set FINISH.
        if(filter_state == FILTER_STATE.UNDEFINED) {
            Log.i(TAG, "filter need to be init");
            return -1;
        }

        Log.i(TAG, "start filtering");
        // The engine's return value is ignored; this method returns 1 whenever the state check
        // passes.
        asr.filterAsrData(data, dataSize);
        setFilterState(FILTER_STATE.FILTER);

        Log.i(TAG, "finish Extract");
        return 1;
    }

    public int setExtra(String spkFeature){
        return asr.setSpkFeaturePath(spkFeature);
    }
    /**
     * Unlike OnDeviceAsrAPI, ENROLLMENT returns 0 here, so only FILTERING forwards the path to the
     * engine.
     */
    public int setExtra(ASRCoreMode mode, String extra_path){
        switch(mode) {
            case NONE:
            case PARTIAL:
            case FULL:
            case DICTATION:
            case WAKEUPLESS:
            case ENROLLMENT:
                return 0;
            case FILTERING:
                return asr.setSpkFeaturePath(extra_path);
            default:
                return -1;
        }
    }

    /**
     * Returns -1 without touching the engine before init; otherwise it cancels and marks FINISH.
     */
    public int cancel()
    {
        if(filter_state == FILTER_STATE.UNDEFINED) {
            Log.i(TAG, "enrollment state is undefined, need to be init");
            return -1;
        }
        int result = asr.cancel();
        setFilterState(FILTER_STATE.FINISH);
        return result;
    }

    public FILTER_STATE getFilterState() { return filter_state; }
    public void setFilterState(FILTER_STATE arg) { filter_state = arg; }
    public int setFilterStatusListener(ASRCore.onASRStatusListener l) { return asr.setASRStatusListener(l); }
    public int setFilterErrorListener(ASRCore.onASRErrorListener l) { return asr.setASRErrorListener(l); }
    public int setFilterResponseListener(ASRCore.onASRResponseListener l) { return asr.setASRResponseListener(l); }


    public VoiceFilterAPI(){
        asr = new OnDeviceASR();
    }
}
