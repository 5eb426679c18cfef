/*
 * Collects device, SIM and package details that the update request sends as query parameters. Most
 * methods read a platform service or system property and return a fallback ("", "NONE", null or
 * -1) instead of throwing when the value is unavailable. getMcc, getMnc and hasChinaSim build on
 * getSimOperator, and getSalesCode falls back to getSystemProperties.
 */
package com.samsung.android.utils.galaxystore;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.SemSystemProperties;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DeviceInfoUtils {
    private static final String TAG = "DeviceInfoUtils";

    /**
     * Hashes the device identifier with MD5 and returns it as Base64 without line breaks, so the
     * 16-byte digest becomes a 24-character string. Returns "" when there is no telephony service,
     * no identifier or no MD5.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static String getEncImei(@NonNull Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        if (telephonyManager == null) {
            Log.e(TAG, "Failed to get telephonyManager.");

            return "";
        }

        String deviceId = null;

        try {
            deviceId = telephonyManager.getDeviceId();

            if (TextUtils.isEmpty(deviceId)) {
                // Falls back to the hardware serial when the device id is null or empty.
                // Build.getSerial needs API 26, hence the annotation. Either call throws
                // SecurityException without the phone-state permission.
                deviceId = Build.getSerial();
            }
        } catch (SecurityException e) {
            Log.e(TAG, "Failed to get device id. Please check granted permission READ_PHONE_STATE." + e);
        }

        if (deviceId == null) {
            return "";
        }

        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            // ISO-8859-1 encodes one byte per char, so deviceId.length() equals the number of
            // bytes hashed.
            messageDigest.update(deviceId.getBytes(StandardCharsets.ISO_8859_1), 0, deviceId.length());
            byte[] bytes = messageDigest.digest();
            return Base64.encodeToString(bytes, Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException e) {
            Log.e(TAG, "Failed to encrypt, " + e);
            return "";
        }
    }

    /**
     * The operator string is MCC followed by MNC. For "123456" this returns "123", and anything
     * shorter than 3 chars gives "".
     */
    public static String getMcc(@NonNull Context context) {
        final String operator = getSimOperator(context);

        if (TextUtils.isEmpty(operator) || operator.length() < 3) {
            return "";
        }

        return operator.substring(0, 3);
    }

    public static String getMnc(@NonNull Context context) {
        final String operator = getSimOperator(context);

        // Requires at least 5 chars so the MNC part has at least 2 digits. "123456" gives "456",
        // while "1234" gives "".
        if (TextUtils.isEmpty(operator) || operator.length() < 5) {
            return "";
        }

        return operator.substring(3);
    }

    public static String getModelName() {
        // Removes only the first occurrence of the prefix.
        return Build.MODEL.replaceFirst("SAMSUNG-", "");
    }

    /**
     * Returns null when the package manager is missing or the package is not installed.
     */
    public static PackageInfo getPackageInfo(@NonNull Context context, @NonNull String packageName) {
        PackageManager packageManager = context.getPackageManager();

        if (packageManager == null) {
            return null;
        }

        try {
            return packageManager.getPackageInfo(packageName, PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "Failed to get [" + packageName + "] packageInfo, " + e);
            return null;
        }
    }

    public static String getSalesCode() {
        String value = "";
        try {
            value = SemSystemProperties.getSalesCode();
        } catch (NoClassDefFoundError e) {
            // SemSystemProperties is unavailable; fall back to reading the system property via reflection
            Log.e(TAG, "Failed to get sales code, " + e.getMessage());
            value = getSystemProperties("ro.csc.sales_code");
        }
        // A null from the reflection fallback and an empty value both become "NONE".
        if (TextUtils.isEmpty(value)) {
            value = "NONE";
        }
        return value;
    }

    public static int getSdkVer() {
        return Build.VERSION.SDK_INT;
    }

    @Nullable
    private static String getSimOperator(@NonNull Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        // Only a SIM in the ready state yields an operator; any other SIM state gives null.
        if (telephonyManager != null && telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY) {
            return telephonyManager.getSimOperator();
        }

        Log.i(TAG, "Failed to get sim info");
        return null;
    }

    /**
     * Uses reflection because this class is not part of the public SDK. Any failure is logged and
     * yields null.
     */
    private static String getSystemProperties(String property) {
        try {
            Class<?> systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Object systemProperties = systemPropertiesClass.getMethod("get"
                    , String.class).invoke(systemPropertiesClass, "ro.csc.sales_code");
            return (String) systemProperties;
        } catch (Exception e) {
            Log.e(TAG, "Unable to get the property:" + property + " => " + e.getMessage());
        }
        return null;
    }

    public static int getVersionCode(@NonNull Context context, @NonNull String packageName) {
        PackageInfo packageInfo = getPackageInfo(context, packageName);

        if (packageInfo != null) {
            return packageInfo.versionCode;
        }

        Log.e(TAG, "Failed to get [" + packageName + "] version code");
        return -1;
    }

    public static boolean hasChinaSim(@NonNull Context context) {
        final String mcc = getMcc(context);
        // True only when the MCC is exactly "460" or "461". Without a ready SIM the MCC is "", so
        // the result is false.
        return "460".equals(mcc) || "461".equals(mcc);
    }
}
