/*
 * Forwards every received broadcast unchanged to ResourceUpdateService as JobIntentService work
 * under its ServiceId, with no filtering; the service then decides what to do from the intent's
 * action.
 */
package com.samsung.android.recognizer.ondevice.stt.data;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.JobIntentService;

import com.samsung.phoebus.utils.PhLog;

public class ResourcePackageUpdateReceiver extends BroadcastReceiver {
    private static final String TAG = "ResourcePackageUpdateReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        PhLog.i(TAG, "action :: " + intent.getAction());

        JobIntentService.enqueueWork(
                context,
                ResourceUpdateService.class,
                ResourceUpdateService.ServiceId,
                intent);
    }
}
