/*
 * Stages of a recording session, reported by getState and the listener.
 */
package com.samsung.phoebus.audio;

public enum AudioSessionState {
    INIT,
    PREPARING,
    RECORDING,
    STOPPING,
    STOPPED,
    ERROR
}
