/*
 * Shares one Handler bound to the main looper, so any work posted through it runs on the main
 * thread.
 */
package com.samsung.phoebus.utils;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;

public class CommonUtils {
    private static Handler mCallbackHandler = new Handler(Looper.getMainLooper());

    @NonNull
    public static Handler getCallBackHandler() {
        return mCallbackHandler;
    }
}
