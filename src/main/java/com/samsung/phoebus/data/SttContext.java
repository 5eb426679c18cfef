package com.samsung.phoebus.data;

/**
 * Context of the current recognition session, e.g. whether extended (rejection) post-processing
 * is asked for.
 */
public class SttContext {
    /**
     * Defaults to false. The field name is its JSON key.
     */
    private boolean enabledExtendedProcessing;

    public boolean isEnabledExtendedProcessing() {
        return enabledExtendedProcessing;
    }
}
