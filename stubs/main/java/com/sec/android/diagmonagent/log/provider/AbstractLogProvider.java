package com.sec.android.diagmonagent.log.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.util.ArrayList;

/**
 * Stand-in for the DiagMon SDK's log provider base: the app declares a subclass in its manifest,
 * and the diagnostics agent calls it ("get") for the app's settings: the service id from the
 * default configuration, the log files written so far, and whatever a subclass adds to
 * {@code settings} in onCreate (e.g. "authorityList").
 */
public abstract class AbstractLogProvider extends ContentProvider {
    protected Bundle settings;

    @Override
    public boolean onCreate() {
        settings = new Bundle();
        return getContext() != null;
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        if (!"get".equals(method)) {
            return null;
        }
        Bundle result = new Bundle(settings);
        result.putString(DiagMonSDK.KEY_SERVICE_ID, DiagMonSDK.preferences(getContext()).getString(DiagMonSDK.KEY_SERVICE_ID, null));
        ArrayList<String> logs = new ArrayList<>();
        File[] files = DiagMonSDK.logDir(getContext()).listFiles();
        if (files != null) {
            for (File file : files) {
                logs.add(file.getAbsolutePath());
            }
        }
        result.putStringArrayList("logList", logs);
        return result;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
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

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
