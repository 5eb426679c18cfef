// Stands in for the content providers other apps publish on a set-up device, answering from TABLE
// (key = authority + path, or authority + path + "?" + selection when the app answers per caller):
//  - agent app: content://com.samsung.android.bixby.agent.common.provision/<key> (service_id,
//    engine_endpoint for "Dictation" and for "bac" = the upload server), .common.settings/<key>
//    (allow_voice_data_review), .common.samsungaccount/<key> (access_token, auth_server_url),
//    .common.settings.public/offline_dictation_enable (one row per language in OFFLINE_LANGUAGES);
//  - bridge: content://com.samsung.android.bixby.bridge.provision/provision (column 2: 1 = provisioned);
//  - keyboard settings providers (honeyboard and Samsung keypad): NAME/VALUE rows, asked by NAME;
//  - car-link: call("get_connection_status") -> int connection_status.
// install() registers them and the agent app's package; setUpDevice() fills the table as a device
// that finished set-up, with its servers on this machine, and hands the app the agent's dictation languages.
package com.samsung.android.bixby.hosts;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;

import com.samsung.android.bixby.service.dictation.util.DictationUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import static org.robolectric.Shadows.shadowOf;

public class HostProviders extends ContentProvider {
    public static final String AGENT = "com.samsung.android.bixby.agent";
    public static final String PROVISION = AGENT + ".common.provision";
    public static final String SETTINGS = AGENT + ".common.settings";
    public static final String ACCOUNT = AGENT + ".common.samsungaccount";
    public static final String SETTINGS_PUBLIC = AGENT + ".common.settings.public";
    public static final String BRIDGE = "com.samsung.android.bixby.bridge.provision";
    public static final String KEYBOARD = "com.sec.android.inputmethod.implement.setting.provider.KeyboardSettingsProvider";
    public static final String HONEYBOARD = "com.samsung.android.honeyboard.provider.KeyboardSettingsProvider";
    public static final String CARLINK = "com.samsung.android.carlink.common.carlinkprovider";

    public static final Map<String, String> TABLE = new ConcurrentHashMap<>();
    /** language, enabled, package name, updatable */
    public static final List<String[]> OFFLINE_LANGUAGES = new ArrayList<>();

    public static void setUpDevice() {
        TABLE.clear();
        OFFLINE_LANGUAGES.clear();
        TABLE.put(BRIDGE + "/provision", "1");
        TABLE.put(PROVISION + "/service_id", "dictation");
        TABLE.put(PROVISION + "/engine_endpoint?Dictation", "https://localhost");
        TABLE.put(PROVISION + "/engine_endpoint?bac", "https://localhost:8443");
        TABLE.put(SETTINGS + "/allow_voice_data_review", "false");
        TABLE.put(ACCOUNT + "/access_token", "access-token");
        TABLE.put(ACCOUNT + "/auth_server_url", "https://localhost:8443");
        TABLE.put("keyboard/current_theme_index", "285212672");
        TABLE.put("keyboard/current_language", "en_US");
        TABLE.put("keyboard/toolbar_height", "0");
        TABLE.put(CARLINK + "/connection_status", "0");
        // the agent hands the app its dictation languages before the keypad opens
        DictationUtils.setDictationLocaleLanguageList(RuntimeEnvironment.getApplication(),
                new ArrayList<>(List.of("en-US", "en-GB", "de-DE", "ko-KR")),
                new ArrayList<>(List.of("English (United States)", "English (United Kingdom)", "Deutsch", "한국어")));
    }

    public static void install() {
        for (String authority : new String[]{PROVISION, SETTINGS, ACCOUNT, SETTINGS_PUBLIC, BRIDGE,
                KEYBOARD, HONEYBOARD, CARLINK}) {
            Robolectric.setupContentProvider(HostProviders.class, authority);
        }
        PackageInfo agent = new PackageInfo();
        agent.packageName = AGENT;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(agent);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String authority = uri.getAuthority();
        if (authority.endsWith("KeyboardSettingsProvider")) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"NAME", "VALUE"});
            for (String name : selectionArgs) {
                String value = TABLE.get("keyboard/" + name);
                if (value != null) {
                    cursor.addRow(new Object[]{name, value});
                }
            }
            return cursor;
        }
        if (authority.equals(SETTINGS_PUBLIC)) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"offline_dictation_language",
                    "offline_dictation_enable", "offline_dictation_package_name", "offline_dictation_updatable"});
            for (String[] row : OFFLINE_LANGUAGES) {
                cursor.addRow(row);
            }
            return cursor;
        }
        String key = authority + uri.getPath();
        String value = TABLE.getOrDefault(key + "?" + selection, TABLE.get(key));
        if (authority.equals(BRIDGE)) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "name", "value"});
            if (value != null) {
                cursor.addRow(new Object[]{1, "provision", Integer.parseInt(value)});
            }
            return cursor;
        }
        MatrixCursor cursor = new MatrixCursor(new String[]{uri.getLastPathSegment()});
        if (value != null) {
            cursor.addRow(new Object[]{value});
        }
        return cursor;
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        // Unknown methods get an empty Bundle here, where a ContentProvider that does not override
        // call returns null.
        Bundle result = new Bundle();
        if ("get_connection_status".equals(method)) {
            result.putInt("connection_status", Integer.parseInt(TABLE.getOrDefault(CARLINK + "/connection_status", "0")));
        }
        return result;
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
