/*
 * Keeps a static map from locale code to on-device model package name, filled through
 * addOnDevicePackage and queried by locale, and asks PackageManager whether a package is installed
 * or enabled. getListLocales returns the map's live key set, which LanguageUtil copies into a list
 * before use. The int constants are language-package status codes; stored status 0 matches
 * NOTAVAILABLE.
 */
package com.samsung.android.svoiceime.util;

import android.content.Context;
import android.content.pm.PackageManager;

import com.samsung.android.svoiceime.PhLog;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class PackageUtils {
    public static final int DICTATION_LANGUAGE_REMOVE = 102;
    public static final int DOWNLOADABLE = 1;
    public static final int DOWNLOADED = 3;
    public static final int NOTAVAILABLE = 0;
    public static final int UPADATEABLE = 2;
    private static String TAG = "PackageUtils";
    private static final Map<String, String> onDeviceModelMap = new HashMap();

    /**
     * A later registration for the same locale replaces the earlier package name.
     */
    public static void addOnDevicePackage(String language, String packageName) {
        onDeviceModelMap.put(language, packageName);
    }

    public static Set<String> getListLocales() {
        return onDeviceModelMap.keySet();
    }

    /**
     * Returns an empty string rather than null for an unregistered locale.
     */
    public static String getMatchedPackageName(String localeCode) {
        String packageName;
        PhLog.d(TAG, "getMatchedPackageName:: " + localeCode);
        Map<String, String> map = onDeviceModelMap;
        if (map.containsKey(localeCode)) {
            packageName = map.get(localeCode);
        } else {
            packageName = "";
        }
        return packageName;
    }

    public static boolean isLocaleCodeAvaiable(String localeCode) {
        return onDeviceModelMap.containsKey(localeCode);
    }

    /**
     * Returns false for a null context or a package PackageManager cannot find; otherwise the
     * enabled flag of its ApplicationInfo.
     */
    public static boolean isPackageEnable(Context context, String packageName) {
        boolean packageEnabled;
        try {
            if (context == null) {
                PhLog.i(TAG, "context is null");
                return false;
            }
            packageEnabled = context.getPackageManager().getApplicationInfo(packageName, 0).enabled;
            PhLog.i(TAG, packageName + " is package enable. return: " + packageEnabled);
            return packageEnabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * A package counts as installed when getApplicationInfo returns without throwing
     * NameNotFoundException; a null context gives false.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            if (context == null) {
                PhLog.i(TAG, "context is null");
                return false;
            }
            context.getPackageManager().getApplicationInfo(packageName, 0);
            PhLog.i(TAG, packageName + " is installed package. return true");
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            PhLog.i(TAG, packageName + " is not installed package. return false");
            return false;
        }
    }
}
