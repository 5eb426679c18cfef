package com.samsung.android.svoiceime.aws;

/**
 * JSON answer of the upload API: a result code and its message.
 */
public class RetrofitResponse {
    /**
     * Gson fills these fields from the JSON keys "code" and "message". Nothing here sets them.
     */
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
