// Stands in for the analytics SDK's com.samsung.context.sdk.samsunganalytics.LogBuilders: builds
// the field map of an event log (t=ev, pn=screen, en=event, cd=dimension) or a screen-view log
// (t=pv, pn=screen).
package com.samsung.context.sdk.samsunganalytics;

import java.util.HashMap;
import java.util.Map;

public class LogBuilders {
    public static class EventBuilder {
        private final Map<String, String> mLog = new HashMap<>();

        public EventBuilder setScreenView(String screen) {
            mLog.put("pn", screen);
            return this;
        }

        public EventBuilder setEventName(String event) {
            mLog.put("en", event);
            return this;
        }

        public EventBuilder setDimension(Map<String, String> dimension) {
            mLog.put("cd", String.valueOf(dimension));
            return this;
        }

        public Map<String, String> build() {
            mLog.put("t", "ev");
            return mLog;
        }
    }

    public static class ScreenViewBuilder {
        private final Map<String, String> mLog = new HashMap<>();

        public ScreenViewBuilder setScreenView(String screen) {
            mLog.put("pn", screen);
            return this;
        }

        public Map<String, String> build() {
            mLog.put("t", "pv");
            return mLog;
        }
    }
}
