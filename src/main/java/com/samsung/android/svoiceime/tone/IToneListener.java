/*
 * Callbacks for a tone starting and stopping, keyed by export type.
 */
package com.samsung.android.svoiceime.tone;

public interface IToneListener {

    void onStarted(int toneExportType);

    void onStopped(int toneExportType);


}
