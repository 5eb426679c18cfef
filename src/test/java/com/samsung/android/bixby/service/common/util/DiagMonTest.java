/*
 * Checks that DiagMon.startDiagMon installs a default uncaught-exception handler. A crash passed
 * to that handler must end up in a log file, which the diagnostics provider then lists.
 */
package com.samsung.android.bixby.service.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class DiagMonTest {
    @Test
    public void startDiagMonConfiguresTheLogProviderAndLogsCrashes() {
        Context context = RuntimeEnvironment.getApplication();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        try {
            // Clearing the handler first means the handler read afterwards must be the one
            // startDiagMon installed; the finally restores the previous handler for other tests.
            Thread.setDefaultUncaughtExceptionHandler(null);
            DiagMon.startDiagMon(context);
            // Calls the handler directly rather than throwing, so the test thread survives while
            // the crash is logged.
            Thread.getDefaultUncaughtExceptionHandler()
                    .uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }

        // the agent reads the manifest's provider
        Bundle settings = context.getContentResolver()
                .call(Uri.parse("content://com.samsung.android.bixby.service.log"), "get", null, null);
        // Expects the serviceId declared in the manifest, no authorities, and exactly one
        // non-empty log file.
        assertEquals("YOUR_SERVICE_ID", settings.getString("serviceId"));
        assertTrue(settings.getBundle("authorityList").isEmpty());
        assertEquals(1, settings.getStringArrayList("logList").size());
        assertTrue(new File(settings.getStringArrayList("logList").get(0)).length() > 0);
    }
}
