/*
 * Defines the GUI states INIT, LISTENING and PROCESSING as a nested enum.
 */
package com.samsung.android.svoiceime;

public class TaskGuiState {
    public enum GuiState {
        INIT,
        LISTENING,
        PROCESSING,
    }
}
