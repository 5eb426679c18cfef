/*
 * Asks the store update check about the en-US language pack against a StubUpdateCheckServer that
 * serves one entry with version code 200 and name 2.0.0. With the pack not installed, the result
 * code is "2" and the app id and versions are filled in. Once a package with version code 200 is
 * installed, the code becomes "1" and nothing is available to download. A package the server does
 * not know gives "0". After the server is closed, nothing is available. The store intent must open
 * the product page for the pack.
 */
package com.samsung.android.recognizer.ondevice.stt.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.samsung.android.utils.galaxystore.StubUtils;
import com.samsung.android.utils.galaxystore.data.AppUpdateData;
import com.samsungapps.vas.StubUpdateCheckServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class StoreUpdateCheckTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void storeAnswersForTheLangPackAgainstItsInstalledVersion() throws Exception {
        String pack = OnDeviceSttUtils.getLangPackPackageName(Locale.US);
        try (StubUpdateCheckServer store = new StubUpdateCheckServer().put(pack, 200, "2.0.0", "Dictation en-US", 52428800)) {
            // not installed: the store offers the download
            AppUpdateData data = OnDeviceSttUtils.getAppUpdateData(app, Locale.US, "US").get(30, TimeUnit.SECONDS);
            assertEquals("2", data.getResultCode());
            assertEquals(pack, data.getAppId());
            assertEquals("200", data.getVersionCode());
            assertEquals("2.0.0", data.getVersionName());

            // The installed version code equals the store's, so the store has nothing newer to
            // offer.
            PackageInfo installed = new PackageInfo();
            installed.packageName = pack;
            installed.versionCode = 200;
            shadowOf(app.getPackageManager()).installPackage(installed);
            assertFalse(StubUtils.isAvailableToDownloadOrUpdate(app, pack, "US").get(30, TimeUnit.SECONDS));
            assertEquals("1", OnDeviceSttUtils.getAppUpdateData(app, Locale.US, "US").get(30, TimeUnit.SECONDS).getResultCode());
            // A package name the stub has no entry for gives result code "0".
            assertEquals("0", StubUtils.getAppUpdateStatus(app, "com.example.unknown", "US").get(30, TimeUnit.SECONDS).getResultCode());
        }
        // no store reachable: nothing to download
        assertFalse(StubUtils.isAvailableToDownloadOrUpdate(app, pack, "US").get(30, TimeUnit.SECONDS));

        Intent intent = OnDeviceSttUtils.getGalaxyStoreIntent(app, Locale.US);
        // The intent's URI names the pack and gives the calling app's own package as its source.
        assertEquals("samsungapps://ProductDetail/" + pack + "/?source=" + app.getPackageName(), intent.getDataString());
        assertEquals("cover", intent.getStringExtra("type"));
    }
}
