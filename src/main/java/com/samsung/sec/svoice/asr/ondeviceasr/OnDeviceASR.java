package com.samsung.sec.svoice.asr.ondeviceasr;

import android.media.AudioFormat;
import android.media.MediaRecorder;
import android.util.Log;

import com.samsung.sec.sr.spl.asr.AsrJava;
import com.samsung.sec.svoice.asr.ondeviceasr.asr.ASRCore;

/**
 * Android-facing wrapper around AsrJava. Every call runs on the caller's thread and returns the
 * native error code.
 */
public class OnDeviceASR {
    private static String TAG = "eASR";
    private static final int AUDIOCHANNEL = AudioFormat.CHANNEL_IN_MONO;
    private static final int AUDIOENCODING = AudioFormat.ENCODING_PCM_16BIT;
    private static final int AUDIOSOURCE = MediaRecorder.AudioSource.VOICE_RECOGNITION;

    static {
        // The native library must be loaded before any AsrJava call, so it is done once when the
        // class loads.
        System.loadLibrary("asrcore_jni");
    }

    private AsrJava asr;

    public OnDeviceASR() {
        // Sets the logger before AsrJava is constructed so that construction is already logged.
        AsrJava.setLogger(new AsrLoggerAndroid());
        asr = new AsrJava();
    }

    /**
     * Cancel in current thread
     *
     * @return Error code
     */
    public int cancel() {
        return asr.cancel();
    }

    /**
     * Deinitialize in current thread
     *
     * @return Error code
     */
    public int deinit() {
        return asr.deinit();
    }

    /**
     * @param audioData
     * @param audioDataLength
     * @return Error code
     */
    public int filterAsrData(short[] audioData, int audioDataLength) {
        return asr.filterAsrData(audioData, audioDataLength);
    }

    /**
     * AudioRecord - AudioChannel
     *
     * @return Audio channel
     */
    public int getAudioChannel() {
        return AUDIOCHANNEL;
    }

    /**
     * AudioRecord - AudioEncoding
     *
     * @return Audio encoding
     */
    public int getAudioEncoding() {
        return AUDIOENCODING;
    }

    /**
     * AudioRecord - AudioSource
     *
     * @return Audio source
     */
    public int getAudioSource() {
        return AUDIOSOURCE;
    }

    /**
     * AudioRecord buffer size
     *
     * @return Buffer size
     */
    public int getBufferSize() {
        // 1600 samples at 16000 Hz is 100 ms of mono 16-bit audio.
        return 1600;
    }

    /**
     * Model name
     *
     * @return model name
     */
    public String getModelName() {
        return asr.getModelName();
    }

    /**
     * Audio sampling rate
     *
     * @return Audio sample rate
     */
    public int getSampleRate() {
        return 16000;
    }

    /**
     * ASR Version
     *
     * @return version string
     */
    public String getVersion() {
        return asr.getVersion();
    }

    /**
     * Initialize in current thread
     *
     * @param mode
     * @param realBinPath
     * @return Error code
     */
    public int init(com.samsung.sec.svoice.asr.ondeviceasr.ASRCoreMode mode, String realBinPath) {
        // No third argument is passed, only null.
        int ret = asr.init(mode.get(), realBinPath, null);
        Log.i(TAG, "initialzed with " + mode.get() + " mode");
        return ret;
    }

    /**
     * Load decoder in current thread
     *
     * @return Error code
     */
    public int loadDecoder() {
        return asr.loadDecoder();
    }

    /**
     * Send on-speech-end in current thread
     *
     * @return Error code
     */
    public int onSpeechEnd() {
        return asr.onSpeechEnd();
    }

    /**
     * Does nothing and always returns 1.
     */
    @Deprecated
    /**
     * Prepare in current thread
     *
     * @return Error code
     */
    public int prepare(String realBinPath) {
        Log.w(TAG, "prepare(String) is deprecated.");
        return 1;
    }

    /**
     * Reset internal audio buffer in current thread
     *
     * @return Error code
     */
    public int resetInputBuffer() {
        return asr.resetInputBuffer();
    }

    @Deprecated
    /**
     * run the wav file; only logs that this is deprecated
     */
    public void run_file(String fileName) {
        Log.e(TAG, "wav test is deprecated. please use wav test application");
    }

    @Deprecated
    /**
     * run the wav file; only logs that this is deprecated
     *
     * @param usePhraseSpot
     * @param fileName
     */
    public void run_file(boolean usePhraseSpot, String fileName) {
        Log.e(TAG, "wav test is deprecated. please use wav test application");
    }

    @Deprecated
    /**
     * Send audio data in current thread
     *
     * @param audioData
     * @return Error code
     */
    public int sendAsrData(short[] audioData) {
        Log.w(TAG, "sendAsrData(short[]) is deprecated. please use sendAsrData(short[], int)");
        // Sends the whole array; a null array throws NullPointerException here.
        return sendAsrData(audioData, audioData.length);
    }

    /**
     * Send audio data in current thread
     *
     * @param audioData
     * @param audioDataLength
     * @return Error code
     */
    public int sendAsrData(short[] audioData, int audioDataLength) {
        return asr.sendAsrData(audioData, audioDataLength);
    }

    /**
     * Set the listener of AsrCoreError
     *
     * @param listener
     * @return Error code
     */
    public int setASRErrorListener(ASRCore.onASRErrorListener listener) {
        return asr.setErrorListener(listener);
    }

    /**
     * Set the listener of ASR Response
     *
     * @param listener
     * @return Error code
     */
    public int setASRResponseListener(ASRCore.onASRResponseListener listener) {
        return asr.setResultListener(listener);
    }

    /**
     * Set the listener of AsrCoreStatus
     *
     * @param listener
     * @return Error code
     */
    public int setASRStatusListener(ASRCore.onASRStatusListener listener) {
        return asr.setStatusListener(listener);
    }

    /**
     * Set option with a key and its value.
     *
     * @param key
     * @param value
     * @return Error code
     */
    public int setOption(String key, String value) {
        return asr.setOption(key, value);
    }

    /**
     * set speaker feature xvector path for wakeup
     *
     * @param path_to_bin_of_files
     * @return Error code
     */
    public int setSpkFeaturePath(String path_to_bin_of_files) {
        return asr.setSpkFeaturePath(path_to_bin_of_files);
    }

    /**
     * Set verbose level to show more debug
     *
     * @param level
     */
    public void setVerbose(int level) {
        asr.setVerbose(level);
    }

    /**
     * Start decoding in current thread
     *
     * @return Error code
     */
    public int startDecoding() {
        // The logged version is a fixed string and is not read from asr.getVersion().
        Log.i(TAG, "ASRCORE Version:2.4.5");
        return asr.startDecoding();
    }

    @Deprecated
    /**
     * test ITN framework; only logs that this has moved
     */
    public void test_itn(String strText) {
        Log.e(TAG, "ITN test is moved into langpack");
    }
}
