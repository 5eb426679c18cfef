/*
 * Answers yes/no and lookup questions about the device and the Bixby agent, using system
 * properties, floating features, the package manager and content providers. ComponentUtils
 * combines isBixbyInstalled, isBixbySupportedByPowerKey, isBixbyNotSupportedDevice and isRootUser
 * to choose component states. isProvisionCompleted reads a settings provider first and falls back
 * to the private isBixbyEnabled query. No state is kept between calls, so every method reads its
 * source again each time.
 */
package com.samsung.android.bixby.service.common.util;

import android.app.ActivityManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.SemSystemProperties;
import android.text.TextUtils;

import com.samsung.android.svoiceime.CommonContextHolder;
import com.samsung.android.bixby.service.common.LogCommon;
import com.samsung.android.bixby.service.common.bixbyvoice.BixbyVoiceContentHelper;
import com.samsung.android.emergencymode.SemEmergencyManager;
import com.samsung.android.feature.SemFloatingFeature;

import java.util.ArrayList;
import java.util.List;

public class DeviceInfoUtil {
    private static final String TAG = "DeviceInfoUtil";

    /**
     * If the SemSystemProperties sales code accessor throws NoClassDefFoundError, the error is
     * logged and the ro.csc.sales_code property is read instead. The result may be null.
     */
    public static String getSalesCode() {
        String salesCode = null;

        try {
            salesCode = SemSystemProperties.getSalesCode();
        } catch (NoClassDefFoundError e) {
            LogCommon.e(TAG, "getSalesCode", e);
            salesCode = getSystemProperties("ro.csc.sales_code");
        }

        return salesCode;
    }

    private static String getSystemProperties(String property) {
        String result = SemSystemProperties.get(property);
        return result;
    }

    /**
     * Queries the agent's provision provider. The result is true only when the bixby_enabled
     * column is not 1: a value of 0 gives true and 1 gives false. A null context, or any exception
     * while querying, gives false.
     */
    private static boolean isBixbyEnabled() {
        boolean isBixbyEnabledResult = false;
        try {
            Uri uri = null;
            final String bixbyEnabledUri = "content://com.samsung.android.bixby.agent.common.provision/bixby_enabled";

            LogCommon.i(TAG, "URI : " + bixbyEnabledUri);
            final Context context = CommonContextHolder.getApplicationContext();
            uri = Uri.parse(bixbyEnabledUri);

            if (context != null) {
                ContentResolver cResolver = context.getContentResolver();
                Cursor cursor = cResolver.query(uri, null, null, null, null);
                // The return value of moveToFirst is not checked. An empty result makes the
                // following read throw, and the catch below turns that into false.
                cursor.moveToFirst();

                int isSuccessed = cursor.getInt(cursor.getColumnIndex("bixby_enabled"));
                LogCommon.i(TAG, "isProvisionNeeded value : " + String.valueOf(isSuccessed));
                isBixbyEnabledResult = (isSuccessed != 1);

                cursor.close();
            } else {
                LogCommon.i(TAG, "cannot get contentresolver. context is null");
            }

        } catch (Exception e) {
            //If not exist Bixby package on device. Bixby API couldn't get the provision information.
            //In this case, We regard it as Bixby is not installed.
            LogCommon.i(TAG, "Bixby is not installed package. return false");
        }

        return isBixbyEnabledResult;
    }

    /**
     * getApplicationInfo throws NameNotFoundException when the agent package is absent, which maps
     * to false. A null context also returns false.
     */
    public static boolean isBixbyInstalled(Context context) {
        try {
            if (context != null) {
                context.getPackageManager().getApplicationInfo("com.samsung.android.bixby.agent", 0);
                LogCommon.i(TAG, "Bixby is installed package. return true");
                return true;
            } else {
                LogCommon.i(TAG, "isBixbyInstalled context is null");
            }
        } catch (PackageManager.NameNotFoundException e) {
            LogCommon.i(TAG, "Bixby is not installed package. return false");
            return false;
        }

        return false;
    }


    /**
     * The list is rebuilt on every call and matched exactly and case-sensitively. A null or
     * unlisted sales code gives false.
     */
    public static boolean isBixbyNotSupportedDevice() {
        /**
         * The device doesn't support bixby if salesCode matches with below.
         */
        List<String> bixbyUnsupportedSalesCodeList = new ArrayList<String>() {
            {
                add("KDI");
                add("KDR");
                add("QDI");
                add("DCM");
                add("SER");
                add("RKT");
                add("SBM");
            }
        };

        boolean isNotSupportedDevice = false;
        String salesCode = DeviceInfoUtil.getSalesCode();

        if (bixbyUnsupportedSalesCodeList.contains(salesCode)) {
            LogCommon.i(TAG, "Bixby voice is not supported, salesCode : " + salesCode);
            isNotSupportedDevice = true;
        }

        return isNotSupportedDevice;
    }

    public static boolean isBixbySupportedByPowerKey() {
        // True when the hardware key feature string contains "pwrkey" anywhere in it. A null or
        // empty feature value gives false.
        String bixbyFeature = SemFloatingFeature.getInstance().getString("SEC_FLOATING_FEATURE_BIXBY_CONFIG_HWKEY");

        if (!TextUtils.isEmpty(bixbyFeature)) {
            return bixbyFeature.contains("pwrkey");
        } else {
            return false;
        }
    }

    public static boolean isEmergencyModeSupported() {
        return SemEmergencyManager.isEmergencyModeSupported();
    }

    public static boolean isParkingSupported() {
        // Parking support here means only that the API level is 28 (Android P) or higher.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }

    /**
     * A null or empty provider value falls back to isBixbyEnabled. Any other value goes through
     * Boolean.parseBoolean, so only "true" in any letter case counts; "1" gives false.
     */
    public static boolean isProvisionCompleted() {
        String value = BixbyVoiceContentHelper.getStringFromContentProvider("content://com.samsung.android.bixby.agent.common.settings", "bixby_provision_completed");
        LogCommon.i(TAG, "isProvisionCompleted : " + value);

        if (TextUtils.isEmpty(value)) {
            return isBixbyEnabled();
        } else {
            return Boolean.parseBoolean(value);
        }
    }

    /**
     * User 0 is Android's primary system user, so any secondary user or profile gives false.
     */
    public static boolean isRootUser() {
        int userId = ActivityManager.semGetCurrentUser();
        LogCommon.i(TAG, "Current user is  : " + userId);

        return userId == 0;
    }

    /**
     * Matches "tablet" as a substring of the characteristics property, and a null property gives
     * false.
     */
    public static boolean isTablet() {
        String characteristics = SemSystemProperties.get("ro.build.characteristics");
        //if it is null, device = handset
        return characteristics != null && characteristics.contains("tablet");
    }
}
