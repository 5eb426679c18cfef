/*
 * Builds the pieces of a voice-upload request and looks up the values it needs. Header values are
 * the upload host, a UTC timestamp, and an account token and auth URL read through
 * content-provider queries. The body holds a target path and the audio samples as Base64 text of
 * their little-endian bytes. The upload endpoint is resolved once, when the nested Value interface
 * is first used. getFullAudioPath builds the dated, per-locale storage path that callers can pass
 * as that target.
 */
package com.samsung.android.svoiceime.aws;

import android.database.Cursor;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.samsung.android.svoiceime.util.LanguageUtil;
import com.samsung.android.util.SemLog;
import com.samsung.phoebus.utils.GlobalConstant;

import java.io.File;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class AwsConfig {
    public static final int TYPE_ENROLL = 1;
    public static final int TYPE_NOAEC = 2;
    public static final int TYPE_AEC = 3;
    public static final int TYPE_RESTORE = 4;
    private static final String TAG = "AwsConfig";
    public static final String PACKAGE_NAME_BIXBY = "com.samsung.android.bixby.agent";
    public static final String ALLOW_VOICE_DATA_REVIEW = "allow_voice_data_review";
    private static String mUuid = "";

    /**
     * Reading Value.HOST here triggers the one-time endpoint lookup on the first call. The token
     * and auth URL are queried again on every call. The date uses the compact UTC pattern with a
     * literal T between date and time and a trailing Z.
     */
    static Map buildHeaders() {
        Map<String, String> map = new HashMap<>();
        LocalDateTime now = LocalDateTime.now(ZoneOffset.UTC);
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyyMMdd'T'HHmmss'Z'");

        map.put(Header.HOST, Value.HOST);
        map.put(Header.DATE, now.format(formatter));
        map.put(Header.SA_TOKEN, getBixbySaToken());
        map.put(Header.SA_URL, getAuthServerUrl());

        return map;
    }

    /**
     * A single sample 0x0102 becomes the bytes 02 01, which encode as "AgE=".
     */
    static Map buildBody(String path, short[] buffer) {
        Map<String, String> map = new HashMap<>();
        // encoding data
        String encodedFile = new String(Base64.getEncoder().encodeToString(shortsToByte(buffer)));

        map.put(Body.PATH, path);
        map.put(Body.ENCODED_FILE, encodedFile);
        return map;
    }

    private static String createRandomAwsUuid() {
        String uuid = UUID.randomUUID().toString();
        Log.d(TAG, "create uuid : " + uuid);
        return uuid;
    }

    public static String getAuthServerUrl() {
        String authServerUrl = getStringFromCursor(Uri.parse("content://" + PACKAGE_NAME_BIXBY + ".common.samsungaccount/auth_server_url"), "auth_server_url", null, false);
        if (TextUtils.isEmpty(authServerUrl)) {
            Log.e(TAG, "getAuthServerUrl is empty");
        }
        return authServerUrl;
    }

    public static String getBixbySaToken() {
        String saToken = getStringFromCursor(Uri.parse("content://com.samsung.android.bixby.agent.common.samsungaccount/access_token"), "access_token", null, false);
        if (TextUtils.isEmpty(saToken)) {
            Log.e(TAG, "getBixbySaToken is empty");
        }
        return saToken;
    }

    /**
     * Returns "" when the query gives no cursor or no row, and logs then returns "" when the query
     * or read throws. The cursor is closed after the try in both cases.
     */
    public static String getStringFromCursor(Uri providerUri, String key, String selection, boolean warning) {
        String retValue = "";
        Cursor cursor = null;
        try {
            cursor = GlobalConstant.getGlobalContext().getContentResolver().query(providerUri, null, selection, null, null);
            // Only the first row is read, and any further rows are ignored.
            if (cursor != null && cursor.moveToFirst()) {
                retValue = cursor.getString(cursor.getColumnIndex(key));
            }
        } catch (Exception e) {
            SemLog.secE(TAG, e.getMessage());
        }

        if (cursor != null) {
            cursor.close();
        }

        return retValue;
    }

    public static String s3TargetUrl() {
        Uri uri = Uri.parse("content://com.samsung.android.bixby.agent.common.provision/engine_endpoint");
        Cursor c = GlobalConstant.getGlobalContext().getContentResolver().query(uri, null, "bac", null, null);
        String targetUrl;
        if (c != null && c.moveToFirst()) {
            targetUrl = c.getString(c.getColumnIndex("engine_endpoint"));
        } else {
            targetUrl = "";
        }
        if (!targetUrl.startsWith("https://")) {
            targetUrl = "https://upload-dev.example";
        }

        Log.d(TAG, "s3TargetUrl : " + targetUrl);
        return targetUrl;
    }
    
    /**
     * The result has the form folder/dd/MM/yyyy/locale/filename. With folder "voice" and path
     * "/a/b/rec.pcm", it becomes "voice/<day>/<month>/<year>/<saved locale>/rec.pcm". The date
     * comes from device local time, unlike the UTC header timestamp.
     */
    static public String getFullAudioPath(String folder, String path) {
        String result;
        LocalDateTime now = LocalDateTime.now();
        DateTimeFormatter dayFormatter = DateTimeFormatter.ofPattern("dd");
        DateTimeFormatter yearFormatter = DateTimeFormatter.ofPattern("yyyy");
        DateTimeFormatter monthFormatter = DateTimeFormatter.ofPattern("MM");
        Path input = Paths.get(path);

        result = folder + "/" + now.format(dayFormatter) + "/" + now.format(monthFormatter) + "/" + now.format(yearFormatter) + "/" + LanguageUtil.getSavedLocale(GlobalConstant.getGlobalContext()) + "/" + input.getFileName().toString();
        return result;
    }

    public static String getAwsUuid() {
        return mUuid;
    }

    /**
     * Writes each sample low byte first. 0x1234 gives 34 12, and -2 (0xFFFE) gives FE FF. The
     * output is exactly twice the input length, and an empty array gives an empty array.
     */
    @NonNull
    private static byte[] shortsToByte(@NonNull short[] input) {
        int shortIndex, byteIndex;
        short iterator;

        byte[] buffer = new byte[input.length * 2];
        shortIndex = byteIndex = 0;
        for (; shortIndex != input.length; ) {
            iterator = input[shortIndex];

            buffer[byteIndex] = (byte) (iterator & 0x00FF);
            // Masking before the shift keeps the sign bits of negative samples out of the high
            // byte.
            buffer[byteIndex + 1] = (byte) ((iterator & 0xFF00) >> 8);

            ++shortIndex;
            byteIndex += 2;
        }
        return buffer;
    }

    interface Header {
        static final String SA_TOKEN = "x-sa-token";
        static final String SA_URL = "x-sa-url";
        static final String DATE = "x-amz-date";
        static final String HOST = "host";
    }

    interface Body {
        static final String ENCODED_FILE = "encodedFile";
        static final String PATH = "path";
    }

    /**
     * These fields are not compile-time constants, so they are set when the interface is first
     * used. From then on URL, POST_URL and HOST keep those values for the life of the process.
     */
    interface Value {
        static final String URL = s3TargetUrl();
        /**
         * File.separator is "/" on Android, so this adds a trailing slash to the base URL.
         */
        static final String POST_URL = URL + File.separator;
        static final String HOST = Uri.parse(URL).getHost();
    }

    interface ResponseCode {
        static final int SUCCESS = 200;
        static final int BAD_REQUEST = 400;
        static final int FORBIDDEN = 403;
        static final int INTERNAL_SERVER_ERROR = 500;
    }
}
