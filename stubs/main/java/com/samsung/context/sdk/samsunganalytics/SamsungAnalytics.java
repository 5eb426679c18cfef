// Stands in for the analytics SDK's com.samsung.context.sdk.samsunganalytics.SamsungAnalytics:
// holds the configuration and "sends" each log by writing it to the log under the tag
// "SamsungAnalytics" (tracking id and fields), where a test can read what was sent.
package com.samsung.context.sdk.samsunganalytics;

import android.app.Application;
import android.util.Log;

import java.util.Map;
import java.util.TreeMap;

public class SamsungAnalytics {
    private static SamsungAnalytics sInstance;
    private final Configuration mConfiguration;

    private SamsungAnalytics(Configuration configuration) {
        mConfiguration = configuration;
    }

    public static synchronized void setConfiguration(Application application, Configuration configuration) {
        sInstance = new SamsungAnalytics(configuration);
    }

    public static synchronized SamsungAnalytics getInstance() {
        return sInstance;
    }

    public int sendLog(Map<String, String> log) {
        Log.i("SamsungAnalytics", "tid=" + mConfiguration.trackingId + " " + new TreeMap<>(log));
        return 0;
    }
}
