/*
 * Follows the cached language-pack status for en-US through three states. With en-US registered as
 * an offline language but no pack installed, the status is 0. After pack 1.2.0 is installed, the
 * status is 3 and the cached version is "102000000". Once the cached version is set above the
 * installed one, the status becomes 2, the case the test name treats as an update.
 */
package com.samsung.android.svoiceime;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.samsung.android.bixby.hosts.HostProviders;
import com.samsung.android.bixby.ondevice.LangPackService;
import com.samsung.android.svoiceime.util.DictationUtils;
import com.samsung.android.svoiceime.util.LanguageUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OfflineDictationCheckerTest {
    @Test
    public void cachesTheInstalledPackVersionAndSeesANewerOneAsAnUpdate() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        HostProviders.setUpDevice();
        // The row is added before install() is called, so the providers include en-US and its pack
        // package.
        HostProviders.OFFLINE_LANGUAGES.add(new String[]{"en-US", "true", "com.samsung.android.bixby.ondevice.enus", "false"});
        HostProviders.install();
        // Called for its effect; its return value is not used.
        DictationUtils.getOfflineDictationEnabledLocales(app);

        OfflineDictationChecker.updateCacheForCurrentLocale(app, "en-US");
        assertEquals(0, LanguageUtil.getLanguagePackageStatus(app, "en-US"));

        LangPackService.install(app, "en-US", "1.2.0");
        OfflineDictationChecker.updateCacheForCurrentLocale(app, "en-US");
        assertEquals(3, LanguageUtil.getLanguagePackageStatus(app, "en-US"));
        // Version 1.2.0 is cached as 102000000: 1 × 100,000,000 + 2 × 1,000,000 + 0.
        assertEquals("102000000", LanguageUtil.getLanguagePackageVersion(app, "en-US"));

        LanguageUtil.setLanguagePackageVersion(app, "en-US", "103000000");
        OfflineDictationChecker.updateCacheForCurrentLocale(app, "en-US");
        // The cache now holds 103000000 against the installed 102000000, which is what gives
        // status 2.
        assertEquals(2, LanguageUtil.getLanguagePackageStatus(app, "en-US"));
    }
}
