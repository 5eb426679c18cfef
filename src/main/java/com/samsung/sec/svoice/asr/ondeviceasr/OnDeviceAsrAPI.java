/*
 * Wraps one OnDeviceASR engine behind a stateful speech-recognition facade and adds a file-driven
 * test runner. The normal cycle is init (which loads the decoder), then startDecoding, then
 * repeated sendAsrData calls, then onSpeechEnd, and finally deinit. The wrapper methods record
 * progress in asr_state. run_file depends on that state: it waits for INIT or FINISH before each
 * file. It takes files from the list built by loadWavList and streams each one's 16-bit PCM bytes
 * to the engine at real-time pace. The class also checks language pack versions against a
 * supported major-version range.
 */
package com.samsung.sec.svoice.asr.ondeviceasr;

import com.samsung.sec.svoice.asr.ondeviceasr.asr.ASRCore;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * On-device ASR API
 *
 * Steps for recognizing speech:
 * STEP1. init (sets up the model and loads the decoder)
 * STEP2. startDecoding
 * STEP3. sendAsrData: audio data is delivered in a loop
 * STEP4. onSpeechEnd
 * STEP5. If there is additional audio data, go to STEP2
 * STEP6. deinit
 */
public class OnDeviceAsrAPI {

    /**
     * In the shown code, loadDecoder sets INIT, startDecoding sets START, cancel sets FINISH, and
     * deinit resets the state to UNDEFINED; setASRState lets callers set any value directly.
     */
    public enum ASR_STATE {
        UNDEFINED,
        INIT,
        START,
        TIMEOUT,
        FINISH
    }

    public enum ASR_MODEL {
        MOCHA,
        RNNT,
        CONFORMER
    }

    /**
     * Stays null until loadWavList runs; each entry is one non-empty line of the list file, and
     * getTestFile uses only its last space-separated token as the audio path.
     */
    private ArrayList<String> testFileList;

    private final OnDeviceASR asr;

    // run_file waits until asr_state is INIT or FINISH before decoding the next file
    private ASR_STATE asr_state = ASR_STATE.UNDEFINED;

    /**
     * Index of the next list entry getTestFile hands out; it wraps back to 0 after the last entry,
     * and run_file uses that wrap to stop.
     */
    private int testIdx = 0;

