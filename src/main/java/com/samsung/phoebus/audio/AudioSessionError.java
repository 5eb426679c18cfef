/*
 * Error kinds a session reports through getError; only NO_ERROR exists.
 */
package com.samsung.phoebus.audio;

public enum AudioSessionError {
    NO_ERROR
}
