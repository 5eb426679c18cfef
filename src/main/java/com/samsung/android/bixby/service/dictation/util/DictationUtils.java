/*
 * Keeps dictation state in two places: static fields that live only as long as the process (Bixby
 * locale, input method service id, quick-message flag) and the default SharedPreferences, which
 * persist (current locale, locale/language list, power-key flag, PCM save flag). The
 * locale/language list is stored as indexed "locale,name" strings plus a size entry;
 * setDictationLocaleLanguageList writes it, and getDictationLocaleList and
 * getDictationLanguageList read it back by splitting each string at a comma. It also loads
 * resource strings in the framework's locale and asks a content provider whether a car display is
 * connected, but only on devices whose feature flag reports support.
 */
package com.samsung.android.bixby.service.dictation.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;

import com.samsung.android.feature.SemFloatingFeature;

import java.util.ArrayList;
import java.util.Locale;

public class DictationUtils {
    public static final String BIXBY_DICTATION_ID =
            "com.samsung.android.bixby.service/.dictation.DictationInputMethodService";
    private static final String TAG = "DictationUtils";
    /**
     * Content provider and call method queried by isCarDisplayConnected; its reply Bundle carries
     * KEY_CONNECTION_STATE.
     */
    private static final String CAR_LINK_PROVIDER_URI =
        "content://com.samsung.android.carlink.common.carlinkprovider";
    private static final String CAR_CONNECTION_CHECK_METHOD = "get_connection_status";
    private static final String CATEGORY = "com.samsung.android.hardware.display.category.CARLIFE_DISPLAY";
    private static final String KEY_CONNECTION_STATE = "connection_status";
    /**
     * Prefix for the list entries; the index is appended, so entry 0 is stored under this prefix
     * followed by "0".
     */
    private static final String PREF_KEY_DICTATION_LOCALE_LANGUAGE_LIST =
            "pref_key_dictation_locale_language_list";

    private static final String PREF_KEY_DICTATION_LOCALE_LANGUAGE_LIST_SIZE =
            "pref_key_dictation_locale_language_list_size";

    private static final String PREF_KEY_CUR_DICTATION_LOCALE =
            "pref_key_cur_dictation_locale";

    private static final String PREF_KEY_OPENED_BY_POWER_KEY =
            "pref_key_opened_by_power_key";

    /**
     * Shares the default SharedPreferences file with the other keys, so the key name must not
     * clash with theirs.
     */
    private static String PREF_KEY_PCM_SAVE = "pcm_save";

    /**
     * These statics are held in memory only and reset to empty after a process restart, unlike the
     * SharedPreferences values.
     */
    private static String sDictationBixbyLocale = "";
    private static String sDictationInputMethodService = "";

    private static boolean sIsForQuickMessageSender = false;

    public static String getCurrentDictationLocale(Context context) {
        // Returns null until setCurrentDictationLocale has stored a value.
        String locale = PreferenceManager.getDefaultSharedPreferences(context)
                .getString(PREF_KEY_CUR_DICTATION_LOCALE, null);
        LogDictation.d(TAG, "getCurrentDictationLocale() : " + locale);
        return locale;
    }

    public static String getDictationBixbyLocale() {
        return sDictationBixbyLocale;
    }

    public static String getDictationInputMethodService() {
        return sDictationInputMethodService;
    }

    public static ArrayList<String> getDictationLanguageList(Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        // A size of 0 (list never written) yields an empty list; otherwise entries 0 to size-1 are
        // expected to exist, as written by setDictationLocaleLanguageList.
        int size = pref.getInt(PREF_KEY_DICTATION_LOCALE_LANGUAGE_LIST_SIZE, 0);
        ArrayList<String> dictationLocaleLanguagetList =
                new ArrayList<String>(size);
        String localeLangPairStr;

        for (int i = 0; i < size; i++) {
            localeLangPairStr = pref.getString(PREF_KEY_DICTATION_LOCALE_LANGUAGE_LIST + i, null);
            // Keeps the text after the last comma, so "en_US,English" gives "English".
            dictationLocaleLanguagetList.add(localeLangPairStr.substring(
                    localeLangPairStr.lastIndexOf(",") + 1));
        }
        return dictationLocaleLanguagetList;
    }

    public static ArrayList<String> getDictationLocaleList(Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        int size = pref.getInt(PREF_KEY_DICTATION_LOCALE_LANGUAGE_LIST_SIZE, 0);
        ArrayList<String> dictationLocaleList = new ArrayList<String>(size);
        String localeLangPairStr;

        for (int i = 0; i < size; i++) {
            localeLangPairStr = pref.getString(PREF_KEY_DICTATION_LOCALE_LANGUAGE_LIST + i, null);
            // Keeps the text before the first comma, so "en_US,English" gives "en_US"; results
            // stay index-aligned with getDictationLanguageList.
            dictationLocaleList.add(
                    localeLangPairStr.substring(0, localeLangPairStr.indexOf(",")));
        }
        return dictationLocaleList;
    }

    public static boolean getPCMSaveState(Context context) {
        boolean state = PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean(PREF_KEY_PCM_SAVE, false);
        LogDictation.d(TAG, "getPCMSaveState() : " + state);
        return state;
    }

    public static String getStringInSystemLocale(final Context context, int resId) {
        Configuration temp = context.getResources().getConfiguration();
        // Works on a copy so the caller's context configuration is left unchanged.
        Configuration systemConfig = new Configuration(temp);

        // Locale.US is used when the framework's resources cannot be looked up.
        Locale systemLocale = Locale.US;
        PackageManager pm = context.getPackageManager();
        try {
            // The locale comes from the resources of the "android" package, not from this app's
            // own configuration.
            Resources sysResources = pm.getResourcesForApplication("android");
            Configuration config = sysResources.getConfiguration();
            systemLocale = config.locale;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "Exception occurred while retrieving system locale!");
        }

