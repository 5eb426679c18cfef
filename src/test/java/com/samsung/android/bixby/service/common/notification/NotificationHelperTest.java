/*
 * Checks under Robolectric that NotificationHelper.clearNotificationChannels deletes one specific
 * channel group and one channel while leaving another channel of the app in place.
 */
package com.samsung.android.bixby.service.common.notification;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationHelperTest {
    @Test
    public void clearsTheParkingGroupAndTheMediaChannelOnly() {
        Context context = RuntimeEnvironment.getApplication();
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        // Seeds the group and channel expected to go, plus a third channel the helper must keep,
        // so a helper that deletes every channel would fail.
        manager.createNotificationChannelGroup(new NotificationChannelGroup("PARKING_CHANNEL_GROUP", "parking"));
        manager.createNotificationChannel(new NotificationChannel("BixbyAudioPlayer", "media", NotificationManager.IMPORTANCE_LOW));
        manager.createNotificationChannel(new NotificationChannel("bixby_channel", "dictation", NotificationManager.IMPORTANCE_LOW));

        NotificationHelper.clearNotificationChannels(context);

        // NotificationManager returns null for a group or channel that no longer exists, which the
        // assertions use as the sign of removal.
        assertNull(manager.getNotificationChannelGroup("PARKING_CHANNEL_GROUP"));
        assertNull(manager.getNotificationChannel("BixbyAudioPlayer"));
        assertNotNull(manager.getNotificationChannel("bixby_channel"));
    }
}
