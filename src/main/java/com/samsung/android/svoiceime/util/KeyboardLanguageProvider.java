/*
 * Gathers locale codes from the device's enabled input methods and from a keyboard settings
 * content provider. getKeyboardSelectedLanguageList walks the enabled subtypes of every enabled
 * input method and collects codes in underscore form. getBixbyConvertedLocaleCodes then rewrites
 * any codes found in the map from getKeyboardLanguageMap. getSipLocale separately picks a settings
 * provider URI by keyboard type and reads its current_language row, falling back to "unknown".
 */
package com.samsung.android.svoiceime.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.view.inputmethod.InputMethodSubtype;

import com.samsung.android.svoiceime.PhLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class KeyboardLanguageProvider {
    private static final String TAG = "Dictation::" + KeyboardLanguageProvider.class.getSimpleName();

    /**
     * This method will return the keyboard selected languages mapped exactly with bixby supported locale
     * @param context : calling class context
     * @return : keyboard set Languages
     */
    public static List<String> getBixbyConvertedLocaleCodes(Context context) {
        List<String> lang = KeyboardLanguageProvider.getKeyboardSelectedLanguageList(context);
        HashMap<String, String> langMapping = KeyboardLanguageProvider.getKeyboardLanguageMap();

        // Each mapped key found in the list is removed once and its replacement is appended at the
        // end, so the order changes: [en_UK, fr_FR] becomes [fr_FR, en_GB]. The list being edited
        // is a fresh ArrayList, not the map being iterated.
        for (String key : langMapping.keySet()) {
            if (lang.contains(key)) {
                String value = langMapping.get(key);
                PhLog.d(TAG, String.format("Replacing %s with %s",key,value));
                lang.remove(key);
                lang.add(value);
            }
        }

        return lang;
    }

    /**
     * This method will provide a mapping between keyboard returned languages and bixby supported locale
     * Note- As of now, we have only one such language
     * @return hashmap language mapping
     */
    public static HashMap<String, String> getKeyboardLanguageMap() {
        // A new map is built on every call.
        HashMap<String, String> languageMap = new HashMap<>(1);

        languageMap.put("en_UK", "en_GB");
        return languageMap;
    }

    /**
     * Returning languages by user - Only for keyboard currently
     * @param context : calling class context
     * @return keyboard languages
     */
    public static List<String> getKeyboardSelectedLanguageList(Context context) {

        List<InputMethodSubtype> inputMethodSubtypeList;
        List<String> returnList = new ArrayList<>();
        String languageTagFromKeyBoard;

        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        List<InputMethodInfo> inputMethodInfoList = inputMethodManager.getEnabledInputMethodList();

        for (InputMethodInfo inputMethodInfo : inputMethodInfoList) {
            // Passing true also includes subtypes that the system selects implicitly.
            inputMethodSubtypeList = inputMethodManager.getEnabledInputMethodSubtypeList(inputMethodInfo, true);
            for (InputMethodSubtype inputMethodSubtype : inputMethodSubtypeList) {
                languageTagFromKeyBoard = inputMethodSubtype.getLanguageTag();
                // On API level 27 and below, the locale string from getLocale replaces the
                // language tag.
                if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
                    languageTagFromKeyBoard = inputMethodSubtype.getLocale();
                }
                PhLog.d(TAG, "Language Tag from Keyboard : " + languageTagFromKeyBoard);
                // Empty codes are skipped, and hyphens become underscores, so "en-US" is stored as
                // "en_US".
                if (!languageTagFromKeyBoard.isEmpty()) {
                    returnList.add(languageTagFromKeyBoard.replace("-","_"));
                }
            }
        }
        return returnList;
    }

    /**
     * Returns the SIP locale for retrieving grammars
     * @param context The context used to retrieve the locale
     * @return The SIP locale or "unknown" if a locale cannot be determined
     */
    public static String getSipLocale(Context context) {
        String sipLocale = "unknown";
        // Default URL
        String url = "content://com.sec.android.inputmethod.implement.setting.provider.KeyboardSettingsProvider";
        String[] inputParameters = {"current_language"};
        Cursor mCursor = null;
        // HoneyBoard gets its own provider URI; otherwise the default URI is kept unless the check
        // below switches it.
        boolean isHoneyBoard = DictationUtils.isHoneyBoardKeyboard();
        if (isHoneyBoard) {
            url = "content://com.samsung.android.honeyboard.provider.KeyboardSettingsProvider";
        } else {
            // The beta keyboard provider is used only when the first entry of this secure setting
            // is the beta keypad component. A null setting keeps the default URI.
            String inputMethodsHistory = Settings.Secure.getString(context.getContentResolver(), "input_methods_subtype_history");
            if (inputMethodsHistory != null) {
                String[] ret = inputMethodsHistory.split(";");
                if (!"com.sec.android.inputmethod/.SamsungKeypad".equals(ret[0]) &&
                        ("com.sec.android.inputmethod.beta/com.sec.android.inputmethod.SamsungKeypad".equals(ret[0]))) {
                    url = "content://com.sec.android.inputmethod.beta.implement.setting.provider.KeyboardSettingsProvider";
                }
            }
        }
        try {
            // "current_language" is sent as the selection argument with a null selection; matching
            // rows are still filtered by NAME below.
            mCursor = context.getContentResolver().query(Uri.parse(url), null, null, inputParameters, null);
            if (mCursor != null) {
                PhLog.d(TAG, "Cursor count = " + mCursor.getCount());
                // Every row is scanned, and the VALUE of the last row whose NAME is
                // current_language is returned.
                while (mCursor.moveToNext()) {
                    int nameIndex = mCursor.getColumnIndex("NAME");
                    if (nameIndex != -1) {
                        String key = mCursor.getString(nameIndex);
                        if (key != null && !key.isEmpty()) {
                            if (mCursor.getString(mCursor.getColumnIndex("NAME")).equals("current_language")) {
                                sipLocale = mCursor.getString(mCursor.getColumnIndex("VALUE"));
                            }

                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any failure, such as a missing provider, is logged. The method then returns the
            // value held so far, which is "unknown" if nothing was read.
            PhLog.d(TAG, "Exception occurred while retrieving SIP locale " + e.getMessage());
        } finally {
            // The cursor is closed on every path, including after an exception.
            if (mCursor != null) {
                mCursor.close();
            }
        }
        PhLog.d(TAG, "SIP locale is " + sipLocale);
        return sipLocale;
    }
}
