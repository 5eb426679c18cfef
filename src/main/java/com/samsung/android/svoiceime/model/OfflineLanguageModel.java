/*
 * Holds one offline dictation language entry as four immutable strings; even the enabled and
 * update-needed flags are kept as text rather than booleans, so callers compare string values
 * themselves.
 */
package com.samsung.android.svoiceime.model;

public class OfflineLanguageModel {

    private final String language;
    private final String enabled;
    private final String packageName;
    private final String updateNeeded;

    public OfflineLanguageModel(String language, String enabled, String packageName, String updateNeeded) {
        this.language = language;
        this.enabled = enabled;
        this.packageName = packageName;
        this.updateNeeded = updateNeeded;
    }

    public String getEnabled() {
        return enabled;
    }

    public String getLanguage() {
        return language;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getUpdateNeeded() {
        return updateNeeded;
    }

    @SuppressWarnings("StringBufferReplaceableByString")
    @Override
    public String toString() {
        // Builds a one-line dump of all four fields, then appends a newline and a dashed rule so
        // that entries logged one after another appear as separate blocks; a null field prints as
        // "null".
        StringBuilder StringBuilder = new StringBuilder();
        StringBuilder.append("OfflineLanguageModel{");
        StringBuilder.append("language='").append(language).append('\'');
        StringBuilder.append(", enabled='").append(enabled).append('\'');
        StringBuilder.append(", packageName='").append(packageName).append('\'');
        StringBuilder.append(", updateNeeded='").append(updateNeeded).append('\'');
        StringBuilder.append('}');
        StringBuilder.append("\n--------------------------");
        return StringBuilder.toString();
    }
}
