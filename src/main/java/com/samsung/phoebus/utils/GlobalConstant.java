/*
 * Keeps process-wide static state: the Application, an optional locale with a context whose
 * resources follow it, and an activity-mode flag. The Application comes from setApplicationContext
 * or, when unset, lazily from a reflective lookup. The locale setters derive the localized context
 * from it, and the getters fall back to the default locale and the plain Application when nothing
 * was set.
 */
package com.samsung.phoebus.utils;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.support.annotation.NonNull;

import java.lang.reflect.InvocationTargetException;
import java.util.Locale;

public class GlobalConstant {
    //////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////////// LOCALE /////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////////////////////////////
    public static final String TAG = "GlobalConstant";

    @SuppressLint("StaticFieldLeak")
    private static Context mLocaleContext;
    private static Locale mLocale;

    /**
     * Splits on underscores: "en_US" gives language and country, "ja_JP_JP" adds a variant, and
     * any other count uses only the first part, so "fr" and "a_b_c_d" both become language-only
     * locales. Null input is ignored.
     */
    public static void setLocale(String strLocale) {
        if(strLocale != null) {
            String arrLocale[] = strLocale.split("_");
            Locale locale = null;
            if(arrLocale.length == 2)
                locale = new Locale(arrLocale[0], arrLocale[1]);
            else if(arrLocale.length == 3) {
                locale = new Locale(arrLocale[0], arrLocale[1], arrLocale[2]);
            } else {
                locale = new Locale(arrLocale[0]);
            }
            setLocale(locale);
        }
    }

    /**
     * getGlobalContext on the line below also fills mApplicationContext lazily, which the later
     * line reads directly.
     */
    public static void setLocale(Locale locale) {
        PhLog.i(TAG, "setLocale locale : " + locale.toString());
        Configuration config = new Configuration(getGlobalContext().getResources().getConfiguration());
        config.setLocale(locale);
        mLocaleContext = mApplicationContext.createConfigurationContext(config);
        mLocale = locale;
    }

    public static Locale getLocale() {
        if(mLocale != null) {
            return mLocale;
        }
        return Locale.getDefault();
    }

    public static Context getGlobalLocaleContext() {
        if(mLocaleContext != null) {
            return mLocaleContext;
        }
        return getGlobalContext();
    }

    /**
     * Defaults to true until setActivityMode changes it.
     */
    private static boolean mIsActivityMode = true;

    public static boolean isActivityMode() {
        return mIsActivityMode;
    }

    public static void setActivityMode(boolean isActivityMode) {
        mIsActivityMode = isActivityMode;
    }

    /**
     * @return application context even if it is called on BroadCastReceiver
     */
    @SuppressLint("PrivateApi")
    @NonNull
    private static Application getContext() {
        // Asks the framework's ActivityThread for the current Application by reflection, which
        // needs no Context argument; each reflective failure is swallowed and null is returned.
        Application application = null;
        try {
            application = (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null, (Object[]) null);
        } catch(ClassNotFoundException e) {
        } catch(NoSuchMethodException e) {
        } catch(IllegalAccessException e) {
        } catch(IllegalArgumentException e) {
        } catch(InvocationTargetException e) {
        }
        return application;
    }

    public static final String PCM_PATH = "Phoebus/";

    @SuppressLint("StaticFieldLeak")
    private static Application mApplicationContext;

    /**
     * Resolves the Application once under the class lock and caches it; a later
     * setApplicationContext call replaces the cached value.
     */
    @NonNull
    public static Application getGlobalContext() {
        if(mApplicationContext == null) {
            synchronized(GlobalConstant.class) {
                if(mApplicationContext == null) {
                    mApplicationContext = getContext();
                }
            }
        }
        return mApplicationContext;
    }

    public static void setApplicationContext(Context context) {
        mApplicationContext = (Application) context.getApplicationContext();
    }

    /**
     * Unlike setLocale, this only rebuilds the localized context and leaves mLocale unchanged, so
     * getLocale keeps reporting the earlier locale.
     */
    public static void refreshLocaleContext(Locale locale) {
        synchronized(GlobalConstant.class) {
            if(mApplicationContext == null) {
                mApplicationContext = getContext();
            }
        }
        Configuration config = new Configuration(mApplicationContext.getResources().getConfiguration());
        config.setLocale(locale);
        mLocaleContext = mApplicationContext.createConfigurationContext(config);
    }


}
