/*
 * Shared channel and channel-group identifiers that the notification cleanup code deletes.
 */
package com.samsung.android.bixby.service.common.notification;

public final class NotificationChannelConstant {
    public static final String MEDIA_AGENT_CHANNEL_ID = "BixbyAudioPlayer";
    public static final String PARKING_CHANNEL_GROUP_ID = "PARKING_CHANNEL_GROUP";

}
