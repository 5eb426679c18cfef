/*
 * Carries the settings for one dictation start as a value that exposes only getters. The nested
 * Builder takes the callback and locale as required constructor arguments and gathers optional
 * values through chained setters. build then copies every field into a new instance.
 */
package com.samsung.android.svoiceime;

import java.util.List;

public class DictationParams {

    private IDictationCallback callback;
    private String bixbyLocale;
    private String dictationLocaleFromBixby;
    private String lastInputMethod;
    private String serviceId;
    private List<String> bixbyLocaleCodes;
    private List<String> bixbyLocaleNames;
    private boolean isPowerKey;
    private boolean isPCMSaved;

    /**
     * Unset fields keep Java defaults: null for the strings and lists and false for the flags.
     * serviceId is the exception and starts as an empty string. One builder can build several
     * instances, and they share the same list references.
     */
    public static class Builder {
        private IDictationCallback callback;
        private String bixbyLocale;
        private String dictationLocaleFromBixby;
        private List<String> bixbyLocaleCodes;
        private List<String> bixbyLocaleNames;
        private String lastInputMethod;
        private String serviceId = "";
        private boolean isPowerKey;
        private boolean isPCMSaved;

        public Builder(IDictationCallback callback, String bixbyLocale) {
            this.callback = callback;
            this.bixbyLocale = bixbyLocale;
        }

        public DictationParams build() {
            return new DictationParams(this);
        }

        public Builder setBixbyLocaleCodes(List<String> bixbyLocaleCodes) {
            this.bixbyLocaleCodes = bixbyLocaleCodes;
            return this;
        }

        public Builder setBixbyLocaleNames(List<String> bixbyLocaleNames) {
            this.bixbyLocaleNames = bixbyLocaleNames;
            return this;
        }

        public Builder setDictationLocaleFromBixby(String dictationLocaleFromBixby) {
            this.dictationLocaleFromBixby = dictationLocaleFromBixby;
            return this;
        }

        public Builder setLastInputMethod(String lastInputMethod) {
            this.lastInputMethod = lastInputMethod;
            return this;
        }

        public Builder setOpenByPowerKey(boolean isPowerKey) {
            this.isPowerKey = isPowerKey;
            return this;
        }

        public Builder setPCMSaveState(boolean isPCMSaved) {
            this.isPCMSaved = isPCMSaved;
            return this;
        }

        public Builder setServiceId(String serviceId) {
            this.serviceId = serviceId;
            return this;
        }
    }

    /**
     * Only references are copied, so the locale code and name lists are the very lists passed to
     * the builder; later changes to those lists show through the getters.
     */
    private DictationParams(Builder builder) {
        this.callback = builder.callback;
        this.bixbyLocale = builder.bixbyLocale;
        this.lastInputMethod = builder.lastInputMethod;
        this.dictationLocaleFromBixby = builder.dictationLocaleFromBixby;
        this.bixbyLocaleCodes = builder.bixbyLocaleCodes;
        this.bixbyLocaleNames = builder.bixbyLocaleNames;
        this.serviceId = builder.serviceId;
        this.isPowerKey = builder.isPowerKey;
        this.isPCMSaved = builder.isPCMSaved;
    }

    public String getBixbyLocale() {
        return bixbyLocale;
    }

    public List<String> getBixbyLocaleCodes() {
        return bixbyLocaleCodes;
    }

    public IDictationCallback getCallback() {
        return callback;
    }

    public String getDictationLocaleFromBixby() {
        return dictationLocaleFromBixby;
    }

    public String getLastInputMethod() {
        return lastInputMethod;
    }

    public String getServiceId() {
        return serviceId;
    }

    public boolean isOpenedByPowerKey() {
        return isPowerKey;
    }

    public boolean isPCMSave() {
        return isPCMSaved;
    }

    /**
     * Builds a multi-line summary of the locales and the last input method. String.format prints a
     * null field as the text null. The service id, the locale names and both flags are left out.
     * Each code is followed by one space, so [en-US, ko-KR] ends as "en-US ko-KR ".
     */
    @Override
    public String toString() {
        StringBuilder string = new StringBuilder();
        string.append(String.format("Bixby Locale : %s", bixbyLocale));
        string.append("\n");
        string.append(String.format("Last Input Method: %s", lastInputMethod));
        string.append("\n");
        string.append(String.format("Dictation locale from Bixby: %s", dictationLocaleFromBixby));
        string.append("\n");
        string.append("Bixby Locale Codes: ");
        // The list may be null when no locale codes were set, because it is only
        // assigned by setBixbyLocaleCodes.
        if (bixbyLocaleCodes != null) {
            bixbyLocaleCodes.stream().forEach(t -> string.append(t + " "));
        }
        return string.toString();
    }

}
