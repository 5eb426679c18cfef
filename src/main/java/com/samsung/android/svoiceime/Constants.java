/*
 * Gathers the shared preference keys, content URIs, package names, timing values and enums used
 * across the input method. Most entries are compile-time constants. A few are mutable statics, and
 * the fields derived from them are fixed once, when the class initializes, in declaration order.
 */
package com.samsung.android.svoiceime;

public class Constants {

    public static final String KEYBOARD_SETTINGS_PROVIDER_BETA = "content://com.sec.android.inputmethod.beta.implement.setting.provider.KeyboardSettingsProvider";
    public static final String KEYBOARD_SETTINGS_PROVIDER = "content://com.sec.android.inputmethod.implement.setting.provider.KeyboardSettingsProvider";
    public static final String KEY_BIXBY_LOCALE = "bixby_locale";
    public static final String KEY_DICTATION_LOCALE_FROM_BIXBY ="bixby_dictation_locale";
    public static final String CURRENT_LANGUAGE = "current_language";
    public static final String KEYBOARD_LANG_KEY = "keyboard_locale";
    public static final String KEY_DICTATION_LOCALE = "dictation_locale";
    public static final String DISPLAY_BADGE_PREFERENCE = "pref_display_badge_key";
    public static final String SELECTED_LANGUAGE_LIST = "selected_language_list";
    public static final String IS_FIRST_FETCH_FROM_SERVER = "is_first_fetch_from_server";
    public static final String LANGUAGE_TEST = "LANGUAGE_TEST";
    public static final String INPUT_METHODS_SUBTYPE_HISTORY = "input_methods_subtype_history";

    public static final String DICTATION_LANGPACK_REQUEST_TIME = "dictation_langpack_request_time";
    public static final String LANGUAGE_TEST_ACTION = "com.samsung.android.svoiceime.LANGUAGE_TEST_ACTION";

    public static final String SAMSUNG_HONEYBOARD_PKG_NAME = "com.samsung.android.honeyboard";
    public static final String HONEYBOARD_KEYBOARD_SETTINGS_PROVIDER =
            "content://com.samsung.android.honeyboard.provider.KeyboardSettingsProvider";

    public static final String SKBDN_DEFAULT_PACKAGE_NAME = "com.sec.android.inputmethod.beta/com.sec.android.inputmethod.SamsungKeypad";
    public static final String SKBDN_DEFAULT_PKG_NAME = "com.sec.android.inputmethod.beta";

    public static final String SKBD_DEFAULT_PACKAGE_NAME = "com.sec.android.inputmethod/.SamsungKeypad";
    public static final String SKBD_DEFAULT_PKG_NAME = "com.sec.android.inputmethod";

    /**
     * This field is not final, so the content URIs below that embed it are built at class
     * initialization and are not compile-time constants. Reassigning it later leaves those URIs
     * unchanged.
     */
    public static String BIXBY_AGENT_PACKAGE = "com.samsung.android.bixby.agent";
    public static final String BIXBY_PACKAGE_NAME = "com.samsung.android.bixby.agent";
    public static final String BIXBY_PROVISION_URI = "bixbyvoice://com.samsung.android.bixby" +
            ".agent/GoToFeature?featureName=AssistantHome";
    public static final String DEEP_LINK_DICTATION_SETTINGS = "bixbyvoice://com.samsung.android" +
            ".bixby.agent/GoToFeature?featureName=Dictation";
    public static final String ACTION_DICTATION_SETTINGS = "com.samsung.android.bixby" +
            ".settings.BIXBY_DICTATION";

