/*
 * Reads and writes voice wake-up settings through a content provider at a fixed authority, using
 * the setting key as the URI path. A locale write sends the language tag through update. The
 * microphone check queries the provider and parses a boolean column. Both catch exceptions and
 * NoSuchMethodError, falling back to false for writes and true for the check. The locale lookups
 * return fixed values without touching the provider.
 */
package com.samsung.android.wakeup;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.samsung.phoebus.utils.PhLog;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class Client {
    private static final String TAG = Client.class.getSimpleName();
    public static final String KEY_USER_LANGUAGE = "language";
    public static final String URI_AUTHORITY = "com.samsung.android.voicewakeup.setting.provider";
    private static final String KEY_MIC_ACCESS_ALLOWED = "isMicAccessAllowed";
    public static final String EXTRA_BUNDLE = "DETAILS_META_DATA";

    private static List<Locale> getAvailableLocale(Context context) {
        // The list from Arrays.asList is fixed-size, so add or remove throws.
        Locale[] availableLocales = new Locale[2];
        availableLocales[0] = Locale.KOREA;
        availableLocales[1] = Locale.US;
        return Arrays.asList(availableLocales);
    }

    public static Locale getLocale(Context context) {
        return Locale.KOREA;
    }

    public static boolean setLocale(Context context, Locale locale) {
        PhLog.d(TAG, "changeBixbyLanguage: " + locale);
        ContentValues cv = new ContentValues();
        cv.put(KEY_USER_LANGUAGE, locale.toLanguageTag());
        try {
            // Any count of zero or more, including zero rows updated, counts as success; only a
            // thrown error gives false.
            return context.getContentResolver().update(new Uri.Builder()
                    .scheme("content")
                    .authority(URI_AUTHORITY)
                    .path(KEY_USER_LANGUAGE)
                    .build(), cv, null, null) >= 0;
        } catch (Exception | NoSuchMethodError e) {
            PhLog.e(TAG, "Exception is raised. " + e.toString());
        }
        return false;
    }

    public static boolean isMicSensorAccessAllowed(Context context, Boolean defaultValue) {
        // Starting at true means a null or empty cursor, a missing column or a failed query all
        // yield true whatever defaultValue is.
        boolean ret = true;
        // defaultValue goes as the selection string, so null becomes "null".
        try (Cursor cursor = context.getContentResolver().query(new Uri.Builder()
                .scheme("content")
                .authority(URI_AUTHORITY)
                .path(KEY_MIC_ACCESS_ALLOWED).build(), null, String.valueOf(defaultValue), null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // Every row holding the column overwrites ret, so the last row wins; any text
                // other than "true" in any case parses to false.
                while (!cursor.isAfterLast()) {
                    int index = cursor.getColumnIndex(KEY_MIC_ACCESS_ALLOWED);
                    if (index >= 0) {
                        ret = Boolean.parseBoolean(cursor.getString(index));
                    }
                    cursor.moveToNext();
                }
            } else {
                PhLog.e(TAG, "cursor is null");
            }
        } catch (Exception | NoSuchMethodError e) {
            // provider query failed; fall back to allowing access
        }
        return ret;
    }
}
