/*
 * Reads the stored account token and decides whether it can still be used. It wraps the stored
 * values in an AccountInfo only while the token is non-empty and its stored expiry time has not
 * passed. Refresh requests are handed to the shared SaTokenTask singleton, which reports back
 * through a TokenRefreshResultListener.
 */
package com.samsung.android.bixby.service.common.samsungaccount;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.samsung.android.bixby.service.common.LogCommon;

public class SaHelper {
    private static final String TAG = "SaHelper";

    @Nullable
    public static AccountInfo getSaInfo(Context context) {
        // A null result means the caller must refresh before using any stored account value.
        if (!isTokenValid(context)) {
            return null;
        }
        return new AccountInfo(SaPreferenceManager.getUserId(context), SaPreferenceManager.getAuthToken(context), SaPreferenceManager.getApiUrl(context));
    }

    public static boolean isTokenValid(Context context) {
        if (TextUtils.isEmpty(SaPreferenceManager.getAuthToken(context))) {
            LogCommon.i(TAG, "Token is empty");
            return false;
        }
        // The valid time defaults to 0 when never stored, so a token saved without an expiry
        // counts as invalid.
        return System.currentTimeMillis() < SaPreferenceManager.getAuthTokenValidTime(context);
    }

    public static void requestToken(final Context context, final TokenRefreshResultListener tokenRefreshRequstListener) {
        // The current token is forwarded only when getSaInfo returns one, meaning it is non-empty
        // and unexpired; otherwise null is passed.
        AccountInfo accountInfo = getSaInfo(context);
        String expiredToken = null;
        if (accountInfo != null) {
            expiredToken = accountInfo.getAuthToken();
        }
        // The application context is passed because the singleton task keeps it for the whole
        // bind/unbind cycle.
        SaTokenTask.getInstance().execute(context.getApplicationContext(), expiredToken, tokenRefreshRequstListener);
    }
}
