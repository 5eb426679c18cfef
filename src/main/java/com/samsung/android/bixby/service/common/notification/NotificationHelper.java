/*
 * Removes one notification channel group and one standalone channel by their fixed identifiers.
 * Each is deleted only when the manager reports that it currently exists. On releases older than
 * API 28, nothing is deleted.
 */
package com.samsung.android.bixby.service.common.notification;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

public class NotificationHelper {
    private static final String TAG = "NotificationHelper";

    /**
     * Private constructor, because the class only offers a static helper.
     */
    private NotificationHelper() {
    }

    public static void clearNotificationChannels(Context context) {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        // getNotificationChannelGroup exists only from API 28 on, so older releases skip both
        // deletions. A missing manager also skips them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && manager != null) {
            if (manager.getNotificationChannelGroup(NotificationChannelConstant.PARKING_CHANNEL_GROUP_ID) != null) {
                manager.deleteNotificationChannelGroup(NotificationChannelConstant.PARKING_CHANNEL_GROUP_ID);
            }
            if (manager.getNotificationChannel(NotificationChannelConstant.MEDIA_AGENT_CHANNEL_ID) != null) {
                manager.deleteNotificationChannel(NotificationChannelConstant.MEDIA_AGENT_CHANNEL_ID);
            }
        }
    }
}