    /**
     * Load the list of test audio files from a text file
     * @param wavFileName list file name
     */
    public void loadWavList(String wavFileName){
        // If the name does not exist as given, it is retried with path_prefix prepended.
        File wavFileList = new File(wavFileName);
        if(!wavFileList.exists()){
            wavFileName = path_prefix+wavFileName;
            wavFileList = new File(wavFileName);
        }
        // Each call replaces the previous list, and the file is decoded as UTF-8.
        testFileList = new ArrayList<String>();

        // On an IOException the list keeps whatever lines were read before the failure.
        try(FileInputStream inputStream = new FileInputStream(wavFileList);
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8)))
        {
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                if(!line.isEmpty()) {
                    // Lines starting with "." are resolved against the list file's directory, so
                    // "./a.wav" in "/data/list.txt" becomes "/data/./a.wav".
                    if (line.startsWith(".")){
                        line = wavFileList.getParent() + "/" + line;
                    }
                    testFileList.add(line);
                }
            }
        }catch (IOException readHeader){
        }
    }

    public void setVerbose(int level) {
    }

    /**
     * Return current asr model state
     * @return current asr model state
     */
    public ASR_STATE getASRState() { return asr_state; }

    /**
     * 
     * Set current asr model state
     *  
     */
    public void setASRState(ASR_STATE arg) { asr_state = arg; }

    /**
     * Return test file name to be loaded
     * @return string file name
     */
    String getTestFile()
    {
        // Returns an empty name when loadWavList was never called.
        if(testFileList == null){
            return "";
        } else {
            // An entry such as "utt01 /data/a.wav" yields "/data/a.wav"; an entry with no space is
            // returned whole.
            List<String> fileInfo = Arrays.asList(testFileList.get(testIdx).split(" "));
            String name = fileInfo.get(fileInfo.size() - 1);

            testIdx++;
            // With 3 entries, returning entry 2 moves testIdx to 3 % 3 = 0.
            testIdx = testIdx % testFileList.size();

            return name;
        }
    }

    private AsrLoggerJava Log = new AsrLoggerJava();

    /**
     * A -1 component means that position is not compared, so only the major number is bounded
     * here: it must fall from 1 to 2 inclusive.
     */
    private static final int[] minimumSupportingVersion = new int[] {1,-1,-1};
    private static final int[] maximumSupportingVersion = new int[] {2,-1,-1};
    public static boolean checkLanguagePackCompatibility(String language_pack_version){
        // Return true if its version falls within the range, return false otherwise
        try {
            // Example: "1.7.3" passes both checks (1 >= 1 and 1 <= 2); "3.0.0" fails
            // checkVersionLower because 3 > 2.
            return checkVersionOver(language_pack_version, minimumSupportingVersion) &&
                    checkVersionLower(language_pack_version, maximumSupportingVersion);
        } catch (Exception e) {
            // Non-numeric components such as "x.1.0", a null string, or fewer components than a
            // bound actually compares all end here as incompatible.
            return false;
        }
    }

    private boolean checkVersionEquals(String target, int[] checkVersion){
        String[] version = target.split("\\.");
        for(int i = 0; i < checkVersion.length; i++){
            if(checkVersion[i] >= 0) {
                if(Integer.parseInt(version[i]) != checkVersion[i]){
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Compares components position by position and fails as soon as any compared component is
     * above the bound; components beyond the bound's length are ignored.
     */
    private static boolean checkVersionLower(String target, int[] checkVersion){
        String[] version = target.split("\\.");
        for(int i = 0; i < checkVersion.length; i++){
            if(checkVersion[i] >= 0) {
                if(Integer.parseInt(version[i]) > checkVersion[i]){
                    return false;
                }
            }
        }

        return true;
    }
    /**
     * Mirror of checkVersionLower: fails as soon as any compared component is below the bound.
     */
    private static boolean checkVersionOver(String target, int[] checkVersion){
        String[] version = target.split("\\.");
        for(int i = 0; i < checkVersion.length; i++){
            if(checkVersion[i] >= 0) {
                if(Integer.parseInt(version[i]) < checkVersion[i]){
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Reported by both the static getVersion and the instance getLibVersion.
     */
    private static String core_version = "2.4.5";
    public static String getVersion() { return core_version; }

    public OnDeviceAsrAPI()
    {
        asr = new OnDeviceASR();
    }

    /**
     * Sets up the model and loads the decoder
     * @param mode model type
     * @param model_path an existing file entry
     */
    public int init(ASRCoreMode mode, String model_path)
    {
        // The engine's own init result is discarded; the caller receives the loadDecoder result.
        asr.init(mode, model_path);
        return loadDecoder();
    }

    public int loadDecoder()
    {
        int result = asr.loadDecoder();
        // The state becomes INIT whatever result the engine returns, which lets run_file start
        // decoding.
        setASRState(ASR_STATE.INIT);

        return result;
    }

    public int deinit()
    {
        int result = asr.deinit();
        setASRState(ASR_STATE.UNDEFINED);

        return result;
    }

    public int startDecoding()
    {
        // The input buffer is cleared before the engine starts, so no samples queued earlier are
        // fed into the new decode.
        resetInputBuffer();

        int result = asr.startDecoding();
        setASRState(ASR_STATE.START);

        return result;
    }

    public int setExtra(ASRCoreMode mode, String extra_path)
    {
        // Only ENROLLMENT and FILTERING pass the path to the engine as the speaker feature path;
        // the other listed modes succeed with 0 and do nothing, and any other mode returns -1.
        switch(mode) {
            case NONE:
            case PARTIAL:
            case FULL:
            case DICTATION:
            case WAKEUPLESS:
                return 0;
            case ENROLLMENT:
            case FILTERING:
                return asr.setSpkFeaturePath(extra_path);
            default:
                return -1;
        }
    }

    public int setOption(String key, String value)
    {
        return 1;
    }

    /**
     * @param data an existing buffer of short values
     * @param len the number of samples to read
     */
    public int sendAsrData(short[] data, int len)
    {
        return asr.sendAsrData(data, len);
    }

    /**
     * Converts little-endian 16-bit PCM bytes to samples and sends them
     * @param data PCM bytes
     * @param len the number of bytes to send
     */
    private void sendAsrData(byte[] data, int len)
    {
        // An empty chunk is skipped; run_file can produce one when the audio length is an exact
        // multiple of the buffer size.
        if (len == 0) {
            return;
        }
        // Two little-endian bytes make one sample, so 3200 bytes become 1600 samples; a trailing
        // odd byte is dropped.
        int sampleCount = len / 2;
        short[] samples = new short[sampleCount];
        ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(samples);
        asr.sendAsrData(samples, sampleCount);
    }

    public int onSpeechEnd()
    {
        return asr.onSpeechEnd();
    }

    public int cancel()
    {
        int result = asr.cancel();
        // Setting FINISH ends run_file's post-speech wait and lets its next file begin.
        setASRState(ASR_STATE.FINISH);

        return result;
    }

    public int resetInputBuffer()
    {
        return asr.resetInputBuffer();
    }

    public int setASRStatusListener(ASRCore.onASRStatusListener l)
    {
        return asr.setASRStatusListener(l);
    }

    public int setASRResponseListener(ASRCore.onASRResponseListener l)
    {
        return asr.setASRResponseListener(l);
    }

    public int setASRErrorListener(ASRCore.onASRErrorListener l)
    {
        return asr.setASRErrorListener(l);
    }

    public int getAudioSource()
    {
        return asr.getAudioSource();
    }

    public int getAudioChannel()
    {
        return asr.getAudioChannel();
    }

    public int getAudioEncoding()
    {
        return asr.getAudioEncoding();
    }

    public int getBufferSize()
    {
        return asr.getBufferSize();
    }

    public int getSampleRate()
    {
        return asr.getSampleRate();
    }

    public String getLibVersion()
    {
        return core_version;
    }

    public String getModelName()
    {
        return "";
    }

    public ASR_MODEL getModelType(){
        return ASR_MODEL.CONFORMER;
    }

    /**
     * Cleared when the run_file thread starts and set once the file list has wrapped back to its
     * first entry.
     */
    public boolean isFileEnd;

    private String path_prefix = "";
    private String filename;

    /**
     * Consumes up to the 44-byte header from the stream and returns how many data bytes to read
     * next, never more than the bytes left in the file.
     */
    private int read_wav_header_and_get_wav_length(FileInputStream ins, int length) throws IOException
    {
        byte [] buff = new byte[44];
        int read = 0;

        read += ins.read(buff, 0, 4);
        if (Arrays.equals(new byte[] {}, Arrays.copyOfRange(buff, 0, 4)) == false) {
            // not wav file
            return length - read;
        }

        read += ins.read(buff, read, 44 - read);
        if (Arrays.equals(new byte[] {}, Arrays.copyOfRange(buff, 36, 40)) == false) {
            // not wav file
            return length - read;
        }

        // found data header
        int byte_array_sum = ByteBuffer
                .wrap(Arrays.copyOfRange(buff, 40, 44))
                .order(ByteOrder.LITTLE_ENDIAN)
                .getInt();

        // The data length declared in bytes 40 to 43 is used only if it is non-negative and fits
        // in the remaining length; otherwise everything after the header is read. Example: a
        // 1044-byte file declaring 2000 falls back to 1044 - 44 = 1000.
        if (byte_array_sum < 0) {
            return length - read;
        } else if (byte_array_sum > length - read) {
            return length - read;
        } else {
            return byte_array_sum;
        }
    }

    /**
     * Runs on a new background thread, so the call returns immediately; isFileEnd reports
     * completion.
     */
    private void run_file(boolean isRepeat, String _path_prefix){
        Thread t = new Thread(new Runnable(){
            public void run(){
                isFileEnd = false;
                // Each pass decodes one list entry, starting from the current testIdx.
                while(true){
                    /* Wait until the current state is INIT or FINISH */
                    while(getASRState() != ASR_STATE.INIT && getASRState() != ASR_STATE.FINISH){
                        try {
                            Thread.sleep(5);
                        } catch (InterruptedException e) {
                            continue;
                        }
                    }

                    /* Start ASR decoding */
                    startDecoding();

                    // Advances testIdx as a side effect.
                    filename = getTestFile();

                    Log.i("","File Name : " + filename);
                    File file = new File( filename);
                    FileInputStream ins = null;

                    /* Read audio data and send data */
                    try {
                        ins = new FileInputStream(file);
                        byte [] buff;
                        int size = (int) file.length();

                        // Only names ending in "wav" have a header skipped; other files are sent
                        // from their first byte.
                        boolean wav_header_chk = filename.endsWith("wav");
                        if (wav_header_chk == true) {
                            size = read_wav_header_and_get_wav_length(ins, size);
                        }

                        buff = new byte [size];
                        byte [] buff2 = new byte [size];

                        // A single read may return fewer bytes, so the remainder is read into
                        // buff2 and copied to the matching offset in buff.
                        int total = ins.read(buff, 0, size);
                        if (total < size) {
                            int remain = size - total;
                            while (remain > 0) {
                                int read = ins.read(buff2, 0, remain);
                                System.arraycopy(buff2, 0, buff, size - remain, read);
                                remain -= read;
                            }
                        }

                        ins.close();

                        long consumeTime = 0;
                        int offset = 0;
                        long prevTime = System.currentTimeMillis();
                        // offset is still 0 here, so the pacing clock starts at the current time.
                        consumeTime = prevTime + ((long) (offset/(16000*2.0f)*1000));

                        boolean ready = true;
                        while (ready == true) {
                            byte[] tmpBuff;
                            int len = 0;

                            // Get data
                            if (size - offset <  getBufferSize()) {
                                // The chunk that is shorter than the buffer size is the last one;
                                // it may be empty.
                                ready = false;
                                len = size - offset;
                            } else {
                                len = getBufferSize();
                            }

                            tmpBuff = new byte[len];
                            System.arraycopy(buff, offset, tmpBuff, 0, len);
                            offset = offset + len;

                            // Pace the data at real-time speed
                            consumeTime += (long) (len/(16000*2.0f) *1000);
                            // At 16 kHz with 2 bytes per sample, a 3200-byte chunk adds 3200 /
                            // 32000 * 1000 = 100 ms, so sending never runs ahead of real time.
                            while( System.currentTimeMillis() < consumeTime){
                                try {
                                    Thread.sleep(5);
                                } catch (Exception e) {
                                }
                            }
                            // Send data
                            sendAsrData(tmpBuff, len);
                        }
                        // Marks the end of this file's audio so the engine can finish the
                        // utterance.
                        onSpeechEnd();

                        int waitCount = 60;
                        // Polls once a second for up to 60 seconds for the state to become FINISH.
                        while (getASRState() != ASR_STATE.FINISH && waitCount-- > 0) {
                            try {
                                Log.i("OnDeviceAPI", "not finished ");
                                Thread.sleep(1 * 1000);
                            } catch (InterruptedException e) {
                            }
                        }

                        if(getASRState() != ASR_STATE.FINISH) {
                            // Forces FINISH on timeout so the next pass's wait loop can proceed.
                            cancel();
                        }
                    }
                    catch (FileNotFoundException e) {
                        // A missing file still closes the started utterance.
                        onSpeechEnd();
                    } catch (IOException e) {
                        // skip this file
                    } finally {
                        try {
                            if (ins != null) ins.close();
                        } catch (IOException e) {
                            onSpeechEnd();
                        }
                    }

                    Log.i("OnDeviceAPI", "testIdx: " + testIdx);
                    // testIdx returns to 0 only after the last list entry is handed out, so the
                    // thread stops after reaching the end of the list.
                    if(testIdx == 0) {
                        Log.i("OnDeviceAPI", "thread loop break");
                        isFileEnd = true;
                        break;
                    }
                }
            }
        });
        t.start();
    }

    public void run_file(String _path_prefix){
        run_file(false, _path_prefix);
    }
}
