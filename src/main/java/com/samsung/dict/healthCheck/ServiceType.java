package com.samsung.dict.healthCheck;

import com.google.protobuf.Internal;

/**
 * Backend service a connection test covers; ALL asks for every one.
 * UNRECOGNIZED stands for a number sent by a newer peer that no constant names.
 */
public enum ServiceType implements Internal.EnumLite {
    /**
     * ALL holds number 0, so a 0 on the wire, or an unset value, reads as ALL.
     */
    ALL(0),
    UNRECOGNIZED(-1);

    private final int value;

    private ServiceType(int value) {
        this.value = value;
    }

    @Override // com.google.protobuf.Internal.EnumLite
    public int getNumber() {
        return this.value;
    }

    /**
     * Returns null, not UNRECOGNIZED, for a number no constant names.
     */
    public static ServiceType forNumber(int value) {
        switch (value) {
            case 0:
                return ALL;
            default:
                return null;
        }
    }
}
