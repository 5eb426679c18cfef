/*
 * Error codes for recognition, each carrying a settable message that starts as "NOT_SET".
 */
package com.samsung.phoebus.recognizer;

public enum SttErrorCode {
    NOT_SET,
    NONE,
    UNHANDLED_ERROR,
    INTERNAL,
    FAILED,
    TIMEOUT,
    BUSY,
    NOT_INITIALIZED,
    NOT_STARTED,
    VALIDATION_FAILED,
    INCOMPATIBLE_RESOURCE,
    DECODER_LANGPACK_MISMATCHED,
    NO_LANGUAGE_PACKAGE_FOUND;

    /**
     * Enum constants are shared singletons, so a message set once is seen everywhere.
     */
    private String extra = "NOT_SET";

    public String getErrorMessage() {
        return extra;
    }

    public void setErrorMessage(String message) {
        extra = message;
    }
}
