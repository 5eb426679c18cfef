/*
 * Looks up an installed package's PackageInfo, with its meta-data, and its version code, turning
 * failures into null or -1 instead of exceptions.
 */
package com.samsung.phoebus.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;

public class PackageUtils {
    private static final String TAG = "PackageUtils";

    /**
     * Returns null when the context has no PackageManager or the package is not installed; only
     * the not-installed case is logged here.
     */
    public static PackageInfo getPackageInfo(@NonNull Context context, @NonNull String packageName) {
        PackageManager packageManager = context.getPackageManager();
        if (packageManager == null) {
            return null;
        }
        try {
            return packageManager.getPackageInfo(packageName, PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            PhLog.e(TAG, "Failed to get [" + packageName + "] packageInfo, " + e);
        }
        return null;
    }

    /**
     * Yields -1 whenever getPackageInfo returns null, so callers must check for it before
     * comparing versions.
     */
    public static int getVersionCode(@NonNull Context context, @NonNull String packageName) {
        PackageInfo packageInfo = getPackageInfo(context, packageName);
        if (packageInfo != null) {
            return packageInfo.versionCode;
        } else {
            PhLog.e(TAG, "Failed to get [" + packageName + "] version code");
            return -1;
        }
    }
}
