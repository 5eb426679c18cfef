/*
 * Static helpers for the on-device speech-to-text engine. Availability checks delegate to
 * LangPackUtils, which probes for resolvable langpack search services. The Galaxy Store intent and
 * update-status calls both derive the target package from the locale through
 * LangPackServiceConstants. The class also resolves where a locale's model files live under the
 * app's files directory, and converts engine AsrError values into SttErrorCode groups that carry
 * the error's name as their message.
 */
package com.samsung.android.recognizer.ondevice.stt.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;

import com.samsung.android.utils.galaxystore.StubUtils;
import com.samsung.android.utils.galaxystore.data.AppUpdateData;
import com.samsung.phoebus.recognizer.SttErrorCode;
import com.samsung.phoebus.utils.GlobalConstant;
import com.samsung.phoebus.utils.PhLog;
import com.samsung.sec.sr.spl.asr.AsrError;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Locale;
import java.util.concurrent.CompletableFuture;

public class OnDeviceSttUtils {

    private static final String TAG = "OnDeviceSttUtils";

    /**
     * Partial results timeout
     */
    public static final long PARTIAL_TIMEOUT = 200L;

    /**
     * Execution timeout in milliseconds.
     */
    public static final long EXECUTION_TIMEOUT = 10000L;

    /**
     * Checks whether on-device STT is available for the locale.
     * @param context context
     * @param localeTag dictation language tag. ex) en-US
     * @return result
     * @deprecated use @code isAvailable(@NotNull Context context, @NonNull Locale locale) instead
     */
    @Deprecated
    public static boolean isAvailable(@NonNull Context context, @NonNull String localeTag) {
        PhLog.d(TAG, "isAvailable:" + localeTag);
        // The string tag goes through Locale and back in the other overload, so the query uses the
        // normalized tag; for example, en-us arrives there as en-US.
        return isAvailable(context, Locale.forLanguageTag(localeTag));
    }

    /**
     * Checks whether on-device STT is available for the locale.
     * @param context context
     * @param locale dictation language tag. ex) en-US
     * @return result
     */
    public static boolean isAvailable(@NonNull Context context, @NonNull Locale locale) {
        PhLog.d(TAG, "isAvailable:" + locale);
        // Availability means a langpack service resolves for either the current or the legacy
        // dictation search action; model versions and readiness are not checked.
        return LangPackUtils.isInstalledLangPack(context, locale.toLanguageTag());
    }

    /**
     * getGalaxyStoreIntent
     * @param context context
     * @return intent of galaxy store.
     */
    @Deprecated
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static Intent getGalaxyStoreIntent(@NonNull Context context, @NonNull Locale locale) {
        PhLog.d(TAG, "getGalaxyStoreIntent:"+ locale);
        // The store intent targets the langpack package derived from this locale and passes this
        // app's own package name as the second argument.
        return StubUtils.getSingleAppUpdateIntent(getLangPackPackageName(locale), context.getPackageName());
    }

    @NonNull
    public static CompletableFuture<AppUpdateData> getAppUpdateData(@NonNull Context context, @NonNull Locale locale, @NonNull String featureName) {
        PhLog.d(TAG, "getAppUpdateData:"+ locale);
        // Returns without waiting; the status arrives through the CompletableFuture that StubUtils
        // builds for the same derived package name.
        return StubUtils.getAppUpdateStatus(context, getLangPackPackageName(locale), featureName);
    }

    public static boolean hasCompatibleResource(@NonNull Context context, @NonNull Locale locale, @NonNull String featureName) {
        // resources are always treated as compatible
        return true;
    }

    /**
     * get langPack package name
     * @param locale locale
     * @return packageName
     */
    public static String getLangPackPackageName(@NonNull Locale locale) {
        PhLog.d(TAG, "getLangPackPackageName:" + locale);
        return LangPackServiceConstants.getLangPackPackageName(locale);
    }
    
    /**
     * return model directory path.
     * @param locale locale
     * @return path of ASR model
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static Path getModelPath(@NonNull Locale locale) {
        // Uses the global context rather than a passed-in one, so GlobalConstant must already hold
        // a context before this is called; for example, en-US resolves to the files directory plus
        // dictation/en-US.
        return Paths.get(GlobalConstant.getGlobalContext().getFilesDir().toString(),
                "/dictation/" + locale.toLanguageTag());
    }

    public static SttErrorCode parseErrorCode(AsrError error) {
        SttErrorCode sttErrorCode;

        // A null error throws NullPointerException here, because switching on an enum dereferences
        // it.
        switch (error) {
            case INIT_NOT_CALLED:
                sttErrorCode = SttErrorCode.NOT_INITIALIZED;
                break;
            case START_NOT_CALLED:
                sttErrorCode = SttErrorCode.NOT_STARTED;
                break;
            // State conflicts and generic start failures are all reported as BUSY.
            case PREPARE_CALLED_WHEN_DECODING:
            case START_FAILED:
            case DEINIT_CALLED_WHEN_DECODING:
            case INIT_CALLED_WHEN_DECODING:
            case PREPARE_FAILED_INAPPROPRIATE_STATUS:
            case START_FAILED_INAPPROPRIATE_STATUS:
                sttErrorCode = SttErrorCode.BUSY;
                break;
            case TIMEOUT:
                sttErrorCode = SttErrorCode.TIMEOUT;
                break;
            case DECODING_FAILED_INTERRUPTED:
            case INIT_FAILED:
                sttErrorCode = SttErrorCode.FAILED;
                break;
            // File, configuration, language-model preparation and listener errors all collapse
            // into VALIDATION_FAILED.
            case RECORD_CANNOT_MAKE_FILE:
            case RECORD_CANNOT_WRITE_FILE:
            case RECORD_CANNOT_SAVE_FILE:
            case PREPARE_CANNOT_USE_LM:
            case PREPARE_FAILED:
            case NO_RESPONSE_LISTENER:
            case FEATURE_TYPE_INVALID:
            case CONFIG_MISSING_OPTION:
            case CONFIG_UNSUPPORTED_OPTION:
            case PREPARE_DUPLICATED_NAME:
            case PREPARE_INVALID_BPE_CODE:
            case PREPARE_INVALID_ARPA:
            case PREPARE_NEGATIVE_WEIGHT:
            case CANNOT_READ_FILE:
            case NO_STATUS_LISTENER:
                sttErrorCode = SttErrorCode.VALIDATION_FAILED;
                break;
            case DEV_WAV_FILE:
                sttErrorCode = SttErrorCode.INTERNAL;
                break;
            // Any AsrError value not listed above maps to UNHANDLED_ERROR.
            default:
                sttErrorCode = SttErrorCode.UNHANDLED_ERROR;
                break;
        }

        // The enum constant's name becomes the message, so callers can still tell which AsrError
        // produced a grouped code such as BUSY.
        sttErrorCode.setErrorMessage(error.name());

        return sttErrorCode;
    }
}
