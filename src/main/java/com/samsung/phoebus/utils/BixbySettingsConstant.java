/*
 * Holds fixed settings values: a content URI and provider key for the language, a content URI and
 * key for the voice style, an agent package name and a preference file name. It also defines
 * server configuration keys built from the ServerConfigType string constants.
 */
package com.samsung.phoebus.utils;

import android.support.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class BixbySettingsConstant {
    public static final String BIXBY_LANGUAGE_PROVIDER_KEY = "bixby_locale";
    public static final String CONTENT_BIXBY_LANGUAGE = "content://com.samsung.android.bixby.agent.common.settings/bixby_locale";
    public static final String PACKAGE_NAME_BIXBY_AGENT = "com.samsung.android.bixby.agent";
    public static final String PREFERENCE_NAME_BIXBY_SETTINGS = "vf_bixby_settings";
    public static final String FEEDBACK_VOICE_STYLE = "feedback_voice_style";
    public static final String CONTENT_FEEDBACK_VOICE_STYLE = "content://com.samsung.android.bixby.agent.common.settings/feedback_voice_style";

    private static final String KEY = "key_";
    /**
     * Resolves to "key_blsConfig", the KEY prefix followed by the BLS_CONFIG value.
     */
    public static final String KEY_BLS_CONFIG = KEY + ServerConfigType.BLS_CONFIG;

    @StringDef({
            ServerConfigType.BLS_CONFIG
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface ServerConfigType {
        String BLS_CONFIG = "blsConfig";
    }

}
