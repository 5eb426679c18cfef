/*
 * Runs SaHelper's token request under Robolectric against an in-process account service. One test
 * signs in and requests a token. It checks the account info and that the stored token is not kept
 * as plain text. It then signs out and checks that the next request fails and the info is cleared.
 * The other test makes the account service unbindable and expects an error.
 */
package com.samsung.android.bixby.service.common.samsungaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.Looper;

import com.msc.sa.service.RequestService;
import com.samsung.android.svoiceime.CommonContextHolder;

import keystore2.AndroidKeyStoreProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SaHelperTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Asks for a token as SaHelper's callers do; true when the listener got onResult. */
    private boolean requestToken() throws InterruptedException {
        // The latch lets the test wait for either callback; the one-element array lets the
        // anonymous listener hand its result back, since a captured local must be effectively
        // final.
        CountDownLatch done = new CountDownLatch(1);
        boolean[] result = new boolean[1];
        SaHelper.requestToken(app, new TokenRefreshResultListener() {
            @Override
            public void onResult() {
                result[0] = true;
                done.countDown();
            }

            @Override
            public void onError() {
                done.countDown();
            }
        });
        // Runs work queued on the main looper so callbacks posted there can reach the listener;
        // the ten-second wait turns a listener that is never called into a failure rather than a
        // hang.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.await(10, TimeUnit.SECONDS));
        return result[0];
    }

    @Test
    public void tokenFromTheAccountAppIsStoredEncryptedAndClearedWhenLoginIsRequired() throws Exception {
        CommonContextHolder.setContext(app);
        // The key store provider and the account service must be in place before the first
        // request.
        AndroidKeyStoreProvider.install();
        RequestService.install(app);
        String pkg = app.getPackageName();
        RequestService.signIn(pkg, "user@example.com", "uid-1", "https://api.example.com", "https://auth.example.com", "US");

        assertTrue(requestToken());
        AccountInfo info = SaHelper.getSaInfo(app);
        String token = RequestService.currentToken(pkg);
        assertEquals(token, info.getAuthToken());
        assertEquals("uid-1", info.getUserId());
        assertEquals("https://api.example.com", info.getApiServerUrl());
        String stored = app.getSharedPreferences("preference_bixby_common_samsung_account", 0)
                .getString("samsung_account_auth_token", "");
        // The preference must hold something, yet not the token's text, so the token is kept only
        // in an encoded form.
        assertFalse(stored.isEmpty() || stored.contains(token));

        RequestService.signOut(pkg);
        // After sign-out the request ends in onError and getSaInfo returns null, so the earlier
        // account data has been cleared.
        assertFalse(requestToken());
        assertNull(SaHelper.getSaInfo(app));
    }

    @Test
    public void aTokenRequestEndsInAnErrorWhenTheAccountServiceCannotBeBound() throws Exception {
        CommonContextHolder.setContext(app);
        // Binding to the account app's service is made to fail, so the request must end through
        // onError instead of waiting forever.
        shadowOf(app).declareComponentUnbindable(new ComponentName("com.osp.app.signin", "com.msc.sa.service.RequestService"));
        assertFalse(requestToken());
    }
}
