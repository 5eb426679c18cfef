/*
 * Writes en-GB as the offline dictation locale through the dictation content provider, then reads
 * three keys back. The locale comes back as given, the language in underscore form "en_GB", and
 * sip_locale as "en-US", unchanged by the update.
 */
package com.samsung.android.svoiceime;

import static org.junit.Assert.assertEquals;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.samsung.android.bixby.hosts.HostProviders;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OfflineDictationProviderTest {
    private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

    private String query(String key) {
        // Each key has its own URI, and the value is read from the first row's column of the same
        // name; the try block closes the cursor.
        try (Cursor cursor = resolver.query(Uri.parse("content://com.samsung.android.svoiceime.dictation/" + key), null, null, null, null)) {
            cursor.moveToFirst();
            // moveToFirst's result is not checked, so an empty cursor would fail at getString.
            return cursor.getString(cursor.getColumnIndex(key));
        }
    }

    @Test
    public void answersTheLocaleItWasGivenAndTheKeyboardLocale() {
        HostProviders.setUpDevice();
        HostProviders.install();
        ContentValues values = new ContentValues();
        values.put("offline_dictation_locale", "en-GB");

        // The value goes to the URI of the same key, under a content key of the same name.
        resolver.update(Uri.parse("content://com.samsung.android.svoiceime.dictation/offline_dictation_locale"), values, null, null);

        assertEquals("en-GB", query("offline_dictation_locale"));
        assertEquals("en_GB", query("offline_dictation_language"));
        assertEquals("en-US", query("sip_locale"));
    }
}
