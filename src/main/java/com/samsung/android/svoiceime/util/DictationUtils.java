/*
 * Static helpers for a voice-dictation input method. They read device state from system services,
 * Settings tables and other apps' content providers: network, accessibility, call state,
 * orientation, keyboard heights and a car-display link. They also wrap the app's default
 * SharedPreferences. checkOfflineUseCase and isDictationAvailable combine the network checks with
 * the saved dictation locale to decide whether offline dictation can run.
 * getOfflineDictationEnabledLocales queries a provider and, as a side effect, refills two static
 * fields, so getOfflineEnabledLocales and getOfflineModelsUpdateCount only reflect the most recent
 * query.
 */
package com.samsung.android.svoiceime.util;

import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SemSystemProperties;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.InputType;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityManager;
import android.widget.Toast;

import com.samsung.android.feature.SemFloatingFeature;
import com.samsung.android.recognizer.ondevice.stt.utils.OnDeviceSttUtils;
import com.samsung.android.svoiceime.Constants;
import com.samsung.android.svoiceime.PhLog;
import com.samsung.android.svoiceime.R;
import com.samsung.android.svoiceime.model.OfflineLanguageModel;
import com.samsung.android.svoiceime.themes.DarkTheme;
import com.samsung.android.svoiceime.themes.ISVIStyle;
import com.samsung.android.svoiceime.themes.SVIStyleManager;
import com.samsung.android.svoiceime.themes.SolidDarkTheme;
import com.samsung.phoebus.utils.PrivacySensorUtils;

