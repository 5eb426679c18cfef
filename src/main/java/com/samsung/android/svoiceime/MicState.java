/*
 * Integer codes for the microphone states: error, idle, listening, processing and timeout.
 */
package com.samsung.android.svoiceime;

public class MicState {
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 1;
    public static final int STATE_LISTENING = 2;
    public static final int STATE_PROCESSING = 3;
    public static final int STATE_TIMEOUT = 14;
}
