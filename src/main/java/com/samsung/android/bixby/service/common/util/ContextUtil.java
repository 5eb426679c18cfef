/*
 * Keeps one process-wide application Context in a static field. getContext returns null until
 * setContext has succeeded once.
 */
package com.samsung.android.bixby.service.common.util;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

public class ContextUtil {

    @SuppressLint("StaticFieldLeak")
    private static Context sContext = null;

    public static Context getContext() {
        return sContext;
    }

    /**
     * Rejects null and any Context that is not an Application, such as an Activity. A later
     * successful call replaces the stored context.
     */
    public static void setContext(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Global application context cannot be set to null.");
        }

        if (!(context instanceof Application)) {
            throw new IllegalArgumentException("Only application context can be set.");
        }

        sContext = context;
    }
}
