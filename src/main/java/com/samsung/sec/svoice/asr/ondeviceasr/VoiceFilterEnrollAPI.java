/*
 * Produces a speaker feature from one enrollment recording, using its own OnDeviceASR engine in
 * ENROLLMENT mode. init works only from UNDEFINED and moves to INIT. extractFeature then cancels
 * any earlier work and clears the input buffer. It reads the whole stream, converts it to 16-bit
 * samples, and sends them to the engine in one call before ending the utterance. cancel and deinit
 * are refused before init, and deinit returns the state to UNDEFINED.
 */
package com.samsung.sec.svoice.asr.ondeviceasr;

import com.samsung.phoebus.utils.FileUtil;
import com.samsung.sec.svoice.asr.ondeviceasr.asr.ASRCore;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class VoiceFilterEnrollAPI {
    private final OnDeviceASR asr;
    private static String TAG = "eASR_enrollment";
    private static String enrollment_version = "1.0.0";

    public enum ENROLL_STATE {
        UNDEFINED,
        INIT,
        EXTRACT,
        FINISH
    }

    /**
     * Starts at UNDEFINED; init moves it to INIT, extractFeature to EXTRACT, cancel to FINISH, and
     * deinit back to UNDEFINED.
     */
    private ENROLL_STATE enroll_state = ENROLL_STATE.UNDEFINED;

    private AsrLoggerJava Log = new AsrLoggerJava();

    public String getVersion(){
        return enrollment_version;
    }

    public int init(String spkFeature){
        // A second init without deinit is rejected with -1.
        if(enroll_state != ENROLL_STATE.UNDEFINED) {
            Log.i(TAG, "enroll state is not in undefine, enrollment is already initialized");
            return -1;
        }

        int result = asr.init(ASRCoreMode.ENROLLMENT, spkFeature);
        // The state becomes INIT whatever the engine's init returned.
        setEnrollState(ENROLL_STATE.INIT);
        return result;
    }

    public int deinit() {
        int result = -1;

        if(enroll_state == ENROLL_STATE.UNDEFINED) {
            Log.i(TAG, "enrollment state is undefined, need to be init");
            return result;
        }

        asr.cancel();
        result = asr.deinit();
        setEnrollState(ENROLL_STATE.UNDEFINED);

        return result;
    }

    /**
     * Reads the whole stream into memory and throws IOException if FileUtil.copyFile reports
     * failure.
     */
    private short[] getAudio(InputStream ins) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (!FileUtil.copyFile(ins, out)) {
            throw new IOException("enrollment audio not read");
        }
        byte[] buff = out.toByteArray();
        int size = buff.length;
        Log.i(TAG, "Read num byte: " + size);

        // Bytes are paired little-endian, so 32000 bytes become 16000 samples; an odd trailing
        // byte is dropped.
        short[] buffShort = new short[size/2];

        ByteBuffer.wrap(buff).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(buffShort);

        return buffShort;
    }

    public int extractFeature(InputStream ins) throws IOException {
        if(enroll_state == ENROLL_STATE.UNDEFINED) {
            Log.i(TAG, "enrollment need to be init");
            return -1;
        }

        // Cancelling and clearing the buffer first keeps samples from an earlier extraction out of
        // this one; extraction is allowed in any state except UNDEFINED.
        asr.cancel();
        Log.i(TAG, "start Extract");
        asr.resetInputBuffer();
        short[] buff = getAudio(ins);

        // All samples go to the engine in one call, followed immediately by the end of speech; the
        // engine results are ignored and 1 is returned.
        asr.sendAsrData(buff, buff.length);
        asr.onSpeechEnd();
        setEnrollState(ENROLL_STATE.EXTRACT);

        Log.i(TAG, "finish Extract");
        return 1;
    }

    /**
     * Sets where the engine writes the speaker feature, through the same call that init's path
     * argument feeds.
     */
    public int setOutputPath(String spkFeature){
        return asr.setSpkFeaturePath(spkFeature);
    }

    public int cancel()
    {
        if(enroll_state == ENROLL_STATE.UNDEFINED) {
            Log.i(TAG, "enrollment state is undefined, need to be init");
            return -1;
        }
        int result = asr.cancel();
        setEnrollState(ENROLL_STATE.FINISH);
        return result;
    }

    public ENROLL_STATE getEnrollState() { return enroll_state; }
    public void setEnrollState(ENROLL_STATE arg) { enroll_state = arg; }
    public int setEnrollStatusListener(ASRCore.onASRStatusListener l) { return asr.setASRStatusListener(l); }
    public int setEnrollErrorListener(ASRCore.onASRErrorListener l) { return asr.setASRErrorListener(l); }
    public int setEnrollResponseListener(ASRCore.onASRResponseListener l) { return asr.setASRResponseListener(l); }


    public VoiceFilterEnrollAPI(){
        asr = new OnDeviceASR();
    }
}
