/*
 * Entry points for asking the store whether this app can be downloaded or updated, and for opening
 * its product page. getAppUpdateStatus runs the blocking fetch on a background thread, building
 * the URL with AppUpdateUrlLoader and sending it through AppUpdateUrlConnector.
 * isAvailableToDownloadOrUpdate reduces that result to a boolean. The QA-store check feeds the
 * "pd" query parameter through getQaStoreFlag.
 */
package com.samsung.android.utils.galaxystore;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.samsung.android.utils.galaxystore.data.AppUpdateData;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.CompletableFuture;

public class StubUtils {
    private static final String TAG = "StubUtils_2.0.2";

    static String getQaStoreFlag() {
        // "1" when the marker folder exists on external storage, otherwise "0".
        return isQAStore() ? "1" : "0";
    }

    /**
     * Blocks on network I/O, so it runs only through supplyAsync. Returns null if the built URL is
     * malformed.
     */
    private static AppUpdateData getAppUpdateData(Context context, String thisPackageName, String cc) {
        Log.i(TAG, "getAppUpdateData");
        try {
            URL galaxyStore = new URL(AppUpdateUrlLoader.getStubUpdateCheckUrl(context, thisPackageName, cc));
            AppUpdateData data = AppUpdateUrlConnector.requestConnectionResult(galaxyStore);
            Log.d(TAG, "getAppUpdateData:" + data);
            return data;
        } catch (MalformedURLException | NumberFormatException e) {
            Log.e(TAG, "Failed to check update," + e.getMessage());
        }
        return null;
    }

    public static CompletableFuture<AppUpdateData> getAppUpdateStatus(@NonNull Context context,
                                                                      @NonNull String thisPackageName, @NonNull String cc) {
        Log.i(TAG, "getAppUpdateStatus");

        // With no executor given, the task runs on the common ForkJoinPool.
        CompletableFuture<AppUpdateData> future = CompletableFuture.supplyAsync(() -> getAppUpdateData(context, thisPackageName, cc));
        return future;
    }

    @NonNull
    public static Intent getSingleAppUpdateIntent(String productId, String source) {
        Intent intent = new Intent();
        // productId and source are concatenated unescaped into the deep link. For example,
        // productId "p1" and source "s" give ProductDetail/p1/?source=s.
        intent.setData(Uri.parse("samsungapps://ProductDetail/" + productId + "/?source=" + source));
        intent.putExtra("type", "cover");
        // NEW_TASK is needed when the intent is started from a non-activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_INCLUDE_STOPPED_PACKAGES
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    public static CompletableFuture<Boolean> isAvailableToDownloadOrUpdate(@NonNull Context context,
                                                                           @NonNull String thisPackageName, @NonNull String cc) {
        Log.i(TAG, "isAvailableToDownloadOrUpdate");

        CompletableFuture<Boolean> future = getAppUpdateStatus(context, thisPackageName, cc)
                .thenApply(appUpdateData -> {
                    // Null data or an empty result code counts as unavailable, and only a code
                    // that parses to 2 gives true. A non-numeric code makes parseInt throw, so the
                    // future completes exceptionally instead of returning false.
                    if (appUpdateData != null && !TextUtils.isEmpty(appUpdateData.getResultCode())) {
                        Log.d(TAG, "appUpdateData.getResultCode():" + appUpdateData.getResultCode());
                        if (Integer.parseInt(appUpdateData.getResultCode()) == 2) {
                            Log.i(TAG, "isAvailableToDownloadOrUpdate : true");
                            return true;
                        }
                        return false;
                    } else {
                        Log.e(TAG, "app update data is null.");
                        return false;
                    }
                });
        return future;
    }

    private static boolean isFolderExisted(String path) {
        boolean isExist = false;
        try {
            String externalPath = String.valueOf(Environment.getExternalStorageDirectory().getAbsolutePath());
            // path is appended directly to the external storage root, so it must begin with "/". A
            // missing storage path or denied access gives false.
            File file = new File(externalPath + path);
            isExist = file.exists();
        } catch (NullPointerException | SecurityException e) {
            Log.e(TAG, "Failed to check folder," + e.getMessage());
        }

        return isExist;
    }

    private static boolean isQAStore() {
        boolean isQAStore = isFolderExisted("/go_to_andromeda.test");
        Log.d(TAG, "isQAStore:" + isQAStore);
        return isQAStore;
    }
}
