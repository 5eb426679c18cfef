/*
 * Reads two agent settings, the locale and the feedback voice style, from a content provider, and
 * reads or writes one server configuration string in a named preference store. Both public
 * provider getters pass a URI and a column name to getStringFromCursor. That helper resolves the
 * global context, queries the provider, reads the column from the first row and closes the cursor
 * in a finally block. Query failures are caught and logged, so callers get an empty string, or
 * whatever the column holds, instead of an exception.
 */
package com.samsung.phoebus.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.samsung.phoebus.preference.NamedPreferenceEditor;

import java.util.Locale;

public class BixbySettingsUtil {
    private static final String TAG = "BixbySettingsUtil";

    /**
     * The provider's value is parsed as a language tag, so a value such as "en-GB" becomes English
     * (United Kingdom).
     */
    public static Locale getBixbyLanguage() {
        final String URI_BIXBY_LANGUAGE = "content://com.samsung.android.bixby.agent.common.settings/bixby_locale";
        final String COLUMN_BIXBY_LANGUAGE = "bixby_locale";
        // If the provider yields no value, the tag is empty or null and the US fallback is used.
        String tag = getStringFromCursor(URI_BIXBY_LANGUAGE, COLUMN_BIXBY_LANGUAGE, null, false);
        Locale locale = TextUtils.isEmpty(tag) ? null : Locale.forLanguageTag(tag);
        return locale != null ? locale : Locale.US;
    }

    /**
     * Returns the provider value as it is, which is "" when the query finds no row or no matching
     * column; the value is not cached, so each call queries again.
     */
    public static String getFeedbackVoiceStyle() {
        final String URI_BIXBY_FEEDBACK_VOICE_STYLE
                = "content://com.samsung.android.bixby.agent.common.settings/feedback_voice_style";
        final String COLUMN_BIXBY_FEEDBACK_VOICE_STYLE = "feedback_voice_style";
        String feedbackVoiceStyle = getStringFromCursor(URI_BIXBY_FEEDBACK_VOICE_STYLE,
                COLUMN_BIXBY_FEEDBACK_VOICE_STYLE, null, false);
        PhLog.i(TAG, "feedback voice style : " + feedbackVoiceStyle);
        return feedbackVoiceStyle;
    }

    /**
     * Only the "blsConfig" key is backed by storage, and any other key returns "". A null key
     * throws NullPointerException because a switch on a String dereferences it.
     */
    public static String getServerConfig(String key) {
        String value = "";
        switch (key) {
            case "blsConfig":
                value = new NamedPreferenceEditor("vf_bixby_settings").getString(
                        "key_blsConfig", "");
                break;
            default:
                break;
        }
        PhLog.i(TAG, "getServerConfig: " + value);
        return value;
    }

    /**
     * Writes to the same preference file and entry that getServerConfig reads, so a value stored
     * here is what the next getServerConfig("blsConfig") returns. Other keys are ignored without
     * any log.
     */
    public static void setServerConfig(String key, String value) {
        switch (key) {
            case "blsConfig":
                new NamedPreferenceEditor("vf_bixby_settings").setString(
                        "key_blsConfig", value);
                break;
            default:
                break;
        }
    }

    /**
     * cancelledOnThread only chooses between the two query overloads. A null selection matches
     * every row, but only the first row is read.
     */
    private static String getStringFromCursor(@NonNull String uri, @NonNull String columnName, String selection, boolean cancelledOnThread) {
        Cursor cursor = null;
        String value = "";
        Context context = GlobalConstant.getGlobalContext();
        try {
            Uri uriSetting = Uri.parse(uri);
            // The six-argument query passes a null CancellationSignal
            cursor = cancelledOnThread
                    ? context.getContentResolver().query(uriSetting, null, selection, null, null, null)
                    : context.getContentResolver().query(uriSetting, null, selection, null, null);
            // An empty result makes moveToFirst return false, so value stays "" and only a debug
            // line is logged.
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(columnName);
                if (index >= 0) {
                    value = cursor.getString(index);
                } else {
                    PhLog.d(TAG, "Cannot find the column named " + columnName);
                }
            } else {
                PhLog.d(TAG, "Cannot get cursor from agent : " + columnName);
            }
        } catch (Exception e) {
            PhLog.e(TAG, "Failed to query bixby agent " + e.getMessage() + e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        if (TextUtils.isEmpty(value)) {
            PhLog.w(TAG, "%s is empty" + columnName);
        }
        return value;
    }

}
