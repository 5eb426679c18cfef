/*
 * Keeps speech audio as files in a "Phoebus" folder under the app's cache directory and manages
 * them by name. A caller passes a base name. getPcmFileName and getWavFileName add the extension,
 * and getWavFilePlayTime and deleteFile resolve names against getFilePath. deleteOldFiles sweeps
 * that folder and removes each file last changed more than ten minutes ago, as judged by
 * isOldFile. Members are static and share no state beyond the constants and the cache directory of
 * the global context.
 */
package com.samsung.phoebus.utils;

import android.media.AudioFormat;
import android.net.Uri;

import com.samsung.phoebus.audio.AudioReader;
import com.samsung.phoebus.utils.audio.InternalPcmDump;
import com.samsung.phoebus.utils.audio.Pcm2WavConverter;

import java.io.File;
import java.io.IOException;

@Deprecated
public class TtsUriUtil {

    private static final String TAG = "TtsUriUtil";
    /**
     * Divisor that turns a file size in bytes into whole seconds of play time.
     */
    private static final int BYTE_PER_SEC = 48000;
    /**
     * Age limit in milliseconds: 1000 * 60 * 10 = 600000, which is ten minutes.
     */
    private static final long TIME_TO_DELETE_OLD_TTS = 1000* 60 * 10;

    @Deprecated
    public static Uri getPcmUri(AudioReader audioReader, String path) {
        return null;
    }

    @Deprecated
    public static synchronized Uri getWavUri(AudioReader audioReader, String path) {
        PhLog.d(TAG, "getWavUri");
        return null;
    }

    public static long getWavFilePlayTime(String src_path) {
        // Measures the whole file named src_path + ".wav". File.length() gives 0 when the file is
        // absent, so the play time is then 0.
        long length = new File(getFilePath(), getWavFileName(src_path)).length();
        // Integer division truncates: 480000 bytes give 10, and 100000 bytes give 2 rather than
        // 2.08.
        long playTime = length / BYTE_PER_SEC;
        PhLog.d(TAG, "getWavFilePlayTime:" + playTime);
        return playTime;
    }

    public static boolean deleteFile(String src_path) {
        File file = new File(getFilePath(), src_path);
        // File.delete() returns false instead of throwing when the file is missing or cannot be
        // removed.
        boolean b = file.delete();
        PhLog.d(TAG, "deleteFile:" + src_path + ", result: " + b);
        return b;
    }

    public static int deleteOldFiles() {
        int delCount = 0;
        try {
            File directory = getFilePath();
            if (directory.isDirectory() && directory.listFiles() != null) {

                File[] files = directory.listFiles();
                int total = files.length;
                PhLog.d(TAG, "deleteOldFiles::total:" + total);
                if (total > 0 ) {
                    // Read once so that every file in this sweep is measured against the same
                    // instant.
                    long currentTime = System.currentTimeMillis();
                    for (File file : files) {
                        if (file != null && isOldFile(file, currentTime)) {
                            // The count grows before delete() is called, and that result is not
                            // checked, so the count reports files judged old.
                            ++delCount;
                            file.delete();
                        }
                    }
                }
                PhLog.d(TAG, "deleteOldFiles::deleted:" + delCount);
            }
        } catch (Exception e) {
            // Any exception ends the sweep early, and the count reached so far is still returned.
            PhLog.e(TAG, "deleteOldFiles failed:" + e.getMessage());
        }

        return delCount;
    }

    private static boolean isOldFile(File file) {
        return isOldFile(file, System.currentTimeMillis());
    }

    private static boolean isOldFile(File file, long currentTime){
        return isOldFile(file, currentTime, TIME_TO_DELETE_OLD_TTS);
    }

    private static boolean isOldFile(File file, long currentTime, long limit){
        boolean oldenWav = false;
        // File.lastModified() gives 0 for a missing file or an I/O error, so such a file is never
        // treated as old.
        if (file == null || file.lastModified() == 0 ) {
            PhLog.d(TAG, "isOldFile::file is null or file last modified time is 0.");
            return oldenWav;
        }

        long interval = currentTime - file.lastModified();
        PhLog.d(TAG, "isOldFileThan_" + limit + "::interval:" + interval);
        // The comparison is strict: with the default limit, a file aged exactly 600000 ms is kept
        // and one aged 600001 ms is old.
        if (interval > limit) {
            oldenWav = true;
        }
        return oldenWav;
    }

    private static File makePcmFile(AudioReader audioReader, String path){
        PhLog.secure(TAG, "makePcmFile:" + audioReader + ", fileName:" + path);
        File pcmFile = null;
        if (audioReader != null) {
            if (path == null || path.isEmpty() ) {
                path = "dummy";
            }
            InternalPcmDump pcmDump = new InternalPcmDump(GlobalConstant.getGlobalContext());
            boolean result = pcmDump.saveFile(audioReader, getPcmFileName(path));
            PhLog.d(TAG, "pcmFile save result:" + result);
            pcmDump.closeFile();
            pcmFile = new File(getFilePath(), getPcmFileName(path));
        } else {
            PhLog.e(TAG, "makePcmFile:audioReader is null.");
        }
        return pcmFile;
    }

    private static File makeWavFile(AudioReader audioReader, String path){
        PhLog.secure(TAG, "makeWavFile:" + audioReader + ", fileName:" + path);
        File waveFile = null;
        if (audioReader != null) {
            if (path == null || path.isEmpty() ) {
                path = "dummy";
            }
            File rawFile = makePcmFile(audioReader, path);
            waveFile = new File(getFilePath(), getWavFileName(path));
            try {
                Pcm2WavConverter.rawToWave(rawFile, waveFile, AudioFormat.CHANNEL_OUT_MONO, audioReader.getSampleRate(), AudioFormat.ENCODING_PCM_16BIT);
            } catch (IOException e) {
                PhLog.e(TAG, "Pcm2WaveConvert failed.::" + e.getMessage());
                waveFile.delete();
                return null;
            }
            rawFile.delete();
        }
        return waveFile;
    }

    static public File getFilePath(){
        // Builds the path afresh on each call and does not create the directory. If the folder is
        // missing, deleteOldFiles finds no directory and play times come out as 0.
        return new File(GlobalConstant.getGlobalContext().getCacheDir(), "Phoebus/");
    }
    public static String getPcmFileName(String src) {
        // Appends the extension without checking for one already present, so "a.pcm" becomes
        // "a.pcm.pcm".
        return src + ".pcm";
    }

    public static String getWavFileName(String src) {
        return src + ".wav";
    }

}