import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class DictationUtils {

    private static final String TAG = DictationUtils.class.getSimpleName();
    /**
     * Provider address, method name and result key that isCarLinkConnected passes to
     * ContentResolver.call.
     */
    private static  final String CAR_LINK_PROVIDER_URI = "content://com.samsung.android.carlink.common.carlinkprovider";
    private static  final String CATEGORY = "com.samsung.android.hardware.display.category.CARLIFE_DISPLAY";
    private static  final String CAR_CONNECTION_CHECK_METHOD = "get_connection_status";
    private static  final String KEY_CONNECTION_STATE = "connection_status";
    /**
     * Holds the languages whose enabled column read "true" in the last provider query.
     * getLanguageListFromCursor clears and refills it, and getOfflineEnabledLocales hands out this
     * same list instance, so a holder sees later refills.
     */
    private static List<String> offlineEnabledModels = new ArrayList<String>();
    /**
     * Count of rows marked updatable in the last provider query; reset to zero at the start of
     * each query.
     */
    private static int offlineModelsForUpdateCount = 0;

    /**
     * Does nothing while mobile data or Wi-Fi is connected. Offline, a locale without offline
     * support gets a formatted toast naming the language. A supported locale such as "en-US" is
     * split into language and country; if its on-device package is available and the flag is set,
     * the language-mismatch toast from showUnsupportedLocaleToast is shown.
     */
    public static void checkOfflineUseCase(Context context, boolean showUnsupportedLocaleToast) {
        if (!isNetworkConnected(context)) {//Offline Use Case
            String dictLocale = LanguageUtil.getSavedLocale(context);
            boolean isOfflineLanguageSupported = LanguageUtil.isOfflineLanguageSupported(context, dictLocale);
            if (isOfflineLanguageSupported) {
                String[] localeString = dictLocale.split("-");
                // A saved locale without a "-" part, such as "en", yields one element and is
                // skipped without any toast.
                if (localeString.length > 1) {
                    Locale locale = new Locale(localeString[0],localeString[1]);
                    boolean isLanguagePackageAvailable = OnDeviceSttUtils.isAvailable(context, locale);
                    if (isLanguagePackageAvailable && showUnsupportedLocaleToast) {
                        showUnsupportedLocaleToast(context);
                    }
                }
            } else {
                Log.d(TAG, "isOfflineLanguageSupported for dictLocale: " + dictLocale + " " + isOfflineLanguageSupported);
                //showing offline not supported msg here...
                Resources res = context.getResources();
                String mOfflineNotSupportedString =
                        res.getString(R.string.dictation_offline_not_supported);
                String language = LanguageUtil.getFullSipLanguageName(context, dictLocale);
                // The resource string carries a format placeholder that is filled with the full
                // language name.
                String mOfflineNotSupported = String.format(mOfflineNotSupportedString, language);
                ToastUtils.showToast(context, mOfflineNotSupported);
            }
        }
    }

    /**
     * Multiplies by the display density; for example, 24 dp at density 2.75 gives 66.0 px. The
     * result is not rounded.
     */
    public static float dpTopixel(Context context, float dp) {
        float px = 0;
        float density = context.getResources().getDisplayMetrics().density;
        px = dp * density;
        return px;
    }

    /**
     * Reads the first row's engine_endpoint column from the provider, keeps only the host part of
     * that URI and caches it in the preference key that isValidEngineEndpoint reads.
     */
    public static String getBixbyEngineEndPoint(Context context) {
        String endPoint = getStringFromCursor(context,
                Uri.parse(Constants.CONTENT_BIXBY_ENGINE_ENDPOINT),
                "engine_endpoint", "Dictation");
        // Scheme, port and path are dropped. An empty result skips parsing and is still stored, so
        // isValidEngineEndpoint then returns false. If the parsed URI has no host, null is stored,
        // which SharedPreferences treats as removing the key.
        if (!TextUtils.isEmpty(endPoint))
            endPoint = Uri.parse(endPoint).getHost();
        putPrefString(context, "bixby_engine_endpoint", endPoint);
        PhLog.d(TAG, "BixbyEngineEndPoint : " + endPoint);
        return endPoint;
    }

    /**
     * Returns 2 when the package named by the agent package constant is installed and -1
     * otherwise; no version field of the package is read.
     */
    public static int getBixbyVersion(Context context) {
        try {
            context.getPackageManager().getPackageInfo(Constants.BIXBY_AGENT_PACKAGE, 0);
            return 2;
        } catch (PackageManager.NameNotFoundException e) {
            PhLog.d(TAG, "bixby package not installed");
            return -1;
        }
    }

    /**
     * Looks up the keyboard toolbar height in the settings provider of whichever keyboard package
     * is chosen below. Returns it as an int, or 0 when nothing parseable is found.
     */
    public static int getCanditateViewHeight(Context context) {
        String toolbarHeight = "unknown";
        String[] column = new String[]{"toolbar_height"};
        Cursor cursor = null;
        // Default provider, kept when the subtype history is missing or its top entry matches
        // neither listed keyboard.
        String URIString = "content://com.sec.android.inputmethod.implement.setting.provider.KeyboardSettingsProvider";
        if (isHoneyBoardKeyboard()) {
            URIString = "content://com.samsung.android.honeyboard.provider.KeyboardSettingsProvider";
        } else {
            String inputMethodSubTypeHistoryString = Settings.Secure.getString(context.getContentResolver(), "input_methods_subtype_history");
            if (inputMethodSubTypeHistoryString != null) {
                // The history is a ";"-separated list whose first entry is the most recent input
                // method, so only that entry picks the provider.
                String topSubtype = inputMethodSubTypeHistoryString.split(";")[0];
                if ("com.sec.android.inputmethod/.SamsungKeypad".equals(topSubtype)) {
                    URIString = "content://com.sec.android.inputmethod.implement.setting.provider.KeyboardSettingsProvider";
                } else if ("com.sec.android.inputmethod.beta/com.sec.android.inputmethod.SamsungKeypad".equals(topSubtype)) {
                    URIString = "content://com.sec.android.inputmethod.beta.implement.setting.provider.KeyboardSettingsProvider";
                }
            }
        }
        try {
            cursor = context.getContentResolver().query(Uri.parse(URIString), null, null, column, null);
            if (cursor != null) {
                PhLog.d(TAG, "Cursor count = " + cursor.getCount());
                // Rows are NAME/VALUE pairs. Every row named toolbar_height overwrites the value,
                // so the last such row wins.
                while (cursor.moveToNext()) {
                    int colIndex = cursor.getColumnIndex("NAME");
                    if (colIndex != -1) {
                        String name = cursor.getString(colIndex);
                        if ((name != null) && (!name.isEmpty()) && (cursor.getString(cursor.getColumnIndex("NAME")).equals("toolbar_height")))
                            toolbarHeight = cursor.getString(cursor.getColumnIndex("VALUE"));
                    }
                }
            }
        } catch (Exception e) {
            PhLog.d(TAG, "Exception occurred while retrieving SIP toolbarHeight " + e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // If no row matched, toolbarHeight is still "unknown", which fails to parse and leaves 0;
        // the same happens for any non-numeric VALUE.
        int candidateViewHeight = 0;
        try {
            candidateViewHeight = Integer.valueOf(toolbarHeight);
        } catch (NumberFormatException exception) {
            exception.printStackTrace();
        }
        PhLog.d(TAG, "getCanditateViewHeight " + candidateViewHeight);
        return candidateViewHeight;
    }

    /**
     * Uses the localized comma resource when the UI locale is one of those listed in
     * isPYModeEnabled, and an ASCII comma otherwise.
     */
    public static String getCommaSymbol(Context context) {
        return isPYModeEnabled(context)
                ? context.getString(R.string.chinese_comma_symbol)
                : ",";
    }

    public static String getCurrentLanguage(Context context) {
        // Configuration.locale.toString() yields the underscore form such as "zh_CN", which is the
        // form isPYModeEnabled compares against.
        return context.getResources().getConfiguration().locale.toString();
    }

    /**
     * Returns a fixed version string; nothing in it is computed.
     */
    public static String getDictationAarVersion() {
        return "2.1.09.21";
    }

    /**
     * Starts from the landscape keyboard dimension, replaces it with the system setting when
     * present, then adds the toolbar height. For example, a setting of 800 and a toolbar of 120
     * gives 920.
     */
    public static int getLandKeypadHeight(Context context) {
        int keypadHeight = (int) context.getResources().getDimension(R.dimen.keyboard_height_with_prediction_mode_land);
        try {
            // Throws SettingNotFoundException when the key is absent, which leaves the resource
            // dimension in place.
            keypadHeight = Settings.System.getInt(context.getContentResolver(), "com.sec.android.inputmethod.height_landscape");
            PhLog.d(TAG, "getLandKeypadHeight() height: " + keypadHeight);
        } catch (Settings.SettingNotFoundException e) {
            PhLog.e(TAG, "Keyboard height settings not found in non-predictive mode");
        }
        int candidateViewHeight = getCanditateViewHeight(context);
        keypadHeight += candidateViewHeight;
        return keypadHeight;
    }

    /**
     * Reads every row of the offline dictation provider into models. On the way it refills
     * offlineEnabledModels and offlineModelsForUpdateCount and registers each language-to-package
     * pair with PackageUtils.
     */
    private static List<OfflineLanguageModel> getLanguageListFromCursor(Context context, Uri uri,
                                                                        String column, String  selection) {
        Cursor cursor = null;
        // Shared state is reset before the query, so a failed or empty query leaves an empty list
        // and a zero count rather than stale values.
        offlineEnabledModels.clear();
        offlineModelsForUpdateCount = 0;
        List<OfflineLanguageModel> list = new ArrayList<>();
        try {
            cursor = context.getContentResolver().query(uri, null, selection, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    String language = cursor.getString(cursor.getColumnIndex("offline_dictation_language"));
                    String enabled = cursor.getString(cursor.getColumnIndex("offline_dictation_enable"));
                    // A null column value throws here; the catch below ends the loop, and the
                    // returned list keeps only the rows read before it.
                    if (enabled.equalsIgnoreCase("true")) {
                        offlineEnabledModels.add(language);
                    }
                    String packageName = cursor.getString(cursor.getColumnIndex("offline_dictation_package_name"));
                    String updatable = cursor.getString(cursor.getColumnIndex("offline_dictation_updatable"));
                    if (updatable.equalsIgnoreCase("true")) {
                        offlineModelsForUpdateCount = offlineModelsForUpdateCount + 1;
                    }
                    OfflineLanguageModel model = new OfflineLanguageModel(language, enabled, packageName, updatable);
                    PackageUtils.addOnDevicePackage(language, packageName);
                    Log.i(TAG, model.toString());
                    list.add(model);
                } while (cursor.moveToNext());
            }
            // Sets the badge preference and records the request time only when updates exist and
            // the last request is more than 24 hours old. Recording the time stops calls within
            // the next 24 hours from repeating this.
            if (offlineModelsForUpdateCount > 0 && isLangPackRequestNeeded(context)) {
                PhLog.i(TAG, "put pref bool true");
                putPrefBool(context, "pref_display_badge_key", true);
                LanguageUtil.setDictationLangPackRequestTime(context, System.currentTimeMillis());
            }
        } catch (Exception e) {
            PhLog.e(TAG, e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    /**
     * Returns 0 unless the global setting says the navigation bar is hidden for gestures (value
     * 1). Then it is one of two dimensions, chosen by whether the gesture hint setting is 1.
     */
    public static int getNavigationBarHeight(Context context) {
        int navBarHeight = 0;
        try {
            int isBarHidden = Settings.Global.getInt(context.getContentResolver(),
                    "navigation_bar_gesture_while_hidden", 0);
            PhLog.d(TAG, "hidden " + isBarHidden);
            if (isBarHidden == 1) {
                navBarHeight = (int) context.getResources().getDimension(R.dimen.navigation_bar_height_gesture_hint_off);
                final int gestureHint = Settings.Global.getInt(context.getContentResolver(), "navigation_bar_gesture_hint", 0);
                if (gestureHint == 1) {
                    navBarHeight = (int) context.getResources().getDimension(R.dimen.navigation_bar_height_gesture_hint_on);
                }
            }
        } catch (Exception e) {
            PhLog.e(TAG, "Navigation Bar height settings not found");
        }
        PhLog.d(TAG, "height " + navBarHeight);
        return navBarHeight;
    }

    /**
     * Queries with an empty selection, so every row the provider returns is read.
     */
    public static List<OfflineLanguageModel> getOfflineDictationEnabledLocales(Context context) {
        String selection = "";
        return getLanguageListFromCursor(context,
                Uri.parse(Constants.CONTENT_OFFLINE_DICTATION_ENABLE),
                "", selection);
    }

    /**
     * Returns the shared list itself; its contents change on the next query.
     */
    public static List<String> getOfflineEnabledLocales() {
        return offlineEnabledModels;
    }

    /**
     * Reflects only the most recent getOfflineDictationEnabledLocales call and is 0 before any
     * call.
     */
    public static int getOfflineModelsUpdateCount() {
        return offlineModelsForUpdateCount;
    }

    /**
     * Same locale rule as getCommaSymbol, choosing between the localized period resource and ".".
     */
    public static String getPeriodSymbol(Context context) {
        return isPYModeEnabled(context)
                ? context.getString(R.string.chinese_period_symbol)
                : ".";
    }

    /**
     * Portrait counterpart of getLandKeypadHeight: it reads the portrait setting key and adds the
     * same toolbar height.
     */
    public static int getPortKeypadHeight(Context context) {
        int keypadHeight = (int) context.getResources().getDimension(R.dimen.keyboard_height_with_prediction_mode_port);
        try {
            keypadHeight = Settings.System.getInt(context.getContentResolver(), "com.sec.android.inputmethod.height");
            PhLog.d(TAG, "getPortKeypadHeight() height: " + keypadHeight);
        } catch (Settings.SettingNotFoundException e) {
            PhLog.e(TAG, "Keyboard height settings not found in non-predictive mode");
        }
        int candidateViewHeight = getCanditateViewHeight(context);
        keypadHeight += candidateViewHeight;
        return keypadHeight;
    }

    /**
     * Reads from the app's default SharedPreferences; the third argument is the default returned
     * when the key is absent.
     */
    public static boolean getPrefBool(Context context, String key, boolean value) {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        return settings.getBoolean(key, value);
    }

    public static int getPrefInt(Context context, String key, int value) {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        return settings.getInt(key, value);
    }

    public static String getPrefString(Context context, String key, String value) {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        return settings.getString(key, value);
    }

    /**
     * Returns the named column of the first row only. Returns "" when the query gives no rows,
     * returns null or throws, including when the column is missing and getColumnIndex gives -1.
     */
    private static String getStringFromCursor(Context context, Uri uri, String column,
                                              String selection) {
        Cursor cursor = null;
        String resultString = "";
        try {
            cursor = context.getContentResolver().query(uri, null, selection, null,
                    null, null);
            if (cursor != null && cursor.moveToFirst()) {
                resultString = cursor.getString(cursor.getColumnIndex(column));
            }
        } catch (Exception e) {
            PhLog.e(TAG, e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return resultString;
    }

    /**
     * Resolves a string resource in the system locale rather than in the app's own configuration
     * locale.
     */
    public static String getStringInSystemLocale(Context context, int resId) {
        Configuration configuration = context.getResources().getConfiguration();
        // The configuration is copied so the caller's context keeps its own locale.
        Configuration config = new Configuration(configuration);
        Locale locale = Locale.US;
        PackageManager packageManager = context.getPackageManager();
        try {
            // The resources of the framework's "android" package carry the system-wide locale; if
            // they cannot be loaded, Locale.US is used.
            final Resources resources = packageManager.getResourcesForApplication("android");
            locale = resources.getConfiguration().locale;
        } catch (PackageManager.NameNotFoundException e) {
            PhLog.e(TAG, "Exception occurred while retrieving system locale!");
        }
        config.setLocale(locale);
        // Only the local variable is replaced; the caller's context is untouched.
        context = context.createConfigurationContext(config);
        return context.getResources().getString(resId);
    }

    /**
     * Parses a digits-only string: "123" gives 123, while null, "" or "12a" give 0. A digits-only
     * string beyond int range, such as "99999999999", still reaches parseInt, which throws
     * NumberFormatException.
     */
    public static int getVersion(String versionString) {
        if (null == versionString || versionString.isEmpty() || !versionString.chars().allMatch(Character::isDigit)) {
            PhLog.d(TAG, "Invalid versionCode");
            return 0;
        }
        return Integer.parseInt(versionString);
    }

    /**
     * True only when accessibility is on and touch exploration is active; this is the same test as
     * isTalkBackEnabled.
     */
    public static boolean isAccessibilityEnabled(Context context) {
        AccessibilityManager accessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        boolean isAccessibilityEnabledCheck = accessibilityManager.isEnabled();
        boolean talkBackStatus = accessibilityManager.isTouchExplorationEnabled();
        return (isAccessibilityEnabledCheck && talkBackStatus);
    }

    /**
     * True only for a digits-only code whose value is 2. "2" and "02" both give true, while "3",
     * "" or "x2" give false.
     */
    public static boolean isAppContentAvailable(String resultCode) {
        boolean isAccess = false;
        if (null == resultCode || resultCode.isEmpty() || !resultCode.chars().allMatch(Character::isDigit)) {
            PhLog.d(TAG, "Invalid resultCode");
            return false;
        }
        int result = Integer.parseInt(resultCode);
        if (result == 2) {
            isAccess = true;
        }
        return isAccess;
    }

    /**
     * Unlike getBixbyVersion, requests package meta-data and prints a stack trace when the package
     * is absent.
     */
    public static boolean isBixbyInstalled(Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo(Constants.BIXBY_AGENT_PACKAGE, PackageManager.GET_META_DATA);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Reads a boolean floating feature; any exception while reading it counts as unsupported.
     */
    private static boolean isCarLifeSupported() {
        boolean isSupported = false;
        try {
            isSupported = SemFloatingFeature.getInstance().getBoolean("SEC_FLOATING_FEATURE_COMMON_SUPPORT_CARLIFE");
        } catch (Exception e) {
            PhLog.d(TAG, e.getMessage());
        }
        return isSupported;
    }

    /**
     * Returns true only when the car-display feature is supported and the provider call reports
     * connection_status 1. A null bundle, a missing key (default 0) or any exception gives false.
     */
    public static boolean isCarLinkConnected(Context context) {
        PhLog.d(TAG, "isCarDisplayConnected");
        boolean result = false;
        if(isCarLifeSupported()) {
            try {
                Uri uri = Uri.parse(CAR_LINK_PROVIDER_URI);
                Bundle returnBundle = context.getContentResolver().call(uri, CAR_CONNECTION_CHECK_METHOD, null, new Bundle());
                if (returnBundle != null) {
                    int connection = returnBundle.getInt(KEY_CONNECTION_STATE, 0);
                    PhLog.d(TAG, "isCarDisplayConnected connectionStatus : " + connection);
                    if (connection == 1) {
                        result = true;
                    }
                }
                if (!result) {
                    PhLog.d(TAG, "isCarDisplayConnected not connected");
                }
            } catch (Exception ex) {
                PhLog.d(TAG, "isCarDisplayConnected Exception : " + ex);
            }
        } else {
            PhLog.d(TAG, "isCarDisplayConnected - not supported device");
        }
        return result;
    }

    /**
     * Compares the country ISO system property case-insensitively with "CN"; an empty or missing
     * property gives false.
     */
    public static boolean isChineseDevice() {
        String mnoSpecificFlagValue = SemSystemProperties.get("ro.csc.countryiso_code");
        if ("CN".equalsIgnoreCase(mnoSpecificFlagValue)) {
            return true;
        }
        return false;
    }

    /**
     * True only when the mobile network entry exists and is connected; a missing
     * ConnectivityManager or no mobile entry gives false.
     */
    public static boolean isDataEnabled(Context context) {
        boolean hasDataConnection;
        ConnectivityManager cm = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            final NetworkInfo mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            hasDataConnection = mobileInfo != null && mobileInfo.isConnected();
        } else {
            hasDataConnection = false;
        }
        return hasDataConnection;
    }

    /**
     * Online always counts as available. Offline, the result depends only on whether the package
     * matched to the saved dictation locale is installed.
     */
    public static boolean isDictationAvailable(Context context) {
        if (isNetworkConnected(context))
            return true;
        String dictLocale = LanguageUtil.getSavedLocale(context);
        String mPackageName = PackageUtils.getMatchedPackageName(dictLocale);
        boolean isPackageInstalled = PackageUtils.isPackageInstalled(context, mPackageName);
        return isPackageInstalled;
    }

    /**
     * Both checks use equality, so inputType must already be masked to its class and variation to
     * its variation. An unmasked value carrying flags would not match, and dictation would be
     * reported as supported.
     */
    public static boolean isDictationSupported(int inputType, int variation) {
        boolean dictationSupported = true;
        // Number and phone classes are refused before the variation is looked at.
        if (inputType == InputType.TYPE_CLASS_NUMBER || inputType == InputType.TYPE_CLASS_PHONE) {
            dictationSupported = false;
            PhLog.d(TAG, "Dictation is not supported for number fields.");
        } else if (variation == InputType.TYPE_TEXT_VARIATION_PASSWORD ||
                variation == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD ||
                variation == InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD) {
            dictationSupported = false;
            PhLog.d(TAG, "Dictation is not supported for passwords fields.");
        }

        return dictationSupported;
    }

    /**
     * True when the configured keyboard package feature value names this keyboard package; this
     * decides which settings provider getCanditateViewHeight queries.
     */
    public static boolean isHoneyBoardKeyboard(){
        String packageName;
        packageName = SemFloatingFeature.getInstance().getString("SEC_FLOATING_FEATURE_SIP_CONFIG_PACKAGE_NAME");
        return "com.samsung.android.honeyboard".equals(packageName);
    }

    /**
     * Detects a mismatch between the configured orientation and the actual display size; for
     * example, portrait with 2400x1080 metrics returns true. Undefined orientations return false.
     */
    public static boolean isIncorrectOrientation(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager =
                (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(metrics);
        int widthPixels = metrics.widthPixels;
        int heightPixels = metrics.heightPixels;

        int orientation = context.getResources().getConfiguration().orientation;
        switch(orientation) {

            case Configuration.ORIENTATION_PORTRAIT:
                if(widthPixels > heightPixels) {
                    Log.i(TAG, "isIncorrectOrientation");
                    return true;
                } else {
                    Log.i(TAG, "CorrectOrientation");
                    return false;
                }

            case Configuration.ORIENTATION_LANDSCAPE:
                if(widthPixels < heightPixels) {
                    Log.i(TAG, "isIncorrectOrientation");
                    return true;
                } else {
                    Log.i(TAG, "CorrectOrientation");
                    return false;
                }

            default:
                return false;
        }
    }

    /**
     * True when the last recorded request time is more than 24 hours before now: 25 hours ago
     * gives true and 23 hours ago gives false. isBefore compares instants, so the time zone only
     * affects the log line.
     */
    public static boolean isLangPackRequestNeeded(Context context) {
        ZonedDateTime lastDay = ZonedDateTime.now().minusHours(24);
        Instant lastRequestInstant = Instant.ofEpochMilli(LanguageUtil.getDictationLangPackRequestTime(context));
        ZonedDateTime lastRequestTime = ZonedDateTime.ofInstant(lastRequestInstant, ZoneId.systemDefault());

        PhLog.d(TAG, "lastDay " + lastDay + " lastRequestInstant " + lastRequestInstant + " lastRequestTime " + lastRequestTime);
        return lastRequestTime.isBefore(lastDay);
    }

    /**
     * Asks PackageUtils whether the package matched to the saved dictation locale is enabled;
     * unlike isDictationAvailable, it does not look at the network.
     */
    public static boolean isLanguagePackageEnable(Context context) {
        String dictLocale = LanguageUtil.getSavedLocale(context);
        String mPackageName = PackageUtils.getMatchedPackageName(dictLocale);
        boolean isPackageEnabled = PackageUtils.isPackageEnable(context, mPackageName);
        return isPackageEnabled;
    }

    /**
     * Either connected mobile data or connected Wi-Fi counts; other transports are not checked.
     */
    public static boolean isNetworkConnected(Context context) {
        return isDataEnabled(context) || isWifiEnabled(context);
    }

    /**
     * Reads the UI mode service's night setting; auto or default night mode gives false.
     */
    public static boolean isNightMode(Context context) {
        UiModeManager mUiModeManager =
                ((UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE));
        return (mUiModeManager.getNightMode() == UiModeManager.MODE_NIGHT_YES);
    }

    /**
     * Exact case-insensitive match on Locale.toString(), so a locale with a script or variant
     * suffix does not match.
     */
    public static boolean isPYModeEnabled(Context context) {
        String locale = getCurrentLanguage(context);
        return "zh_CN".equalsIgnoreCase(locale)
                || "zh_TW".equalsIgnoreCase(locale)
                || "zh_HK".equalsIgnoreCase(locale)
                || "zh_SG".equalsIgnoreCase(locale)
                || "ja_JP".equalsIgnoreCase(locale);
    }

    /**
     * SDK above O_MR1 means API level 28 or later.
     */
    public static boolean isPieDevice() {
        boolean isPie = Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1;
        PhLog.d(TAG, "isPie " + isPie);
        return isPie;
    }

    /**
     * Reads the first row of the provisioning provider and treats an int of 1 in its third column
     * (index 2) as provisioned. No row, a null cursor or an exception gives false.
     */
    public static boolean isProvisioningOver(Context context) {
        Uri uri = Uri.parse("content://com.samsung.android.bixby.bridge.provision/provision");
        Cursor cursor = null;
        boolean isProvisioned = false;
        try {
            cursor = context.getContentResolver().query(uri, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int provCode = cursor.getInt(2);
                if (provCode == 1) {
                    isProvisioned = true;
                }
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
        // The cursor is closed after the try block, which covers both the normal path and the
        // exception path.
        if(cursor != null){
            cursor.close();
        }
        return isProvisioned;
    }

    /**
     * Requires API 28 or later as well as a current keyboard theme of either dark theme class.
     */
    public static boolean isSVIDarkTheme(Context context) {
        ISVIStyle currentTheme = SVIStyleManager.getStyleManager().getCurrentKeyboardTheme(context);
        boolean isSVIDarkTheme = false;
        if(isPieDevice() && (currentTheme instanceof DarkTheme || currentTheme instanceof SolidDarkTheme))
        {
            isSVIDarkTheme = true;
        }
        return isSVIDarkTheme;
    }

    /**
     * A null or empty input method id counts as one of the listed keyboards. Otherwise only the
     * package part before "/" is compared case-insensitively, so any component of a listed package
     * matches.
     */
    public static boolean isSamsungKeyboard(String inputMethod) {
        if(null == inputMethod || inputMethod.isEmpty()) {
            return true;
        }
        String packageId = inputMethod.split("/")[0];
        return "com.samsung.android.honeyboard".equalsIgnoreCase(packageId) ||
                "com.sec.android.inputmethod".equalsIgnoreCase(packageId) ||
                "com.sec.android.inputmethod.beta".equalsIgnoreCase(packageId);
    }

    public static boolean isTalkBackEnabled(Context context) {
        AccessibilityManager am = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        boolean isAccessibilityEnabled = am.isEnabled();
        boolean isExploreByTouchEnabled = am.isTouchExplorationEnabled();
        return (isAccessibilityEnabled && isExploreByTouchEnabled);
    }

    /**
     * Only the off-hook state counts, so a ringing or idle line gives false.
     */
    public static boolean isUserOnCall(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        PhLog.d(TAG, "Current Call State is: " + manager.getCallState());
        return (manager.getCallState() == TelephonyManager.CALL_STATE_OFFHOOK);
    }

    /**
     * True once getBixbyEngineEndPoint has stored a non-empty host; before any such call, the ""
     * default gives false.
     */
    public static boolean isValidEngineEndpoint(Context context) {
        String endpoint = getPrefString(context, "bixby_engine_endpoint", "");
        if(TextUtils.isEmpty(endpoint)) {
            PhLog.d(TAG, "isvalid engine point - empty  " );
            return false;
        }
        return true;
    }

    /**
     * Returns the static flag kept in Constants; nothing in this class sets it.
     */
    public static boolean isViewShown() {
        return Constants.mIsViewShown;
    }

    /**
     * Only the exact lowercase string "true" enables it. The "" returned by a failed or empty
     * query, or "TRUE", gives false.
     */
    public static boolean isVoiceDataReviewEnabled(Context context) {
        String allowVoiceDataReviewKey = "allow_voice_data_review";
        Uri uri = Uri.parse("content://com.samsung.android.bixby.agent.common.settings/allow_voice_data_review");
        String allowVoiceDataReview = getStringFromCursor(context, uri, allowVoiceDataReviewKey, null);
        boolean voiceDataReviewEnabled = "true".equals(allowVoiceDataReview);
        Log.d(TAG, "isVoiceDataReviewEnabled : " + voiceDataReviewEnabled);
        return voiceDataReviewEnabled;
    }

    /**
     * Below API 31 there is no privacy toggle check, and access is always reported as enabled.
     */
    public static boolean isWakeUpMicAccessIsEnabled(Context context) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            boolean permissionEnabled = PrivacySensorUtils.isMicSensorAccessAllowed(context, true);
            if (!permissionEnabled) {
                PhLog.d(TAG, "mic access setting is disabled");
                return false;
            }
        }
        return true;
    }

    /**
     * Same pattern as isDataEnabled, applied to the Wi-Fi network entry.
     */
    public static boolean isWifiEnabled(Context context) {
        ConnectivityManager connManager = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean isWifiConnected;
        if (connManager != null) {
            final NetworkInfo networkInfo = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            isWifiConnected = networkInfo != null && networkInfo.isConnected();
        } else {
            isWifiConnected = false;
        }
        return isWifiConnected;
    }

    /**
     * Plays a 20 ms one-shot vibration at default amplitude when the device reports haptic
     * support; returns early when no vibrator service exists.
     */
    public static void playHapticFeedback(Context context) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator == null) {
            PhLog.d(TAG, "Vibration service is null");
            return;
        }

        boolean isHapticSupported;
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1) {
            // On API 28 and later, a supported vibration type above 1 is taken as haptic support.
            int supportedVibrationType = vibrator.semGetSupportedVibrationType();
            isHapticSupported = (supportedVibrationType > 1);
        }else {
            isHapticSupported = vibrator.semIsHapticSupported();
        }

        if (isHapticSupported) {
            PhLog.d(TAG, "play haptic feedback");
            vibrator.vibrate(VibrationEffect.createOneShot(20, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            PhLog.d(TAG, "haptic feedback not supported");
        }
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background, so a
     * following getPrefBool already sees the value.
     */
    public static void putPrefBool(Context context, String key, boolean value) {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public static void putPrefInt(Context context, String key, int value) {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public static void putPrefString(Context context, String key, String value) {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * Does nothing when the agent package is missing; otherwise it opens the assistant home screen
     * through a view intent.
     */
    public static void requestProvisioning(Context context) {
        if (!isBixbyInstalled(context))
            return;
        Uri bixbyVoiceUri = Uri.parse("bixbyvoice://com.samsung.android.bixby.agent/" +
                "GoToFeature?featureName=AssistantHome");
        Intent openBixby = new Intent(Intent.ACTION_VIEW, bixbyVoiceUri);
        // FLAG_ACTIVITY_NEW_TASK is required when the context is not an Activity, as for an input
        // method service.
        openBixby.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(openBixby);
    }

    /**
     * Compares the full name of the current language with the keyboard's language name. Shows a
     * short bottom-centred toast naming both only when they differ.
     */
    private static void showUnsupportedLocaleToast(Context context) {
        String currentLocale = LanguageUtil.getFullSipLanguageName(context);
        String sipLocale = LanguageUtil.getSipLanguage(context);
        PhLog.d(TAG, "showunsupportedLocaleToast called for localeCode= " + sipLocale);
        String country =  LanguageUtil.getFullCurrentLanguageName(context);
        if(!country.equalsIgnoreCase(currentLocale)) {
            String message =
                    context.getString(R.string.language_support_desc, country, currentLocale);
            Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            toast.show();
        }
    }
}
