/*
 * Static helpers for the voice filter model kept in a per-locale "voice_filter" directory under
 * the app's files directory. A marker file named "<core version>_<ASR resource version>.version"
 * records which enroll-core version and which installed ASR resource version the model was built
 * with. saveVersionFile writes the marker, getVersion reads it back, and isNeedToUpdate compares
 * it with the current core and resource versions. The other helpers create, check or delete the
 * directory.
 */
package com.samsung.android.recognizer.ondevice.stt;

import android.content.Context;

import com.samsung.android.recognizer.ondevice.stt.func.LangpackManager;
import com.samsung.android.recognizer.ondevice.stt.utils.LangPackUtils;
import com.samsung.android.recognizer.ondevice.stt.utils.OnDeviceSttUtils;
import com.samsung.phoebus.res.data.VersionInfo;
import com.samsung.phoebus.utils.FileUtil;
import com.samsung.phoebus.utils.GlobalConstant;
import com.samsung.phoebus.utils.PhLog;
import com.samsung.sec.svoice.asr.ondeviceasr.VoiceFilterEnrollAPI;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

public class VoiceFilterUtils {
    private static final String TAG = "VoiceFilterUtils";
    /**
     * Positions in the list returned by getVersion(): the core version comes first and the ASR
     * resource version second.
     */
    public static final int INDEX_CORE_VERSION = 0;
    public static final int INDEX_RESOURCE_VERSION = 1;
    /**
     * Returned when no marker file exists; its two placeholder entries keep both index constants
     * valid for callers.
     */
    private static List<VersionInfo> FAILED_VERSIONS = new ArrayList<>();

    static {
        FAILED_VERSIONS.add(VersionInfo.parse("-1.-1.-1"));
        FAILED_VERSIONS.add(VersionInfo.parse("-1.-1.-1"));
    }

    /**
     * Uses the global context and creates the directory when it is missing. The mkdirs result is
     * only logged, so the path is returned even if creation failed.
     */
    public static String getModelPath(Locale targetLangPack) {
        File modelPath = getModelPath(GlobalConstant.getGlobalContext(), targetLangPack).toFile();
        if (!modelPath.exists()) {
            PhLog.i(TAG, "mkdirs : " + modelPath.mkdirs());
        }

        String voiceFilterModelPath = modelPath.toString();
        PhLog.d(TAG, "getOutputPath : " + voiceFilterModelPath);
        return voiceFilterModelPath;
    }

    public static Path getModelPath(Context context, Locale targetLangPack) {
        return Paths.get(context.getFilesDir().toString() + "/voice_filter/" + targetLangPack.toLanguageTag());
    }

    /**
     * Lists only marker files such as "1.2.3_4.5.6.version". Each number may carry leading
     * hyphens, so "-1.-1.-1_-1.-1.-1.version" matches too. As with File.listFiles, the result is
     * null when the directory does not exist.
     */
    public static File[] getVersionFile(Context context, Locale targetLangPack) {
        return getModelPath(context, targetLangPack).toFile().listFiles((File dir, String name)
                -> name.matches("-*[0-9]+\\.-*[0-9]+\\.-*[0-9]+_-*[0-9]+\\.-*[0-9]+\\.-*[0-9]+\\.version"));
    }

    /**
     * Deletes every matching marker file; the outcome of each deletion is only logged.
     */
    public static boolean deleteVersionFile(Context context, Locale targetLangPack) {
        PhLog.i(TAG, "deleteVersionFile");
        File[] versions = getVersionFile(context, targetLangPack);
        if (versions != null && versions.length > 0) {
            Arrays.stream(versions).forEach((File version) -> PhLog.i(TAG, "versionFile delete : " + version.delete()));
        }

        return false;
    }

    /**
     * Reads the first marker file listed, in an order File.listFiles does not define, strips
     * ".version" and splits on "_". For example, "1.2.3_4.5.6.version" gives versions 1.2.3 and
     * 4.5.6.
     */
    public static List<VersionInfo> getVersion(Context context, Locale targetLangPack) {
        File[] versions = getVersionFile(context, targetLangPack);
        if (versions != null && versions.length > 0) {
            return Arrays.stream(versions[0].getName().replaceAll("\\.version", "").split("_"))
                    .map(LangPackUtils::parseVersionInfo).collect(Collectors.toList());
        }

        return FAILED_VERSIONS;
    }

