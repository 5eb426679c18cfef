package com.samsung.android.bixby.service.common.util;

import android.content.Context;

import com.sec.android.diagmonagent.log.provider.DiagMonSDK;

/**
 * A wrapper for DiagMon SDK.
 */
public class DiagMon {
    /**
     * Identifier sent to the DiagMon SDK with the default configuration.
     */
    private static final String SERVICE_ID = "YOUR_SERVICE_ID";

    /**
     * Register DiagMon configuration to enable DiagMon SDK.
     *
     * @param context of app
     */
    public static void startDiagMon(Context context)
    {
        // Configuration is set before uncaught exception logging is turned on.
        DiagMonSDK.setDefaultConfiguration(context, SERVICE_ID);
        DiagMonSDK.enableUncaughtExceptionLogging(context);
    }
}
