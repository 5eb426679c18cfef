package com.samsung.android.bixby.service.common.bixbyvoice;

import android.database.Cursor;
import android.net.Uri;

import com.samsung.android.bixby.service.common.LogCommon;
import com.samsung.phoebus.utils.GlobalConstant;

/**
 * Reads one value the agent app publishes: the column {@code key} of the first row of
 * {@code <baseUri>/<key>}. Returns "" when the provider, the row or the column is missing.
 */
public class BixbyVoiceContentHelper {
    private static final String TAG = "BixbyVoiceContentHelper";

    public static String getStringFromContentProvider(String baseUri, String key) {
        String value = "";
        // Try-with-resources closes the cursor and skips a null one, which query returns when no
        // provider answers.
        try (Cursor cursor = GlobalConstant.getGlobalContext().getContentResolver()
                .query(Uri.parse(baseUri + "/" + key), null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(key);
                if (index != -1) {
                    value = cursor.getString(index);
                }
            }
        } catch (Exception e) {
            // Any failure, including a denied permission or a missing provider, is logged, and ""
            // is returned.
            LogCommon.e(TAG, "cannot read " + key + " : " + e.getMessage());
        }
        return value;
    }
}
