package com.samsung.android.bixby.service.dictation.permission;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Dictation needs the microphone: true when RECORD_AUDIO is granted.
 */
public class PermissionUtil {
    /**
     * This only checks the app's current grant. It never asks the user for it.
     */
    public static boolean checkPermission(Context context) {
        return context.checkSelfPermission(Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_GRANTED;
    }
}