    public static final String CONTENT_BIXBY_ENDPOINT = "content://" + BIXBY_AGENT_PACKAGE + ".common.provision/endpoint";
    public static final String BIXBY_ENGINE_ENDPOINT = "bixby_engine_endpoint";
    public static final String CONTENT_BIXBY_ENGINE_ENDPOINT = "content://" + BIXBY_AGENT_PACKAGE + ".common.provision/engine_endpoint";
    public static final String CONTENT_OFFLINE_DICTATION_ENABLE = "content://" + BIXBY_AGENT_PACKAGE + ".common.settings.public/offline_dictation_enable";
    public static final String CONTENT_BIXBY_PROVISION = "content://com.samsung.android.bixby"
            + ".bridge.provision/provision";
    /**
     * Unlike its neighbours, this boolean is not final, so it holds state that can be reassigned
     * rather than a constant; it starts false.
     */
    public static boolean mIsViewShown = false;


    public static final String DICTATION_THEME = "bixby_dictation_theme";

    public static final String CHINA_CERT_PATH = "/system/etc/security/cacerts/00673b5b.0";
    public static final String CERT_PATH ="/system/etc/security/cacerts/399e7759.0";

    public static final int INVALID_THEME = -1;

    public static final int CHINA_NOAUTH_SERVER_PORT = 443;

    /**
     * The update-check URL, the download URL and GLOBAL_URL_BODY each write out the same host
     * separately, so changing the host means editing all three.
     */
    public static final String API_URL_UPDATE_CHECK = "https://updates" +
            ".appstore.example/stub/stubUpdateCheck.as";
    public static final String GET_DOWNLOAD_URL = "https://updates.appstore" +
            ".example/stub/stubDownload.as";
    public static final String GLOBAL_URL_BODY = "updates.appstore.example";
    public static final String ISO_COUNTRY_CODE_CHINA = "CN";
    public static final String PREF_KEY_OPENED_BY_POWER_KEY = "pref_opened_by_power_key";

    public static final String OFFLINE_DICTATION_ENABLE = "offline_dictation_enable";
    public static final int SINGLE_SESSION_MODE = 1;
    public static final String OFFLINE_DICTATION_PACKAGE_NAME = "offline_dictation_package_name";
    public static final String OFFLINE_DICTATION_LANGUAGE = "offline_dictation_language";
    public static final String OFFLINE_DICTATION_UPDATABLE = "offline_dictation_updatable";

    public static final int DOWNLOAD_CONNECT_TIME_OUT = 10000;
    public static final int DOWNLOAD_READ_TIME_OUT = 30000;
    public static final int EPD_THRESHOLD = 3000;
    /**
     * Equals 60000, the same value MAX_TIMEOUT_MILLIS starts with.
     */
    public static final int EPD_HANGOVER = 1000 * 60;
    public static int MAX_TIMEOUT = 60;
    /**
     * Computed once from MAX_TIMEOUT during class initialization. Assigning MAX_TIMEOUT afterwards
     * does not change this value, so both must be updated together.
     */
    public static int MAX_TIMEOUT_MILLIS = 1000 * MAX_TIMEOUT;
    public static int TICK_INTERVAL = 1000;

    public static final int SILENCE_THRESHOLD = 5000;

    /**
     * The session kinds passed through the setDictationSession methods of ImeView and the listener
     * interfaces.
     */
    public enum DictationSession {BIXBY_KEY_SESSION, USER_SESSION, QUICK_MESSAGE_SESSION}
    public static final String TOOLBAR_HEIGHT = "toolbar_height";

    public static final String PREF_KEY_PCM_SAVE = "pcm_save";

    public static final String PACKAGE_NAME_OF_GALAXY_APP_STORE = "com.sec.android.app.samsungapps";

    public static final int RESULT_NEED_UPDATE = 2;

    public static final int CCL_API_RPC_TIMEOUT_DELAY = 10000;



    /**
     * The ordinals run from 0 to 3 in declaration order, matching the integer package statuses
     * listed in OfflineDictationChecker.
     */
    public static enum DownloadStatus {

        NOTAVAILABLE, DOWNLOADABLE, UPADATEABLE, DOWNLOADED;
        /**
         * Cached once because each values() call returns a fresh copy of the array.
         */
        public static final DownloadStatus[] values = DownloadStatus.values();

    }
}
