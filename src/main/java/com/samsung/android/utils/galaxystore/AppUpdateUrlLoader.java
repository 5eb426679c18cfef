/*
 * Builds the query URL for the stub update check. getStubUpdateCheckUrl starts from a fixed
 * endpoint and lets getCommonUriBuilder append the shared device and caller parameters gathered
 * through DeviceInfoUtils and StubUtils. It then adds the installed version code of the package
 * named by appId.
 */
package com.samsung.android.utils.galaxystore;

import android.content.Context;
import android.net.Uri;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.util.Log;

public class AppUpdateUrlLoader {
    private static final String TAG = "AppUpdateUrlLoader";

    private static final long CACHE_PERIOD = 7 * 24 * 60 * 60 * 1000L; // ms
    private static final String PREF_NAME_STUP_API = "StubAPI";
    private static final String PREF_KEY_CN_URL = "cnVasURL";
    private static final String PREF_KEY_CN_UPDATE_TIME = "cnVasTime";

    public static Uri.Builder getCommonUriBuilder(@NonNull Context context, @NonNull String appId,
                                                  @NonNull String baseUrl, @NonNull String countryCode) {
        Log.i(TAG, "getCommonUriBuilder");
        final Uri.Builder uriBuilder = Uri.parse(baseUrl).buildUpon();

        // appendQueryParameter URL-encodes each value. mcc and mnc are empty when no ready SIM is
        // found.
        uriBuilder.appendQueryParameter("appId", appId)
                .appendQueryParameter("callerId", context.getPackageName())
                .appendQueryParameter("deviceId", DeviceInfoUtils.getModelName())
                .appendQueryParameter("mcc", DeviceInfoUtils.getMcc(context))
                .appendQueryParameter("mnc", DeviceInfoUtils.getMnc(context))
                .appendQueryParameter("csc", DeviceInfoUtils.getSalesCode())
                .appendQueryParameter("cc", countryCode)
                .appendQueryParameter("sdkVer", String.valueOf(DeviceInfoUtils.getSdkVer()))
                .appendQueryParameter("systemId", String.valueOf(System.currentTimeMillis() - SystemClock.elapsedRealtime()))
                .appendQueryParameter("pd", StubUtils.getQaStoreFlag());

        return uriBuilder;
    }

    public static String getStubUpdateCheckUrl(@NonNull Context srcContext, @NonNull String appId,
                                               @NonNull String countryCode) {
        Log.i(TAG, "getStubUpdateCheckUrl");
        final Uri.Builder uriBuilder = getCommonUriBuilder(
                srcContext, appId, "https://vas.samsungapps.com/stub/stubUpdateCheck.as", countryCode);

        // versionCode is -1 when the package is not installed.
        uriBuilder.appendQueryParameter("versionCode"
                , String.valueOf(DeviceInfoUtils.getVersionCode(srcContext, appId)));

        return uriBuilder.toString();
    }
}