    /**
     * Ready means the directory exists and holds at least five entries of any kind, whether files
     * or subdirectories.
     */
    public static boolean isReadyForVoiceFilter(Locale targetLangPack) {
        boolean isReady = false;
        File filterPath = getModelPath(GlobalConstant.getGlobalContext(), targetLangPack).toFile();
        if (filterPath.exists()) {
            File[] fileList = filterPath.listFiles();
            isReady = fileList != null && fileList.length >= 5;
        }

        PhLog.i(TAG, "isReadyForVoiceFilter : " + isReady);
        return isReady;
    }

    /**
     * The ASR resource half of the name is the version installed under
     * OnDeviceSttUtils.getModelPath at save time. createNewFile returns false when that name
     * already exists, so saving the same pair twice reports false.
     */
    public static boolean saveVersionFile(Context context, Locale targetLangPack, String coreVoiceFilterVersionString) {
        VersionInfo asrResourceVersionInfo = LangpackManager
                .getCurrentVersion(OnDeviceSttUtils.getModelPath(targetLangPack));

        String saveVersionFileName = coreVoiceFilterVersionString + "_"
                + asrResourceVersionInfo.getVersionString() + ".version";
        PhLog.i(TAG, "saveVersionFileName : " + saveVersionFileName);

        Path outputPath = getModelPath(context, targetLangPack);
        boolean result = false;
        File verFile = new File(outputPath.toFile(), saveVersionFileName);
        try {
            if (!verFile.getParentFile().exists()) {
                Files.createDirectories(outputPath);
            }

            result = verFile.createNewFile();
            PhLog.i(TAG, "createNewFile : " + result);
        } catch (IOException e) {
            PhLog.e(TAG, "saveVersionFile got error. " + e);
        }

        PhLog.i(TAG, "saveVersion: " + result);
        return result;
    }

    public static boolean isNeedToUpdate(Context context, Locale targetLangPack) {
        boolean isNeedToUpdate = false;
        List<VersionInfo> voiceFilterVersionInfoList = getVersion(context, targetLangPack);

        // A separate enroll API instance is created only to read the core version and is
        // deinitialized right away.
        VoiceFilterEnrollAPI enrollAPI = new VoiceFilterEnrollAPI();
        String coreVoiceFilterVersion = enrollAPI.getVersion();
        enrollAPI.deinit();

        PhLog.i(TAG, "INDEX_CORE_VERSION : " + (voiceFilterVersionInfoList.get(INDEX_CORE_VERSION))
                + ", coreVoiceFilterVersion : " + coreVoiceFilterVersion);
        // Checks run in order. A stored core version older than the running core returns true at
        // once; otherwise the stored resource version is compared with the one installed under
        // getPdssPath. Without a marker file, both stored entries are the -1.-1.-1 placeholders.
        if ((voiceFilterVersionInfoList.get(INDEX_CORE_VERSION)).compareTo(VersionInfo.parse(coreVoiceFilterVersion)) < 0) {
            isNeedToUpdate = true;
            return isNeedToUpdate;
        }

        VersionInfo asrResourceVersionInfo = LangpackManager
                .getCurrentVersion(OnDeviceSttResourceManager.getPdssPath(context, targetLangPack));

        PhLog.i(TAG, "INDEX_RESOURCE_VERSION : " + (voiceFilterVersionInfoList.get(INDEX_RESOURCE_VERSION))
                + ", asrResourceVersionInfo : " + asrResourceVersionInfo);
        if ((voiceFilterVersionInfoList.get(INDEX_RESOURCE_VERSION)).compareTo(asrResourceVersionInfo) < 0) {
            isNeedToUpdate = true;
            return isNeedToUpdate;
        }

        return isNeedToUpdate;
    }

    /**
     * Passes the locale's model directory, which also holds the marker files, to
     * FileUtil.deleteFile.
     */
    public static void deleteVoiceFilterModel(Context context, Locale voiceFilterLocale) {
        PhLog.i(TAG, "deleteVoiceFilterModel+++");
        FileUtil.deleteFile(getModelPath(context, voiceFilterLocale).toFile());
        PhLog.i(TAG, "deleteVoiceFilterModel---");
    }
}
