package com.samsung.phoebus.utils;

import android.content.Context;

import com.samsung.android.wakeup.Client;

/**
 * The microphone privacy setting, as the wake-up settings provider reports it.
 */
public class PrivacySensorUtils {
    public static boolean isMicSensorAccessAllowed(Context context, boolean defaultValue) {
        // Delegates to the wake-up client, passing defaultValue unchanged.
        return Client.isMicSensorAccessAllowed(context, defaultValue);
    }
}
