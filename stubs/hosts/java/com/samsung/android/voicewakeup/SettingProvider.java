package com.samsung.android.voicewakeup;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import org.robolectric.Robolectric;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the voice wake-up app's settings provider
 * (content://com.samsung.android.voicewakeup.setting.provider/<key>): a table of settings, e.g.
 * "language" (a BCP 47 tag, written by update with the column of the same name) and
 * "isMicAccessAllowed" (the microphone privacy switch, read by query as a one-column row; unset,
 * the caller's default passed as the selection is answered).
 */
public class SettingProvider extends ContentProvider {
    public static final String AUTHORITY = "com.samsung.android.voicewakeup.setting.provider";
    public static final Map<String, String> TABLE = new ConcurrentHashMap<>();

    public static void install() {
        TABLE.clear();
        Robolectric.setupContentProvider(SettingProvider.class, AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String key = uri.getLastPathSegment();
        MatrixCursor cursor = new MatrixCursor(new String[]{key});
        String value = TABLE.getOrDefault(key, selection);
        if (value != null) {
            cursor.addRow(new Object[]{value});
        }
        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        String key = uri.getLastPathSegment();
        String value = values.getAsString(key);
        if (value == null) {
            return 0;
        }
        TABLE.put(key, value);
        return 1;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }
}
