/*
 * Gathers device and environment facts as strings or flags: network, lock screen, ringer, Wi-Fi,
 * airplane mode and power-saving state, SIM country and network codes, model, SDK level and sales
 * code. Most getters read system services through the context held by GlobalConstant, while those
 * that take a Context use the one passed in. Static fields hold a device id, an always-on display
 * status and a map of extra values supplied by callers. setAODStatus records the display state and
 * getAODStatus returns it once and then clears it, so the two are meant to be called in that
 * order.
 */
package com.samsung.phoebus.utils;

import android.app.KeyguardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.SemSystemProperties;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class DeviceInfo {
    private static final String TAG = "DeviceInfo";
    private static String DEVICE_ID = "EMPTY_DEVICE_ID";
    private static String mAODStatus = "none";
    private static HashMap<String, String> mExtraContextMap;

    /**
     * Read-and-clear: a second call without another setAODStatus in between returns "none".
     */
    public static String getAODStatus() {
        String aodStatus = mAODStatus;
        mAODStatus = "none";
        return aodStatus;
    }

    @Nullable
    private static NetworkInfo getActiveNetworkInfo(@NonNull Context context) {
        ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            return cm.getActiveNetworkInfo();
        }
        PhLog.e(TAG, "Can't get ConnectivityManager.");
        return null;
    }

    public static String getCurrentTime() {
        // Formats the current time in the default time zone as a 24-hour "HH:mm:ss" string, for
        // example "14:05:09".
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss", Locale.KOREA);
        return dateFormat.format(new Date());
    }

    /**
     * Returns null when the map was never created, the key was never stored or it was stored with
     * a null value.
     */
    public static String getCustomElement(String key) {
        return mExtraContextMap != null ? mExtraContextMap.get(key) : null;
    }

    public static String getDeviceID() {
        return DEVICE_ID;
    }

    @Deprecated
    public static String getEncImei(@NonNull Context context) {
        throw new UnsupportedOperationException("phoebus does not support imei anymore");
    }

    /**
     * "secured" (device locked) takes precedence over "locked" (keyguard shown only). A missing
     * context or KeyguardManager gives "none".
     */
    public static String getLockScreenStatus() {
        Context context = GlobalConstant.getGlobalContext();
        if(context == null)
            return "none";
        KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        boolean isDeviceLocked = false, isKeyguardLocked = false;
        if(km != null){
            isDeviceLocked = km.isDeviceLocked();
            isKeyguardLocked = km.isKeyguardLocked();
        }
        return isDeviceLocked ? "secured" : (isKeyguardLocked ? "locked" : "none");
    }

    /**
     * The SIM operator string is the country code followed by the network code, so "12345" gives
     * "123". A null, empty or shorter string gives "".
     */
    public static String getMcc(@NonNull Context context) {
        String simOperator = getSimOperator(context);
        if (!TextUtils.isEmpty(simOperator) && simOperator.length() >= 3) {
            return simOperator.substring(0, 3);
        }
        return "";
    }

    /**
     * Returns everything after the first three characters once the operator string has at least
     * five, so "12345" gives "45" and "123456" gives "456".
     */
    public static String getMnc(@NonNull Context context) {
        String simOperator = getSimOperator(context);
        if (!TextUtils.isEmpty(simOperator) && simOperator.length() >= 5) {
            return simOperator.substring(3);
        }
        return "";
    }

    public static String getModelAndVersion() {
        return Build.MODEL;
    }

    public static String getModelName() {
        // Only the first match of the prefix is removed. replaceFirst treats the prefix as a
        // regex, and this one has no special characters.
        return Build.MODEL.replaceFirst("SAMSUNG-", "");
    }

    public static String getMuteOnOffState() {
        AudioManager audiomanager = (AudioManager) GlobalConstant.getGlobalContext().getSystemService(Context.AUDIO_SERVICE);
        return audiomanager.getRingerMode() == android.media.AudioManager.RINGER_MODE_SILENT ? "On" : "Off";
    }

    /**
     * Uses the platform property API first. Where that class is missing, the NoClassDefFoundError
     * branch reads the property through reflection. An empty or null result from either path
     * becomes "NONE".
     */
    public static String getSalesCode() {
        String salesCode;
        try {
            salesCode = SemSystemProperties.getSalesCode();
        } catch (NoClassDefFoundError e) {
            PhLog.e(TAG, "Failed to get sales code, " + e.getMessage());
            salesCode = getSystemProperties("ro.csc.sales_code");
        }
        return TextUtils.isEmpty(salesCode) ? "NONE" : salesCode;
    }

    public static int getSdkVer() {
        return android.os.Build.VERSION.SDK_INT;
    }

    @Nullable
    private static String getSimOperator(@NonNull Context context) {
        // Returns the operator only when the SIM state is READY. Any other state gives null, which
        // getMcc and getMnc turn into "".
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(context.TELEPHONY_SERVICE);
        if (telephonyManager != null && telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY) {
            return telephonyManager.getSimOperator();
        }
        PhLog.i(TAG, "Failed to get sim info");
        return null;
    }

    /**
     * Looks up the hidden SystemProperties.get(String) method by reflection; any exception is
     * logged and gives null.
     */
    private static String getSystemProperties(String key) {
        String value;
        try{
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method getMethod = clazz.getMethod("get", String.class);
            value = (String) getMethod.invoke(clazz, "ro.csc.sales_code");
        } catch (Exception e) {
            PhLog.e(TAG, "Unable to get the property:" + key + " => " + e.getMessage());
            return null;
        }
        return value;
    }

    public static String getVibrateOnOff() {
        AudioManager audiomanager = (AudioManager) GlobalConstant.getGlobalContext().getSystemService(Context.AUDIO_SERVICE);
        return AudioManager.RINGER_MODE_VIBRATE == audiomanager.getRingerMode() ? "On" : "Off";
    }

    public static String getWifiOnOffState() {
        WifiManager wifimanager = (WifiManager) GlobalConstant.getGlobalContext().getSystemService(Context.WIFI_SERVICE);
        return wifimanager.isWifiEnabled() ? "On" : "Off";
    }

    /**
     * True only when the country code equals one of the two listed values. Without a ready SIM,
     * the code is "" and the result is false.
     */
    public static boolean hasChinaSim(@NonNull Context context) {
        String mcc = getMcc(context);
        return "460".equals(mcc) || "461".equals(mcc);
    }

    public static boolean isAirplaneModeOn() {
        Context context = GlobalConstant.getGlobalContext();
        if(context != null) return Settings.System.getInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
        else return false;
    }

    /**
     * The only instance method in the class, and it always returns false.
     */
    public boolean isVideoCallSupported() {
        return false;
    }

    /**
     * A null NetworkInfo, whether there is no active network or no ConnectivityManager, counts as
     * not connected.
     */
    public static boolean isNetworkConnected(@NonNull Context context) {
        NetworkInfo networkInfo = getActiveNetworkInfo(context);
        boolean connected =  (networkInfo != null && networkInfo.isConnected());
        PhLog.i(TAG, "isNetworkConnected:" + connected);
        return connected;
    }

    /**
     * Only a stored value of exactly 1 counts as on. A null resolver or a failed read is logged
     * and gives false.
     */
    public static boolean isUltraPowerSavingMode(@NonNull Context context) {
        ContentResolver contentResolver = context.getApplicationContext().getContentResolver();
        String logStr = "";
        if (contentResolver != null) {
            try {
                return android.provider.Settings.System.getInt(contentResolver, "ultra_powersaving_mode", 0) == 1;
            } catch (Exception e) {
                logStr = "getInt(ultra_powersaving_mode) failed: " + e.toString();
            }
        } else {
            logStr = "ContentResolver null";
        }
        PhLog.e(TAG, logStr);
        return false;
    }

    /**
     * Returns the previous value for the key, as HashMap.put does. A null key is rejected with a
     * null result before the map is created.
     */
    public static String putCustomDeviceInfo(String key, String value) {
        if(key == null)
            return null;
        if(mExtraContextMap == null)
            mExtraContextMap = new HashMap<>();
        return mExtraContextMap.put(key, value);
    }

    /**
     * Resets the status to "none" first, so a missing context or any setting value other than 1
     * leaves it at "none".
     */
    public static void setAODStatus() {
        mAODStatus = "none";
        Context context = GlobalConstant.getGlobalContext();
        if(context == null)
            return;
        if (android.provider.Settings.System.getInt(context.getContentResolver(), "aod_show_state", 0) == 1)
            mAODStatus = "shown";
    }

    public static void setDeviceID(String deviceID) {
        DEVICE_ID = deviceID;
    }
}
