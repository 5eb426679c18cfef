/*
 * Persists the account token, user id, API URL and token expiry time in a private
 * SharedPreferences file. String values are encrypted with AesKeyStore before storage and
 * decrypted on read, while the expiry is stored as a plain long in epoch milliseconds. setResult
 * stores a successful token response from a bundle. setError clears only the token, and does so
 * for three error types. SaHelper reads these values back to decide whether the token is usable.
 */
package com.samsung.android.bixby.service.common.samsungaccount;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.samsung.android.bixby.service.common.LogCommon;
import com.samsung.android.bixby.service.common.samsungaccount.constant.SaTokenErrorType;
import com.samsung.android.bixby.service.common.util.keystore.AesKeyStore;

import java.util.Optional;
import java.util.concurrent.TimeUnit;

public class SaPreferenceManager {
    private static final String SAMSUNG_ACCOUNT_API_URL = "samsung_account_api_url";
    private static final String SAMSUNG_ACCOUNT_AUTH_TOKEN = "samsung_account_auth_token";
    private static final String SAMSUNG_ACCOUNT_AUTH_TOKEN_VALID_TIME = "samsung_account_auth_token_valid_time";
    private static final String SAMSUNG_ACCOUNT_PREFERENCE_FILE_NAME = "preference_bixby_common_samsung_account";
    private static final String SAMSUNG_ACCOUNT_USER_ID = "samsung_account_user_id";
    private static final String TAG = "SaPreferenceManager";

    public static String getApiUrl(Context context) {
        return getDecryptString(context, SAMSUNG_ACCOUNT_API_URL);
    }

    public static String getAuthToken(Context context) {
        return getDecryptString(context, SAMSUNG_ACCOUNT_AUTH_TOKEN);
    }

    public static long getAuthTokenValidTime(Context context) {
        return getPreferences(context).getLong(SAMSUNG_ACCOUNT_AUTH_TOKEN_VALID_TIME, 0L);
    }

    /**
     * A missing key is read as an empty string and passed through decrypt like any stored value.
     */
    private static String getDecryptString(Context context, String preferenceKey) {
        return AesKeyStore.decrypt(getPreferences(context).getString(preferenceKey, ""));
    }

    private static SharedPreferences.Editor getEditor(Context context) {
        return getPreferences(context).edit();
    }

    /**
     * A missing bundle key is encrypted as an empty string, so absent fields overwrite earlier
     * stored values.
     */
    private static String getEncryptString(Bundle bundle, String key) {
        return AesKeyStore.encrypt(bundle.getString(key, ""));
    }

    private static SharedPreferences getPreferences(Context context) {
        // Mode 0 is Context.MODE_PRIVATE.
        return context.getSharedPreferences(SAMSUNG_ACCOUNT_PREFERENCE_FILE_NAME, 0);
    }

    public static String getUserId(Context context) {
        return getDecryptString(context, SAMSUNG_ACCOUNT_USER_ID);
    }

    public static void setError(Context context, Bundle bundle) {
        if (bundle == null) {
            return;
        }

        String errorCode = Optional.ofNullable(bundle.getString("error_code")).orElse("");
        LogCommon.d(TAG, "Error code, " + errorCode);
        SaTokenErrorType type = SaTokenErrorType.convert(errorCode);
        // Only these three error types wipe the token; other errors leave the previous token and
        // expiry in place.
        if (SaTokenErrorType.SA_ERROR_LOGIN_REQUIRED.equals(type) || SaTokenErrorType.SA_ERROR_MANDATORY_INFO_MISSED.equals(type) || SaTokenErrorType.SA_ERROR_SESSION_EXPIRED.equals(type)) {
            setToken(context, "");
        }
    }

    public static void setResult(final Context context, final Bundle bundle) {
        if (bundle == null) {
            LogCommon.d(TAG, "Bundle is null");
            return;
        }
        // The token is written by its own apply(), separately from the editor below that writes
        // the other values.
        setToken(context, getEncryptString(bundle, "access_token"));
        long expiredTime = 0;
        SharedPreferences.Editor editor = getEditor(context).putString(SAMSUNG_ACCOUNT_USER_ID, getEncryptString(bundle, "user_id")).putString(SAMSUNG_ACCOUNT_API_URL, getEncryptString(bundle, "api_server_url"));
        // If either timestamp field is missing, the token is treated as valid for one day from
        // now.
        if (!bundle.containsKey("token_issue_time") || !bundle.containsKey("token_expires_in")) {
            expiredTime = System.currentTimeMillis() + TimeUnit.DAYS.toMillis(1L);
        } else {

            long tokenIssueTime = bundle.getLong("token_issue_time");
            long expiresIn = bundle.getLong("token_expires_in");
            // token_expires_in is in seconds, so it is scaled to milliseconds. For example, an
            // issue time of 1,000,000 ms with an expires-in of 3600 gives 1,000,000 + 3,600,000 =
            // 4,600,000 ms.
            expiredTime = tokenIssueTime + expiresIn * 1000;
        }
        editor.putLong(SAMSUNG_ACCOUNT_AUTH_TOKEN_VALID_TIME, expiredTime).apply();
    }

    private static void setToken(Context context, String token) {
        getEditor(context).putString(SAMSUNG_ACCOUNT_AUTH_TOKEN, token).apply();
    }
}
