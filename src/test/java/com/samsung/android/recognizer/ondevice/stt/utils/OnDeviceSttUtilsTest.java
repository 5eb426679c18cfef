/*
 * Checks that on-device dictation is available only for a locale whose language pack is installed.
 * It returns false for en-US before the pack is installed and true afterwards, both for the Locale
 * and for the "en-US" tag. German (Germany), which has no pack, stays false.
 */
package com.samsung.android.recognizer.ondevice.stt.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.samsung.android.bixby.ondevice.LangPackService;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OnDeviceSttUtilsTest {
    @Test
    public void availableOnlyForALocaleWhoseLangPackIsInstalled() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertFalse(OnDeviceSttUtils.isAvailable(app, Locale.US));

        LangPackService.install(app, "en-US", "1.2.0");

        assertTrue(OnDeviceSttUtils.isAvailable(app, Locale.US));
        assertTrue(OnDeviceSttUtils.isAvailable(app, "en-US"));
        assertFalse(OnDeviceSttUtils.isAvailable(app, Locale.GERMANY));
    }
}
