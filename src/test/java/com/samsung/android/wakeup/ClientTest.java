/*
 * Checks the wakeup client against SettingProvider. setLocale must write "en-US" under "language".
 * Mic access follows the "isMicAccessAllowed" row: false while the row is absent, true once it
 * reads "true". In the second test, with no provider installed at all, mic access is reported as
 * allowed.
 */
package com.samsung.android.wakeup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.samsung.android.voicewakeup.SettingProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class ClientTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void talksToTheWakeupSettingsProvider() {
        // Only this test installs the provider; the second test runs without it.
        SettingProvider.install();
        assertTrue(Client.setLocale(context, Locale.US));
        assertEquals("en-US", SettingProvider.TABLE.get("language"));

        assertFalse(Client.isMicSensorAccessAllowed(context, false));
        SettingProvider.TABLE.put("isMicAccessAllowed", "true");
        assertTrue(Client.isMicSensorAccessAllowed(context, false));
    }

    @Test
    public void withoutTheWakeupAppMicAccessIsAllowed() {
        assertTrue(Client.isMicSensorAccessAllowed(context, false));
    }
}
