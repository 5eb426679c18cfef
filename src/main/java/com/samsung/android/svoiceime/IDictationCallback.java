/*
 * Lets dictation code ask its owner to close dictation mode.
 */
package com.samsung.android.svoiceime;

public interface IDictationCallback {
    void closeDictationMode();
}
