/*
 * Reads bytes by absolute long positions within a readable window from position() to limit(),
 * copying into buffers or slicing sub-windows.
 */
package com.samsung.phoebus.container;

import java.nio.ByteBuffer;
import java.nio.ShortBuffer;

public interface ByteReader {
    byte get(long index);

    int get(long index, long size, ByteBuffer buffer);

    int get(long index, long size, ShortBuffer buffer);

    default int id() {
        return 0;
    }

    long limit();

    long position();

    ByteReader slice(long pos, long lim);
}
