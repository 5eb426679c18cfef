package com.samsung.dict.codec;

import com.google.protobuf.Internal;

/**
 * Encoding of the audio bytes in Asr2Request.AudioData: LINEAR16 is raw 16-bit little-endian
 * PCM, SAMSUNG_OPUS is what the client's Opus encoder makes of each chunk.
 * UNRECOGNIZED stands for a number sent by a newer peer that no constant names.
 */
public enum AudioCodec implements Internal.EnumLite {
    /**
     * Number 0 is the proto3 default, so an unset codec reads as UNSPECIFIED.
     */
    UNSPECIFIED(0),
    LINEAR16(1),
    SAMSUNG_OPUS(2),
    UNRECOGNIZED(-1);

    private final int value;

    private AudioCodec(int value) {
        this.value = value;
    }

    @Override // com.google.protobuf.Internal.EnumLite
    public int getNumber() {
        return this.value;
    }

    /**
     * Returns null, not UNRECOGNIZED, for a number no constant names.
     */
    public static AudioCodec forNumber(int value) {
        // Callers mapping a wire number must handle the null this gives for unknown numbers.
        switch (value) {
            case 0:
                return UNSPECIFIED;
            case 1:
                return LINEAR16;
            case 2:
                return SAMSUNG_OPUS;
            default:
                return null;
        }
    }
}
