/*
 * Functional interface for a sink that takes a byte range tagged with an int type and returns an
 * int. The default overload sends a whole array as offset 0 and length buffer.length.
 */
package com.samsung.phoebus.pipe;

import android.support.annotation.NonNull;

@FunctionalInterface
public interface ByteWriteInterceptor {

    int write(@NonNull byte[] buffer, int offset, int count, int type);

    default int write(@NonNull byte[] buffer, int type) {
        return write(buffer, 0, buffer.length, type);
    }
}
