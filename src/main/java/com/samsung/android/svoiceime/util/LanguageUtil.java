/*
 * Static helpers that resolve, format and persist the locale used for dictation and for the app's
 * own resources. Locale codes move between dash form (en-US) and underscore form (en_US). The
 * resource arrays languages_code, languages_name and languages_name_keypad are read in parallel by
 * the same index in underscore form, while the supported-locale lists are checked in dash form.
 * Most settings live in the default shared preferences under fixed keys; the getters read them and
 * the setters write them with apply(). updateDictationLocale picks a locale from the keyboard, the
 * given dictation locale or the language code, and updateAppLocale then applies it to the
 * defaults, the resource configuration and the saved preference.
 */
package com.samsung.android.svoiceime.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.LocaleList;
import android.os.SemSystemProperties;
import android.preference.PreferenceManager;
import android.util.Log;

import com.samsung.android.svoiceime.PhLog;
import com.samsung.android.svoiceime.R;
import com.samsung.android.svoiceime.model.Language;
import com.samsung.android.svoiceime.repository.BixbyLocaleRepository;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class LanguageUtil {
    private static final int CACHE_PERIOD = 86400000;
    private static final String ISO_COUNTRY_CODE_CHINA = "CN";
    private static final String ISO_COUNTRY_CODE_JAPAN = "JP";
    private static final String ISO_COUNTRY_CODE_KOREA = "KR";
    private static final String TAG = ("Dictation::" + LanguageUtil.class.getSimpleName());

    // Resolves a string resource by its name; falls back to the name itself when not found.
    static String getStringByName(Context context, String languageName) {
        Resources res = context.getResources();
        int id = res.getIdentifier(languageName, "string", context.getPackageName());
        if (id != 0) {
            return res.getString(id);
        }
        return languageName;
    }

    /**
     * Cuts a code to its first five characters so that longer variants fall back to their
     * language_COUNTRY form, e.g. "en_US_POSIX" becomes "en_US"; null and codes of five characters
     * or fewer come back unchanged.
     */
    public static String formatLocaleCode(String locale) {
        PhLog.d(TAG, "formatLocaleCode() received locale = " + locale);
        if (locale != null) {
            try {
                if (locale.length() > 5) {
                    locale = locale.substring(0, 5);
                }
            } catch (Exception ex) {
                PhLog.d(TAG, "Exception occurred in formatting locale " + ex.getMessage());
            }
        }
        return locale;
    }

    /**
     * Falls back to the saved dictation locale, and through it to en_US, when no client dictation
     * locale has been stored.
     */
    public static String getBixbyClientDictationLocale(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("bixby_dictation_locale",
                getSavedLocale(context));
    }

    public static String getBixbyLocale(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("bixby_locale", Locale.US.toString());
    }

    /**
     * Chooses by the device's country ISO property, checked in the order KR, CN, JP; any other or
     * missing value gives en-US. Results are in dash form, so callers replace the dash before
     * index lookups.
     */
    public static String getDefaultLanguage() {
        if (isKoreanDevice()) {
            return "ko-KR";
        }
        if (isChineseDevice()) {
            return "zh-CN";
        }
        if (isJapaneseDevice()) {
            return "ja-JP";
        }
        return "en-US";
    }

    /**
     * Returns 0 when no request time has been stored.
     */
    public static long getDictationLangPackRequestTime(Context context) {
        PhLog.d(TAG, "getLastUpdateTime: ");
        return Long.valueOf(PreferenceManager.getDefaultSharedPreferences(context)
                .getLong("dictation_langpack_request_time", 0)).longValue();
    }

    /**
     * Prefers the keyboard locale when it is supported in the current network state, otherwise
     * returns the passed fallback unchanged, even when that is null or empty.
     */
    private static String getDictationLocale(Context context, String sipLocale, String dictationLocales) {
        PhLog.d(TAG, String.format("getDictationLocale::Bixby Locale = %s;Keyboard Locale = %s", new Object[]{dictationLocales, sipLocale}));
        if (isLanguageSupported(context, sipLocale)) {
            return sipLocale;
        }
        return dictationLocales;
    }

    /**
     * Builds the selectable language list: each converted keyboard locale is expanded to a full
     * code, filtered by support, deduplicated and wrapped with its keypad display name. The
     * preferred locale is appended at the end when it is non-empty and not already listed, so it
     * appears even when it is not supported.
     */
    public static List<Language> getDictationLocales(final Context context) {
        String keyboardLanguageLocale = getBixbyLocale(context).replace("-", "_");
        // The stored getter defaults to en_US, so this fallback is taken only when an empty string
        // was saved.
        if (keyboardLanguageLocale.isEmpty()) {
            keyboardLanguageLocale = getBixbyClientDictationLocale(context).replace("-", "_");
        }
        List<Language> finalList = (List) KeyboardLanguageProvider.getBixbyConvertedLocaleCodes(context).stream().map(new Function<String, String>() {
            public String apply(String localeCode) {
                Log.d(LanguageUtil.TAG, "format mapper locale = " + localeCode.toString());
                return LanguageUtil.getFormattedSipLanguage(context, localeCode);
            }
        }).filter(new Predicate<String>() {
            public boolean test(String localeCode) {
                Log.d(LanguageUtil.TAG, "filter locale = " + localeCode.toString());
                return LanguageUtil.isLanguageSupported(context, localeCode);
            }
        }).distinct().map(new Function<String, Language>() {
            public Language apply(String localeCode) {
                Log.d(LanguageUtil.TAG, "language object mapper localecode =" + localeCode.toString());
                return new Language(localeCode, LanguageUtil.getSipLanguageName(context, localeCode));
            }
        }).collect(Collectors.toList());
        // Copied into a final variable so the anonymous predicate below can capture it.
        final String preferredLanguageLocale = keyboardLanguageLocale;
        if (!(keyboardLanguageLocale.isEmpty() || finalList.stream().anyMatch(new Predicate<Language>() {
            public boolean test(Language language) {
                return language.getCode().equals(preferredLanguageLocale);
            }
        }))) {
            finalList.add(new Language(keyboardLanguageLocale, getSipLanguageName(context, keyboardLanguageLocale)));
        }
        return finalList;
    }

    /**
     * Reads true until setFirstFetchStatus has stored a value.
     */
    public static boolean getFirstFetchStatus(Context context) {
        boolean is_first_fetch = PreferenceManager.getDefaultSharedPreferences(context).getBoolean(
                "is_first_fetch_from_server", true);
        PhLog.d(TAG, "getFirstFetchStatus: " + is_first_fetch);
        return is_first_fetch;
    }

    /**
     * Expands a bare language code to a full languages_code entry: for "en" the loop scans every
     * entry and keeps the last whose part before "_" is "en", so with en_GB then en_US listed it
     * returns en_US. Codes that already contain "_", bare codes with no matching entry, and
     * "unknown" in any case are returned as given.
     */
    public static String getFormattedSipLanguage(Context context, String mSipLanguage) {
        if (mSipLanguage.equalsIgnoreCase("unknown")) {
            return "unknown";
        }
        String[] split = mSipLanguage.split("_");
        String language = split[0];
        if (split.length == 1) {
            for (String languageString : context.getResources().getStringArray(R.array.languages_code)) {
                String entryLanguage = languageString.split("_")[0];
                if (language.equals(entryLanguage)) {
                    mSipLanguage = languageString;
                }
            }
        }
        return mSipLanguage;
    }

    /**
     * Uses the saved dictation locale when supported, otherwise the country default, then maps its
     * languages_code index to the languages_name entry at the same position.
     */
    public static String getFullCurrentLanguageName(Context context) {
        String languageName = getSavedLocale(context).replace("-", "_");
        Log.d(TAG, "getFullCurrentLanguageName():" + languageName);
        if (!isLanguageSupported(context, languageName)) {
            languageName = getDefaultLanguage().replace("-", "_");
        }
        return context.getResources().getStringArray(R.array.languages_name)[Arrays.asList(
                context.getResources().getStringArray(R.array.languages_code)).indexOf(formatLocaleCode(languageName))];
    }

    /**
     * Supported keyboard languages use the parallel arrays; for unsupported ones de_DE and it_IT
     * are shortened so the resource name becomes language_de or language_it, other codes are used
     * whole, e.g. language_fr_FR, and getStringByName returns that name itself when no such string
     * exists.
     */
    public static String getFullSipLanguageName(Context context) {
        String languageName = getSipLanguage(context);
        PhLog.d(TAG, "languageName = " + languageName);
        String fullCurrentLanguage;
        if (isLanguageSupported(context, languageName)) {
            fullCurrentLanguage = context.getResources().getStringArray(R.array.languages_name)[Arrays
                    .asList(context.getResources().getStringArray(R.array.languages_code)).indexOf(formatLocaleCode(
                    languageName))];
        } else {
            if (languageName.equalsIgnoreCase("de_DE")) {
                languageName = "de";
            } else if (languageName.equalsIgnoreCase("it_IT")) {
                languageName = "it";
            }
            fullCurrentLanguage = getStringByName(context, "language_" + languageName);
        }
        return fullCurrentLanguage;
    }

    /**
     * Accepts dash or underscore form; the code is normalised and trimmed to five characters
     * before the index lookup.
     */
    public static String getFullSipLanguageName(Context context, String locale_code) {
        return context.getResources().getStringArray(R.array.languages_name)[Arrays.asList(
                context.getResources().getStringArray(R.array.languages_code)).indexOf(
                formatLocaleCode(locale_code.replace("-", "_")))];
    }

    public static String getKeyboardLocale(Context context, String defaultLocale) {
        return DictationUtils.getPrefString(context, "keyboard_locale", defaultLocale);
    }

    /**
     * Returns -1 when the trimmed code is not in languages_code; getSipLanguageName relies on that
     * to fall back.
     */
    public static int getLanguageIndex(Context context, String localeCode) {
        int languageIndex = Arrays.asList(context.getResources().getStringArray(R.array.languages_code)).indexOf(
                formatLocaleCode(localeCode));
        Log.i(TAG, "getLanguageIndex localeCode : " + localeCode + " langIndex : " + languageIndex);
        return languageIndex;
    }

    public static String getLanguagePackageDefaultVersion() {
        return "000000000";
    }

    /**
     * The status is stored under the bare locale code as the key and reads 0, the value of
     * PackageUtils.NOTAVAILABLE, when absent.
     */
    public static int getLanguagePackageStatus(Context context, String locale_code) {
        int status = PreferenceManager.getDefaultSharedPreferences(context).getInt(locale_code, 0);
        PhLog.d(TAG, "getLanguagePackageStatus locale :" + locale_code + " Status:" + status);
        return status;
    }

    /**
     * Stored under the locale code plus "_version"; absent entries give the same string as
     * getLanguagePackageDefaultVersion.
     */
    public static String getLanguagePackageVersion(Context context, String locale_code) {
        String version = PreferenceManager.getDefaultSharedPreferences(context).getString(locale_code + "_version",
                "000000000");
        PhLog.d(TAG, "getLanguagePackageVersion locale :" + locale_code + "  version " + version);
        return version;
    }

    public static String getSavedLocale(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("dictation_locale",
                Locale.US.toString());
    }

    /**
     * Applies the same bare-code expansion as getFormattedSipLanguage to the keyboard locale.
     */
    public static String getSipLanguage(Context context) {
        String mSipLanguage = KeyboardLanguageProvider.getSipLocale(context);
        if (mSipLanguage.equalsIgnoreCase("unknown")) {
            return "unknown";
        }
        String[] split = mSipLanguage.split("_");
        String language = split[0];
        if (split.length == 1) {
            for (String languageString : context.getResources().getStringArray(R.array.languages_code)) {
                String entryLanguage = languageString.split("_")[0];
                if (language.equals(entryLanguage)) {
                    mSipLanguage = languageString;
                }
            }
        }
        return mSipLanguage;
    }

    /**
     * Looks up the keypad display name; an unknown code falls back to the index of the country
     * default, e.g. "xx-YY" on a device reporting KR resolves through ko_KR.
     */
    public static String getSipLanguageName(Context context, String localeCode) {
        localeCode = localeCode.replace("-", "_");
        String fLocaleCode = formatLocaleCode(localeCode);
        Log.d(TAG, "getSiplanguageName : localeCode:" + localeCode + " formattedLocaleCode=" + fLocaleCode);
        int lang_index = getLanguageIndex(context, localeCode);
        if (lang_index == -1) {
            lang_index = getLanguageIndex(context, getDefaultLanguage().replace("-", "_"));
        }
        return context.getResources().getStringArray(R.array.languages_name_keypad)[lang_index];
    }

    public static String getSystemsCountryISOCode() {
        return SemSystemProperties.get("ro.csc.countryiso_code");
    }

    public static boolean isChineseDevice() {
        return "CN".equalsIgnoreCase(getSystemsCountryISOCode());
    }

    public static boolean isJapaneseDevice() {
        return "JP".equalsIgnoreCase(getSystemsCountryISOCode());
    }

    public static boolean isKoreanDevice() {
        return "KR".equalsIgnoreCase(getSystemsCountryISOCode());
    }

    /**
     * Support depends on connectivity: online the code is matched against the repository's
     * supported list, offline against the offline-enabled locales. Both lists are compared in dash
     * form, so "en_US" is checked as "en-US"; null, empty and "unknown" are rejected first.
     */
    public static boolean isLanguageSupported(Context context, String targetLocale) {
        if (targetLocale == null || targetLocale.isEmpty() || targetLocale.equalsIgnoreCase("unknown")) {
            return false;
        }
        String locale = targetLocale.replace("_", "-");
        List<String> bixbySupportedLangCodeList = BixbyLocaleRepository.getInstance().getBixbySupportedLocales();
        List<String> supportedLang;
        if (DictationUtils.isNetworkConnected(context)) {
            supportedLang = bixbySupportedLangCodeList;
        } else {
            supportedLang = DictationUtils.getOfflineEnabledLocales();
        }
        if (supportedLang.stream().anyMatch(locale::equals)) {
            return true;
        }
        return false;
    }

    /**
     * No dash conversion is made here, so the code must match a key registered through
     * PackageUtils.addOnDevicePackage exactly.
     */
    public static boolean isOfflineLanguageSupported(Context context, String targetLocale) {
        if (targetLocale == null || targetLocale.isEmpty() || targetLocale.equalsIgnoreCase("unknown")) {
            return false;
        }
        List<String> supportedLang = new ArrayList(PackageUtils.getListLocales());
        PhLog.d(TAG, "ListOfflineLanguageSupported: " + supportedLang);
        return supportedLang.contains(targetLocale);
    }

    public static void saveBixbyClientDictationLocale(Context context, String dictationLocale) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("bixby_dictation_locale",
                dictationLocale).apply();
    }

    public static void saveKeyboardLocale(Context context, String locale) {
        DictationUtils.putPrefString(context, "keyboard_locale", locale);
    }

    public static void setBixbyLocale(Context context, String locale) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("bixby_locale", locale).apply();
    }

    public static void setDictationLangPackRequestTime(Context context, Long requestTime) {
        PhLog.d(TAG, "setLastUpdateTime " + requestTime);
        PreferenceManager.getDefaultSharedPreferences(context).edit().putLong("dictation_langpack_request_time",
                requestTime.longValue()).apply();
    }

    public static void setFirstFetchStatus(Context context, boolean status) {
        PhLog.d(TAG, "setFirstFetchStatus  Status:" + status);
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("is_first_fetch_from_server",
                status).apply();
    }

    /**
     * Uses the locale code itself as the preference key, matching getLanguagePackageStatus.
     */
    public static void setLanguagePackageStatus(Context context, String locale_code, int status) {
        PhLog.d(TAG, "setLanguagePackageStatus locale :" + locale_code + " Status:" + status);
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(locale_code, status).apply();
    }

    public static void setLanguagePackageVersion(Context context, String locale_code, String version) {
        PhLog.d(TAG, "setLanguagePackageVersion locale :" + locale_code + " version:" + version);
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(locale_code + "_version", version).apply();
    }

    public static void setSavedLocale(Context context, String locale) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("dictation_locale", locale).apply();
    }

    /**
     * Null, empty or "und" becomes the country default; the code is then trimmed to five
     * characters and switched to dash form, e.g. "en_US_POSIX" becomes "en-US". The resulting
     * Locale is set as the Locale and LocaleList default, pushed into the resource configuration
     * and saved as the dictation locale, so getSavedLocale afterwards returns the dash form.
     */
    public static void updateAppLocale(Context context, String locale) {
        PhLog.d(TAG, "inside updateAppLocale() " + locale);
        if (locale == null || locale.isEmpty() || "und".equalsIgnoreCase(locale)) {
            locale = getDefaultLanguage();
        }
        if (locale.length() > 5) {
            locale = locale.substring(0, 5);
        }
        locale = locale.replace("_", "-");
        String[] arr = locale.split("-");
        Locale newLocale = new Locale(arr[0], arr[1]);
        Locale.setDefault(newLocale);
        LocaleList localeList = new LocaleList(newLocale);
        LocaleList.setDefault(localeList);
        Configuration config = context.getApplicationContext().getResources().getConfiguration();
        config.setLocales(localeList);
        context.getResources().updateConfiguration(config, null);
        setSavedLocale(context, locale);
    }

    /**
     * The keyboard locale is consulted only when pkgName passes the keyboard-package check; it is
     * expanded and preferred if supported. A null or empty result then falls back to languageCode
     * before updateAppLocale applies it.
     */
    public static void updateDictationLocale(Context context, String languageCode, String dictationLocale, String pkgName) {
        if (DictationUtils.isSamsungKeyboard(pkgName)) {
            dictationLocale = getDictationLocale(context,
                    getFormattedSipLanguage(context, KeyboardLanguageProvider.getSipLocale(context)), dictationLocale);
            PhLog.d(TAG, String.format("updateDictationLocale::Dictation Locale = %s", new Object[]{dictationLocale}));
        }
        if (dictationLocale == null || dictationLocale.isEmpty()) {
            dictationLocale = languageCode;
        }
        updateAppLocale(context, dictationLocale);
    }
}
