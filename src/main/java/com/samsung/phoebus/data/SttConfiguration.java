package com.samsung.phoebus.data;

import android.support.annotation.Nullable;

import java.util.Set;

/**
 * Per-session recognition settings handed to a recognizer at start. The field names reach the
 * language pack as JSON keys (through Gson), so they are kept plain.
 */
public class SttConfiguration {
    /**
     * Gson uses the field names as JSON keys, so renaming a field changes the key.
     */
    private final WakeupInfo wakeup;
    private final SttContext sttContext;
    private final Set<String> dictationMode;

    /**
     * The builder's references are kept as given. Later changes to the set show through here.
     */
    private SttConfiguration(Builder builder) {
        wakeup = builder.wakeup;
        sttContext = builder.sttContext;
        dictationMode = builder.dictationMode;
    }

    @Nullable
    public WakeupInfo getWakeup() {
        return wakeup;
    }

    @Nullable
    public SttContext getSttContext() {
        return sttContext;
    }

    @Nullable
    public Set<String> getDictationMode() {
        return dictationMode;
    }

    /**
     * A default configuration leaves every part unset (null).
     */
    public static class Builder {
        /**
         * Every part stays null unless set before build.
         */
        private WakeupInfo wakeup;
        private SttContext sttContext;
        private Set<String> dictationMode;

        public SttConfiguration build() {
            return new SttConfiguration(this);
        }
    }
}
