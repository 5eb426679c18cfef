/*
 * Serves the current dictation settings to other apps as a content provider. Each supported URI
 * returns a one-column, one-row cursor: the saved dictation locale tag, that tag converted to Java
 * locale form, or the keyboard locale with hyphens. Update writes only the dictation locale and
 * ignores the other URIs. Both query and update first make sure the shared CommonContextHolder has
 * a context, then branch on the URI match code.
 */
package com.samsung.android.svoiceime;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.samsung.android.svoiceime.util.KeyboardLanguageProvider;
import com.samsung.android.svoiceime.util.LanguageUtil;

import java.util.Locale;

public class OfflineDictationProvider extends ContentProvider {

    private static final String AUTHORITY = "com.samsung.android.svoiceime.dictation";
    private static final String KEY_OFFLINE_DICTATION_LOCALE = "offline_dictation_locale";
    private static final String KEY_OFFLINE_DICTATION_LANGUAGE = "offline_dictation_language";
    private static final String TAG = "OfflineDictationProvider";
    private static final int URI_OFFLINE_DICTATION_LOCALE = 1;
    private static final int URI_OFFLINE_DICTATION_LANGUAGE = 2;
    private static final String KEY_SIP_LOCALE = "sip_locale";
    private static final int URI_SIP_LOCALE = 3;
    /**
     * Unknown URIs match to UriMatcher.NO_MATCH, so query falls through the switch and returns
     * null, and update changes nothing.
     */
    private static final UriMatcher sUriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        sUriMatcher.addURI(AUTHORITY, KEY_OFFLINE_DICTATION_LOCALE, URI_OFFLINE_DICTATION_LOCALE);
        sUriMatcher.addURI(AUTHORITY, KEY_OFFLINE_DICTATION_LANGUAGE, URI_OFFLINE_DICTATION_LANGUAGE);
        sUriMatcher.addURI(AUTHORITY, KEY_SIP_LOCALE, URI_SIP_LOCALE);
    }

    /**
     * Reads the same stored tag as getOfflineDictationLocale and converts it to Locale.toString
     * form, so a stored "en-US" is returned as "en_US".
     */
    private String getOfflineDictationLanguage() {
        String locale = LanguageUtil.getBixbyClientDictationLocale(getContext());
        PhLog.d(TAG, "getOfflineDictationLanguage : locale = " + locale);
        return Locale.forLanguageTag(locale).toString();
    }

    /**
     * Returns the stored tag as is, with no normalisation.
     */
    private String getOfflineDictationLocale() {
        String locale = LanguageUtil.getBixbyClientDictationLocale(getContext());
        PhLog.d(TAG, "getOfflineDictationLocale : locale = " + locale);
        return locale;
    }

    /**
     * The value comes from ContentValues.getAsString in update, which gives null when the key is
     * absent, and that null is passed on to the save call unchanged.
     */
    private void setOfflineDictationLocale(String locale) {
        PhLog.d(TAG, "setOfflineDictationLocale : locale = " + locale);
        LanguageUtil.saveBixbyClientDictationLocale(getContext(), locale);
    }

    @Override
    public int delete(@NonNull final Uri uri, @Nullable final String selection, @Nullable final String[] selectionArgs) {
        return 0;
    }

    @Nullable
    @Override
    public String getType(@NonNull final Uri uri) {
        return null;
    }

    @Nullable
    @Override
    public Uri insert(@NonNull final Uri uri, @Nullable final ContentValues contentValues) {

        return null;
    }

    @Override
    public boolean onCreate() {

        return false;
    }

    @Nullable
    @Override
    public Cursor query(@NonNull final Uri uri,
                        @Nullable final String[] projection,
                        @Nullable final String selection,
                        @Nullable final String[] selectionArgs,
                        @Nullable final String sortOrder) {
        PhLog.d(TAG, "query, " + uri);
        // The first query to find the holder empty fills it with this provider's context, so later
        // code that reads the holder gets a context.
        if (CommonContextHolder.getApplicationContext() == null) {
            PhLog.d(TAG, "Application context is null");
            CommonContextHolder.setContext(getContext());
        }
        MatrixCursor cursor = null;
        int matchedUri = sUriMatcher.match(uri);
        // Each case names its single column after the URI path, so a caller reads the value with
        // that same key as the column name.
        switch (matchedUri) {
            case URI_OFFLINE_DICTATION_LOCALE:
                cursor = new MatrixCursor(new String[]{KEY_OFFLINE_DICTATION_LOCALE});
                cursor.addRow(new Object[]{getOfflineDictationLocale()});
                break;
            case URI_OFFLINE_DICTATION_LANGUAGE:
                cursor = new MatrixCursor(new String[]{KEY_OFFLINE_DICTATION_LANGUAGE});
                cursor.addRow(new Object[]{getOfflineDictationLanguage()});
                break;
            case URI_SIP_LOCALE:
                cursor = new MatrixCursor(new String[]{KEY_SIP_LOCALE});
                // The formatted keyboard language has underscores turned into hyphens, so "en_US"
                // is returned as "en-US". This is the opposite conversion to the language URI.
                cursor.addRow(new Object[]{LanguageUtil.getFormattedSipLanguage(getContext(),
                        KeyboardLanguageProvider.getSipLocale(getContext())).replace("_", "-")});
                break;
        }

        return cursor;
    }

    @Override
    public int update(@NonNull final Uri uri,
                      @Nullable final ContentValues values,
                      @Nullable final String selection,
                      @Nullable final String[] selectionArgs) {
        PhLog.d(TAG, "update, " + uri);
        // Same holder check as in query, because update can be the first call made on this
        // provider.
        if (CommonContextHolder.getApplicationContext() == null) {
            PhLog.d(TAG, "Application context is null");
            CommonContextHolder.setContext(getContext());
        }
        int matchedUri = sUriMatcher.match(uri);
        // Only the dictation locale URI is written. The return value is 0 whether or not a write
        // happened.
        switch (matchedUri) {
            case URI_OFFLINE_DICTATION_LOCALE:
                setOfflineDictationLocale(values.getAsString(KEY_OFFLINE_DICTATION_LOCALE));
                break;
        }

        return 0;
    }
}
