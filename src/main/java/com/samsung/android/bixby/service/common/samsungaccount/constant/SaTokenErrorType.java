/*
 * Turns an error code string from the account service into an enum value that carries a negative
 * integer code. RESULT_ERROR holds Contract.ResultCode.ERROR and every other constant is derived
 * from it by a fixed offset. The convert method is the only entry point from strings, and it never
 * fails: anything it does not recognise becomes SA_ERROR_INTERNAL_ERROR.
 */
package com.samsung.android.bixby.service.common.samsungaccount.constant;

import android.support.annotation.NonNull;

/**
 * Error type for Samsung Account API.
 */
public enum SaTokenErrorType {
    RESULT_ERROR(Contract.ResultCode.ERROR),
    /**
     * RESULT_ERROR is already built when this initializer runs, so its code can be read here; with
     * the base at -1000 this gives -1001, and the explicit offsets keep each code fixed even if
     * constants are reordered.
     */
    SA_ERROR_LOGIN_REQUIRED(RESULT_ERROR.getCode() - 1),
    SA_ERROR_UPDATE_REQUIRED(RESULT_ERROR.getCode() - 2),
    SA_ERROR_MANDATORY_INFO_MISSED(RESULT_ERROR.getCode() - 3),
    SA_ERROR_NETWORK_ERROR(RESULT_ERROR.getCode() - 4),
    SA_ERROR_INTERNAL_ERROR(RESULT_ERROR.getCode() - 5),
    SA_ERROR_PASSWORD_INCORRECT(RESULT_ERROR.getCode() - 6),
    SA_ERROR_PASSWORD_LENGTH_INCORRECT(RESULT_ERROR.getCode() - 7),
    SA_ERROR_SESSION_EXPIRED(RESULT_ERROR.getCode() - 8),
    SA_ERROR_SIGNATURE_NOT_REGISTER(RESULT_ERROR.getCode() - 9);

    private final int mCode;
    SaTokenErrorType(int code) {
        mCode = code;
    }

    public int getCode() {
        return mCode;
    }

    /**
     * Checks run in order with case-insensitive matching, so "sac_0102" also yields
     * SA_ERROR_LOGIN_REQUIRED. Unlisted codes such as SAC_0206, and an empty string, fall through
     * to SA_ERROR_INTERNAL_ERROR. A null argument matches nothing because String.equalsIgnoreCase
     * returns false for null. RESULT_ERROR itself is never returned.
     */
    public static SaTokenErrorType convert(@NonNull String errorCode) {
        if (Contract.ResultErrorCode.SAC_0102.equalsIgnoreCase(errorCode)) {
            return SA_ERROR_LOGIN_REQUIRED;
        }
        if (Contract.ResultErrorCode.SAC_0203.equalsIgnoreCase(errorCode)) {
            return SA_ERROR_UPDATE_REQUIRED;
        }
        if (Contract.ResultErrorCode.SAC_0204.equalsIgnoreCase(errorCode)) {
            return SA_ERROR_MANDATORY_INFO_MISSED;
        }
        if (Contract.ResultErrorCode.SAC_0205.equalsIgnoreCase(errorCode)) {
            return SA_ERROR_SIGNATURE_NOT_REGISTER;
        }
        if (Contract.ResultErrorCode.SAC_0207.equalsIgnoreCase(errorCode)) {
            return SA_ERROR_PASSWORD_INCORRECT;
        }
        if (Contract.ResultErrorCode.SAC_0301.equalsIgnoreCase(errorCode)) {
            return SA_ERROR_NETWORK_ERROR;
        }
        // Three distinct server codes collapse into the same internal error value.
        if (Contract.ResultErrorCode.SAC_0302.equalsIgnoreCase(errorCode)
                || Contract.ResultErrorCode.SAC_0401.equalsIgnoreCase(errorCode)
                || Contract.ResultErrorCode.SAC_0501.equalsIgnoreCase(errorCode)) {
            return SA_ERROR_INTERNAL_ERROR;
        }
        if (Contract.ResultErrorCode.SAC_0402.equalsIgnoreCase(errorCode)) {
            return SA_ERROR_SESSION_EXPIRED;
        }
        if (Contract.ResultErrorCode.USR_1312.equalsIgnoreCase(errorCode)) {
            return SA_ERROR_PASSWORD_LENGTH_INCORRECT;
        }
        return SA_ERROR_INTERNAL_ERROR;
    }
}
