/*
 * Reads a langpack's version string from the meta-data of resolved langpack services and turns it
 * into a VersionInfo. Callers pass a supplier that runs the service query, plus the meta-data key
 * to read. The shared helper takes the single service's value, or the highest version among
 * several services. It parses the result through parseVersionInfo, which turns any parse exception
 * into the -1.-1.-1 failure marker instead of throwing.
 */
package com.samsung.android.recognizer.ondevice.stt.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.samsung.phoebus.res.data.VersionInfo;
import com.samsung.phoebus.utils.PhLog;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.function.Supplier;

abstract class LangPackCommons {

    private static final String TAG = "LangPackCommons";

    public static final String LANGPACK_META_KEY_ASR_MODEL = "asr_version";
    public static final String LANGPACK_META_KEY_NLEPD = "nlepd_version";

    /**
     * Matching is by exact Locale equality through contains(), so en-US matches Locale.US but a
     * plain English locale without a country does not.
     */
    protected static final List<Locale> NLEPD_LANGPACK_LIST_FILTER = Arrays.asList(Locale.US, Locale.KOREA);

    /**
     * Returns the version information used to mark a failure.
     * @return versionInfo of -1.-1.-1
     */
    public static VersionInfo createFailedVersionInfo() {
        return VersionInfo.parse("-1.-1.-1");
    }

    // get VersionCode listed in the meta field of langPack
    protected static VersionInfo getVersionCodeFromLangPack(Context context, Locale locale, Supplier<List<ResolveInfo>> serviceSearcher, String metaKeyName) {
        // The supplier is called only here, so the service query runs lazily at this point; a null
        // result is treated the same as an empty list.
        List<ResolveInfo> infos = serviceSearcher.get();
        if(infos == null || infos.size() <= 0) return parseVersionInfo(""); // no langpack service found

        String matchedModelVersion = "";
        String meta_ = "";
        PhLog.i(TAG, "langpack is installed:" + infos.size());
        // With exactly one service, its meta-data value is used as-is with no version comparison.
        if (infos.size() == 1)  {
            ServiceInfo serviceInfo = infos.get(0).serviceInfo;
            ApplicationInfo appInfo = serviceInfo.applicationInfo;
            Bundle metaData = appInfo.metaData;
            if (metaData != null) matchedModelVersion = metaData.getString(metaKeyName);
        } else if (infos.size() > 0) {
            // pick the highest version among the installed langpacks
            VersionInfo preVersionInfo = parseVersionInfo("0.0.0");
            // Starting from 0.0.0, a pack replaces the current pick only when its version compares
            // strictly greater, so on ties the earlier pack wins; for 2.0.0, 3.1.0, 3.1.0 the
            // second is kept. Packs without meta-data or without the key are skipped, and if none
            // qualifies the version string stays empty.
            for (ResolveInfo info : infos) {
                ServiceInfo serviceInfo = info.serviceInfo;
                ApplicationInfo appInfo = serviceInfo.applicationInfo;
                Bundle metaData = appInfo.metaData;
                if (metaData != null) {
                    meta_ = metaData.getString(metaKeyName);
                    PhLog.d(TAG, appInfo.packageName + " -> " + meta_);
                    if (meta_ != null) {
                        VersionInfo currentVersionInfo = parseVersionInfo(meta_);
                        if (currentVersionInfo.compareTo(preVersionInfo)>0) {
                            preVersionInfo = currentVersionInfo;
                            matchedModelVersion = meta_;
                        }
                    }
                }
            }
        } else {
            PhLog.e(TAG, "There is no langpack.");
        }
        PhLog.d(TAG, "asr versionCode : " + metaKeyName + "," + matchedModelVersion);
        return parseVersionInfo(matchedModelVersion);
    }

    // parse versionStringValue to VersionInfo
    public static VersionInfo parseVersionInfo(@NonNull String versionString) {
        try {
            return VersionInfo.parse(versionString);
        } catch (Exception e) {
            PhLog.e(TAG, e.getMessage());
            return createFailedVersionInfo();
        }
    }
}
