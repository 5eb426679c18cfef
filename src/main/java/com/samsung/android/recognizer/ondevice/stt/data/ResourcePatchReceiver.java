/*
 * Forwards a received broadcast to ResourceUpdateService's work queue only when it has an action
 * and its result code equals SUCCESS (1000); all other broadcasts are just logged.
 */
package com.samsung.android.recognizer.ondevice.stt.data;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.app.JobIntentService;

import com.samsung.phoebus.utils.PhLog;

/**
 * Resource Patch 정보를 전달 받음
 */

@RequiresApi(api = Build.VERSION_CODES.O)
public class ResourcePatchReceiver extends BroadcastReceiver {
    private static final String TAG = "ResourcePatchReceiver";

    private static final int SUCCESS = 1000;

    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();
        // getResultCode gives the result code set on this broadcast by its sender or by earlier
        // receivers of an ordered broadcast.
        int resultCode = getResultCode();
        PhLog.i(TAG, "action :: " + action + ":" + resultCode);
        if( action != null && resultCode == SUCCESS) {
            JobIntentService.enqueueWork(
                    context,
                    ResourceUpdateService.class,
                    ResourceUpdateService.ServiceId,
                    intent);
        }
    }

}
