/*
 * Shared analytics identifiers, all strings. The tracking id and version are read by
 * SamsungAnalyticsUILog.initialize, and the rest are screen ids and event ids grouped by screen.
 * Most event ids begin with their screen's id, for example screen "191" with event "1911". An
 * event id is passed as eventId together with its screen id to sendScreenEventLog.
 */
package com.samsung.android.svoiceime.samsunganalytics;

public class SamsungAnalyticsUtil {

    private static final String TAG = "SamsungAnalyticsUtil";

    //SamsungAnalytics initialization
    public static final String VERSION = "10.0";
    public static final String TRACKING_ID = "YOUR_TRACKING_ID";

    //Main Dictation page
    public static final String DICTATION_MAIN_SCREEN_ID = "190";
    /**
     * Detail value for the main screen. It is passed as screenDetail and ends up under the "det"
     * dimension.
     */
    public static final String DICTATION_MAIN_SCREEN_DETAIL = "Dictation";
    public static final String START_DICTATION = "1901";
    public static final String STOP_DICTATION = "1902";
    public static final String DOWNLOAD_OFFLINE_DICTATION = "1904";
    public static final String UPDATE_OFFLINE_DICTATION = "1905";
    public static final String DICTATION_TAP_TO_TALK_BUTTON = "1906";
    public static final String DICTATION_TAP_TO_PAUSE_BUTTON = "1905";

    //Dictation Language
    public static final String DICTATION_LANGUAGE_SCREEN_ID = "191";
    public static final String DICTATION_LANGUAGE = "1903";
    public static final String DICTATION_LANGUAGE_APPLY = "1911";
    public static final String DICTATION_LANGUAGE_DOWNLOAD_BUTTON = "1913";
    public static final String DICTATION_LANGUAGE_REMOVE_BUTTON = "1914";
    public static final String DICTATION_LANGUAGE_UPDATE_BUTTON = "1915";

    //Remove Offline Language
    public static final String REMOVE_OFFLINE_DICTATION_SCREEN_ID = "192";
    public static final String REMOVE_OFFLINE_DICTATION_LANGUAGE = "1921";
    public static final String REMOVE_OFFLINE_DICTATION_LANGUAGE_NOT_NOW = "1922";
}
