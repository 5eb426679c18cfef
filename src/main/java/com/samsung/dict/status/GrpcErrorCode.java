package com.samsung.dict.status;

import com.google.protobuf.Internal;

/**
 * Status of a failed connection test, numbered like gRPC status codes.
 * UNRECOGNIZED stands for a number sent by a newer peer that no constant names.
 */
public enum GrpcErrorCode implements Internal.EnumLite {
    /**
     * Only OK has a constant; forNumber gives null for every other code.
     */
    OK(0),
    UNRECOGNIZED(-1);

    private final int value;

    private GrpcErrorCode(int value) {
        this.value = value;
    }

    @Override // com.google.protobuf.Internal.EnumLite
    public int getNumber() {
        return this.value;
    }

    /**
     * Returns null, not UNRECOGNIZED, for a number no constant names.
     */
    public static GrpcErrorCode forNumber(int value) {
        switch (value) {
            case 0:
                return OK;
            default:
                return null;
        }
    }
}
