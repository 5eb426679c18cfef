/*
 * Sends screen and event logs to the Samsung Analytics SDK. initialize must run with a non-null
 * Application before anything is sent; until then sendScreenEventLog only writes a debug line and
 * drops the event. Every public overload funnels into the five-argument sendScreenEventLog. That
 * method turns its arguments into the SDK's key-value map through getScreenEventLogBuilder.
 */
package com.samsung.android.svoiceime.samsunganalytics;

import android.app.Application;
import android.text.TextUtils;

import com.samsung.android.svoiceime.PhLog;
import com.samsung.context.sdk.samsunganalytics.Configuration;
import com.samsung.context.sdk.samsunganalytics.LogBuilders;
import com.samsung.context.sdk.samsunganalytics.SamsungAnalytics;

import java.util.HashMap;
import java.util.Map;

public class SamsungAnalyticsUILog {
    private static final String TAG = "Dictation::SamsungAnalyticsUILog";
    /**
     * Only initialize sets this, and nothing resets it, so a later call with null leaves an
     * earlier configuration in effect.
     */
    private static boolean isInitialized = false;

    private static Map<String, String> getScreenEventLogBuilder(String screenId, String screenDetail, String eventId, String eventDetail,
        Map<String, String> customDimen) {
        LogBuilders.EventBuilder builder = new LogBuilders.EventBuilder();

        if (!TextUtils.isEmpty(screenId)) {
            builder.setScreenView(screenId);
        }

        if (!TextUtils.isEmpty(eventId)) {
            builder.setEventName(eventId);
        }

        // A map is created only when there is a detail to store, so with no details and no caller
        // map no dimension is set at all.
        if (customDimen == null && (!TextUtils.isEmpty(screenDetail) || !TextUtils.isEmpty(eventDetail))) {
            customDimen = new HashMap<>();
        }

        // A map passed in by the caller is written to directly and gains the "det" entry. Both
        // details use the same key, so when both are non-empty eventDetail replaces screenDetail:
        // screenDetail "Dictation" with eventDetail "en" leaves det=en.
        if (customDimen != null && !TextUtils.isEmpty(screenDetail)) {
            customDimen.put("det", screenDetail);

        }

        if (customDimen != null && !TextUtils.isEmpty(eventDetail)) {
            customDimen.put("det", eventDetail);

        }
        if (customDimen != null) {
            builder.setDimension(customDimen);
        }
        return builder.build();
    }

    private static Map<String, String> getScreenLogBuilder(String screenId, String screenDetail) {
        LogBuilders.ScreenViewBuilder builder = new LogBuilders.ScreenViewBuilder();

        if (screenId != null) {
            builder.setScreenView(screenId);
        }
        return builder.build();
    }

    public static void initialize(Application application) {
        if (application != null) {
            SamsungAnalytics.setConfiguration(application,
                    new Configuration()
                            .setTrackingId(SamsungAnalyticsUtil.TRACKING_ID)
                            .setVersion(SamsungAnalyticsUtil.VERSION)
                            .enableAutoDeviceId());
            isInitialized = true;
            PhLog.d(TAG, "initializing");
        }
    }

    public static void sendScreenEventLog(String screenId, String eventId) {
        sendScreenEventLog(screenId, null, eventId, null, null);
    }

    public static void sendScreenEventLog(String screenId, String screenDetail, String eventId, String eventDetail) {
        sendScreenEventLog(screenId, screenDetail, eventId, eventDetail, null);
    }

    public static void sendScreenEventLog(String screenId, String screenDetail, String eventId, String eventDetail, Map<String, String> customDimen) {
        // The arguments are logged even when analytics is not initialized, and the method then
        // returns without sending anything.
        PhLog.d(TAG, "SA_Log - screenId:" + screenId + " eventId:" + eventId + " eventDetail:" + eventDetail + " customDimen:"
            + customDimen);

        if (!isInitialized) {
            return;
        }

        SamsungAnalytics.getInstance().sendLog(getScreenEventLogBuilder(screenId, screenDetail, eventId, eventDetail, customDimen));
    }
}
