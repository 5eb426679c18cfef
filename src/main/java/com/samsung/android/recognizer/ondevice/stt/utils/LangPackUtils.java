package com.samsung.android.recognizer.ondevice.stt.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.samsung.phoebus.res.data.VersionInfo;
import com.samsung.phoebus.utils.PhLog;

import java.util.List;
import java.util.Locale;

public class LangPackUtils extends LangPackCommons {

    private static final String TAG = "LangPackUtils";

    public static final String ACTION_SEARCH_LANGPACK = "com.samsung.android.bixby.asr.action.SEARCH_LANGPACK";

    // legacy action of dictation langpacks
    public static final String ACTION_SEARCH_DICTATION_LEGACY_LANGPACK = "com.samsung.android.bixby.language.action.SEARCH_LANGPACK";

    public static VersionInfo createFailedVersionInfo() {
        return LangPackCommons.createFailedVersionInfo();
    }

    /**
     * @param context context
     * @param locale locale
     * @return infos langPack service infos
     */
    private static List<ResolveInfo> getLangpackResolveInfos(Context context, Locale locale) {
        List<ResolveInfo> infos = getResolveInfoListForLangPack(context, locale.toLanguageTag(), ACTION_SEARCH_LANGPACK);
        if (infos.size() == 0) {
            infos = getResolveInfoListForLangPack(context, locale.toLanguageTag(), ACTION_SEARCH_DICTATION_LEGACY_LANGPACK);
        }
        PhLog.i(TAG, "langpack is installed:" + infos.size());
        return infos;
    }

    /**
     * @param context context
     * @param localeTag locale tag ex: en-US
     * @param LangpackIntentAction action: string value, e.g. "com.samsung.android.bixby.asr.action.SEARCH_LANGPACK"
     * @return list of resolvedInfos
     */
    private static List<ResolveInfo> getResolveInfoListForLangPack(@NonNull Context context, @NonNull String localeTag, @NonNull String LangpackIntentAction) {
        // Example: the SEARCH_LANGPACK action with "en-US" becomes
        // "...action.SEARCH_LANGPACK.enUS". The case is kept here, unlike in the package names.
        Intent intent = new Intent(LangpackIntentAction + "." + localeTag.replace("-", ""));
        // GET_META_DATA is required so that serviceInfo.applicationInfo.metaData is filled in for
        // the version lookup.
        return context.getPackageManager().queryIntentServices(intent,  PackageManager.GET_META_DATA);
    }

    /**
     * get Model version of target
     * @param context context
     * @param localeTag dictation language tag. ex) en-US
     * @return model version information of langpack with selected locale
     */
    @Deprecated
    @Nullable
    public static VersionInfo getTargetAsrModelVersion(@NonNull Context context, @NonNull String localeTag) {
        VersionInfo versionInfo;

        String matchedModelVersion = "";

        try{
            // The tag is appended verbatim under the language prefix, with no dash removal or
            // lowercasing. The caller must pass it in the form the package name uses.
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(
                    LangPackServiceConstants.LANGPACK_PACKAGE_PREFIX + localeTag,
                    PackageManager.GET_META_DATA);
            Bundle bundle = applicationInfo.metaData;
            if(bundle != null) matchedModelVersion = bundle.getString(LANGPACK_META_KEY_ASR_MODEL);
        } catch (PackageManager.NameNotFoundException e) {
            PhLog.e(TAG, "package not found : "+e.getLocalizedMessage());
        }

        PhLog.d(TAG, "asr versionCode : " + matchedModelVersion);
        versionInfo = parseVersionInfo(matchedModelVersion);

        return versionInfo;
    }

    /**
     * get Model version of target
     * @param context context
     * @param locale dictation language tag. ex) en-US
     * @return model version information of langpack with selected locale
     */
    @Nullable
    public static VersionInfo getTargetAsrModelVersion(@NonNull Context context, @NonNull Locale locale) {
        return getVersionCodeFromLangPack(
                context,
                locale,
                () -> getLangpackResolveInfos(context, locale),
                LANGPACK_META_KEY_ASR_MODEL);
    }

    /**
     * get NLEPD version of target
     * @param context context
     * @param locale dictation language tag. ex) en-US
     * @return NLEPD version information of langpack with selected locale, or failed version for filtered locales
     */
    public static VersionInfo getTargetNLEpdVersion(Context context, Locale locale) {
        // The filter excludes: US and Korea always get the failure version for NLEPD, and every
        // other locale is looked up.
        return !NLEPD_LANGPACK_LIST_FILTER.contains(locale) ? getVersionCodeFromLangPack(
                context,
                locale,
                () -> getLangpackResolveInfos(context, locale),
                LANGPACK_META_KEY_NLEPD) : createFailedVersionInfo();
    }

    /**
     * Determine if the selected langPack is installed.
     * A langpack counts as installed if its search service can be resolved.
     * @param context context
     * @param localeTag dictation language tag. ex) en-US
     * @return result
     */
    public static boolean isInstalledLangPack(@NonNull Context context, @NonNull String localeTag) {
        PhLog.d(TAG, "isInstalledLangPack");

        // This covers callers that ignore @NonNull. Without the check, replace() in the intent
        // builder would throw.
        if(localeTag == null) {
            PhLog.e(TAG, "isInstalledLangPack : locale is null");
            return false;
        }

        // Installed means either action resolves at least one service. The legacy action is
        // checked only if the current one finds nothing.
        boolean isForOndeviceBixby = getResolveInfoListForLangPack(context, localeTag, ACTION_SEARCH_LANGPACK).size() > 0;

        if (isForOndeviceBixby) {
            PhLog.i(TAG, "langpack for OndeviceBixby is installed. locale : " + localeTag);
        } else {
            boolean isForDictation = getResolveInfoListForLangPack(context, localeTag, ACTION_SEARCH_DICTATION_LEGACY_LANGPACK).size() > 0;
            PhLog.i(TAG, (isForDictation ? "langpack for Dictation is installed. locale : " : "langpack is NOT installed. locale : ") + localeTag);
            return isForDictation;
        }

        return isForOndeviceBixby;
    }

    // Always reports the langpack as not ready.
    public static boolean isLangPackReady(@NonNull Context context, @NonNull String localeTag) {
        PhLog.d(TAG, "isLangPackReady");

        // The null check only logs. The result is false whatever the input.
        if(localeTag == null) {
            PhLog.e(TAG, "isLangPackReady : locale is null");
        }

        return false;
    }

    /**
     * to prevent crash, returns failed version information on parse errors
     * @param versionString version string
     * @return verisonInfo version
     */
    public static VersionInfo parseVersionInfo(@NonNull String versionString) {
        try {
            return VersionInfo.parse(versionString);
        } catch (Exception e) {
            PhLog.e(TAG, e.getMessage());
            return createFailedVersionInfo();
        }
    }

}
