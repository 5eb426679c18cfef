/*
 * Keeps one process-wide Context in a static field; getApplicationContext returns null until
 * setContext has run.
 */
package com.samsung.android.svoiceime;

import android.content.Context;

public class CommonContextHolder {
    private static Context mContext;

    public static Context getApplicationContext() {
        return mContext;
    }

    public static void setContext(Context context) {
        mContext = context;
    }
}