        systemConfig.setLocale(systemLocale);
        // The derived context resolves resId in the system locale while keeping every other
        // setting of the caller's configuration.
        Context configContext =
                context.createConfigurationContext(systemConfig);
        LogDictation.d(TAG, "getStringInSystemLocale() systemlocale = " + systemLocale);
        return configContext.getResources().getString(resId);
    }

    public static boolean isCarDisplayConnected(Context context) {
        LogDictation.d(TAG, "isCarDisplayConnected");
        // Checking the feature flag first keeps the provider from being called on devices that do
        // not report support.
        if(!isCarLifeSupported()){
            LogDictation.d(TAG, "isCarDisplayConnected - not supported device");
            return false;
        }

        try {
            Uri CarLifeAuthority = Uri.parse(CAR_LINK_PROVIDER_URI);
            // Any exception from the resolver call, for instance when the provider is absent,
            // leads to false.
            Bundle result = context.getContentResolver().call(CarLifeAuthority,
                    CAR_CONNECTION_CHECK_METHOD, null, new Bundle());

            if (result != null) {
                // Only a status of 1 counts as connected; a missing key reads as 0 and falls
                // through to false.
                int connectionStatus = result.getInt(KEY_CONNECTION_STATE, 0);
                LogDictation.d(TAG, "isCarDisplayConnected connectionStatus : " + connectionStatus);
                if (connectionStatus == 1) {
                    return true;
                }
            }
        } catch (Exception e) {
            LogDictation.d(TAG,"isCarDisplayConnected Exception : "+ e);
            return false;
        }
        LogDictation.d(TAG, "isCarDisplayConnected not connected");
        return false;
    }

    private static boolean isCarLifeSupported() {
        boolean returnValue = false;
        try {
            // If the feature lookup throws, the method logs the message and reports unsupported.
            returnValue = SemFloatingFeature.getInstance()
                    .getBoolean("SEC_FLOATING_FEATURE_COMMON_SUPPORT_CARLIFE");
        }catch (Exception e){
            LogDictation.d(TAG, e.getMessage());
        }

        return returnValue;
    }

    public static boolean isForQuickMessageSender() {
        LogDictation.d(TAG, "isForQuickMessageSender() : " + sIsForQuickMessageSender);
        return sIsForQuickMessageSender;
    }

    public static boolean isOpenedByPowerKey(Context context) {
        boolean isOpenedByPowerKey = PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean(PREF_KEY_OPENED_BY_POWER_KEY, false);
        LogDictation.d(TAG, "IsOpenedByPowerKey() : " + isOpenedByPowerKey);
        return isOpenedByPowerKey;
    }

    public static void setCurrentDictationLocale(Context context, String dictationLocale) {
        LogDictation.d(TAG, "setCurrentDictationLocale() : " + dictationLocale);
        Editor edit = PreferenceManager.getDefaultSharedPreferences(context).edit();
        edit.putString(PREF_KEY_CUR_DICTATION_LOCALE, dictationLocale);
        edit.apply();
    }

    public static void setDictationBixbyLocale(String bixbyLocale) {
        LogDictation.d(TAG, "setDictationBixbyLocale() : " + bixbyLocale);
        sDictationBixbyLocale = bixbyLocale;
    }

    public static void setDictationInputMethodService(String ims) {
        LogDictation.d(TAG, "setDictationInputMethodService() : " + ims);
        sDictationInputMethodService = ims;
    }

    public static void setDictationLocaleLanguageList(Context context,
                                                      ArrayList<String> localeList,
                                                      ArrayList<String>locnameList) {
        Editor edit = PreferenceManager.getDefaultSharedPreferences(context).edit();
        // Each locale is paired with the name at the same index, so locnameList must be at least
        // as long as localeList. Entries left over from a longer earlier list stay stored, but
        // readers ignore them because the size entry bounds the loop.
        for (int i = 0; i < localeList.size(); i++) {
            edit.putString(PREF_KEY_DICTATION_LOCALE_LANGUAGE_LIST + i,
                    localeList.get(i) + "," + locnameList.get(i));
        }
        // Written in the same editor as the entries, so the single apply() updates the list and
        // its size together.
        edit.putInt(PREF_KEY_DICTATION_LOCALE_LANGUAGE_LIST_SIZE, localeList.size());
        edit.apply();
    }

    public static void setForQuickMessageSender(boolean isOpenedByQMessage) {
        LogDictation.d(TAG, "setForQuickMessageSender() : " + isOpenedByQMessage);
        sIsForQuickMessageSender = isOpenedByQMessage;
    }

    public static void setOpenedByPowerKey(Context context, boolean isOpenedByPowerKey) {
        LogDictation.d(TAG, "setOpenedByPowerKey() : " + isOpenedByPowerKey);
        Editor edit = PreferenceManager.getDefaultSharedPreferences(context).edit();
        edit.putBoolean(PREF_KEY_OPENED_BY_POWER_KEY, isOpenedByPowerKey);
        edit.apply();
    }

    /**
     * The parameter order (state, then context) differs from the other setters in this class.
     */
    public static void setPCMSaveState(boolean state, Context context) {
        LogDictation.d(TAG, "setPCMSaveState() : " + state);
        Editor edit = PreferenceManager.getDefaultSharedPreferences(context).edit();
        edit.putBoolean(PREF_KEY_PCM_SAVE, state);
        edit.apply();
    }
}
