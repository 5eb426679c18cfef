/*
 * Reads device properties, first through vendor system property and window manager classes and,
 * when those are missing at run time, through fallbacks and fixed defaults. get resolves a key on
 * each call. Sales code, country code and country ISO are resolved once by a nested holder and
 * then served from its cached fields. isFolded reports false wherever the fold query cannot run.
 */
package com.samsung.sep.extension;

import android.os.SemSystemProperties;
import android.support.annotation.VisibleForTesting;
import android.util.Log;

import com.samsung.android.view.SemWindowManager;

import java.util.function.Supplier;

/**
 * Wrapper (SemSystemProperties)
 */
public class SepDeviceInfo {

    private static final String TAG = "SepDeviceInfo_2.0.20";

    /**
     * get property with given key
     */
    public static String get(String key) {
        // A NoClassDefFoundError switches to reflection; null or empty from either path becomes
        // "NONE", so callers never get null.
        String value;
        try {
            value = SemSystemProperties.get(key);
        } catch (NoClassDefFoundError e) {
            Log.e(TAG, "Failed to get " + key + " : " + e.getMessage());
            value = getSystemProperties(key);
        }
        if (value == null || value.length() == 0) {
            value = "NONE";
        }
        Log.d(TAG, "get " + key + " : " + value);
        return value;
    }

    /**
     * get country code
     */
    public static String getCountryCode() {
        return SemSystemPropertiesHolder.getCountryCode();
    }

    /**
     * get country ISO
     */
    public static String getCountryIso() {
        return SemSystemPropertiesHolder.getCountryISO();
    }

    /**
     * get sales code
     */
    public static String getSalesCode() {
        return SemSystemPropertiesHolder.getSalesCode();
    }

    private static String getSystemProperties(String key) {
        String ret;
        try {
            Class<?> sp = Class.forName("android.os.SystemProperties");
            // get is static, so invoke ignores its target argument; any reflective failure yields
            // null, which get then maps to "NONE".
            ret = (String) sp.getMethod("get", String.class).invoke(sp, key);
        } catch (Exception e) {
            Log.d(TAG, "Unable to get the property:"+ key + " => " +e.getMessage());
            ret = null;
        }
        return ret;
    }

    /**
     * check foldable state
     */
    public static boolean isFolded() {
        boolean isFolded;

        try {
            isFolded = SemWindowManager.getInstance().isFolded();

        } catch(LinkageError | Exception e){
            Log.w(TAG, "This device is not supported checking foldable. e : " + e);
            isFolded = false;
        }

        return isFolded;
    }

    @VisibleForTesting
    static class SemSystemPropertiesHolder {
        /**
         * Built during static initialization of the holder, so the three lookups run once, on
         * first use of any of its getters, and are then cached for the process.
         */
        private static final SemSystemPropertiesHolder holder = new SemSystemPropertiesHolder();

        @VisibleForTesting
        final String mSalesCode = getStringValueFromSystem("SalesCode", SemSystemProperties::getSalesCode,
                () -> System.getProperty("ro.csc.sales_code"), "KOO");

        @VisibleForTesting
        final String mCountryCode = getStringValueFromSystem("CountryCode", SemSystemProperties::getCountryCode,
                () -> System.getProperty("ro.csc.country_code"), "KOREA");

        @VisibleForTesting
        final String mCountryIso = getStringValueFromSystem("CountryIso", SemSystemProperties::getCountryIso,
                () -> System.getProperty("ro.csc.countryiso_code"), "KR");

        /**
         * Tests can build fresh instances to rerun the three lookups; the static getters always
         * read the shared instance.
         */
        @VisibleForTesting
        SemSystemPropertiesHolder() {}

        public static String getCountryCode() {
            return holder.mCountryCode;
        }

        public static String getCountryISO() {
            return holder.mCountryIso;
        }

        public static String getSalesCode() {
            return holder.mSalesCode;
        }

        /**
         * Calls the primary supplier; only NoClassDefFoundError switches to the Java system
         * property fallback, and other throwables propagate. A null or empty result from either
         * becomes defaultVal, so a missing sales code, for example, yields "KOO".
         */
        private static String getStringValueFromSystem(String key,
                                               Supplier<String> noClassDefFound,
                                               Supplier<String> altFunc,
                                               String defaultVal) {
            String value;
            try {
                value = noClassDefFound.get();
            } catch (NoClassDefFoundError e) {
                Log.e(TAG, "Failed to get " + key + e.getMessage());
                value = altFunc.get();
            }

            if (value == null || value.length() == 0) {
                value = defaultVal;
            }
            return value;
        }
    }
}
