/*
 * Stores a byte stream in a fixed array that wraps, addressing each byte by its absolute offset
 * since the start. round counts completed wraps, so limit is capacity * round plus the array
 * position, and position is limit minus capacity, floored at zero. The readable window therefore
 * covers the last capacity bytes. put advances the window, the get methods copy bytes or
 * little-endian 16-bit samples, and slice gives a view with a fixed window.
 */
package com.samsung.phoebus.container;

import java.nio.Buffer;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.ShortBuffer;
import java.util.concurrent.atomic.AtomicInteger;

public class RingBuffer implements ByteReader {
    /**
     * Seeds the id given to each new buffer; slices reuse their parent's id.
     */
    private static final AtomicInteger mCounting = new AtomicInteger(722);
    private final ByteBuffer mBuffer;
    private final int mId;
    private long round = 0L;

    public RingBuffer(int capacity) {
        this(ByteBuffer.allocate(capacity));
    }

    private RingBuffer(ByteBuffer buffer) {
        this(buffer, 0L);
    }

    private RingBuffer(ByteBuffer buffer, long round) {
        this(buffer, round, mCounting.getAndIncrement());
    }

    private RingBuffer(ByteBuffer buffer, long round, int id) {
        mBuffer = buffer;
        this.round = round;
        mId = id;
    }

    public int capacity() {
        return mBuffer.capacity();
    }

    @Override
    public byte get(long pos) {
        // Example with capacity 10 after 25 writes: limit is 25 and position 15, so index 17 maps
        // to array slot 7.
        if (pos < position()) {
            throw new BufferUnderflowException();
        } else if (pos >= limit()) {
            throw new IndexOutOfBoundsException();
        }
        return mBuffer.get((int) (pos % mBuffer.capacity()));
    }

    @Override
    public int get(long pos, long size, ByteBuffer buffer) {
        // An available count above capacity means pos precedes the readable window; a negative one
        // means pos lies past the end.
        final long available = limit() - pos;
        if (available > mBuffer.capacity()) {
            throw new BufferUnderflowException();
        } else if (available < 0L) {
            throw new BufferOverflowException();
        }

        // The copy is bounded by destination space, readable bytes and the requested size.
        final long fillSize = Math.min(Math.min(buffer.remaining(), available), size);

        final long start = pos % mBuffer.capacity();
        final long origin = buffer.position();
        long end = start + fillSize;
        if (end < mBuffer.capacity()) {
            buffer.put(mBuffer.array(), (int) start, (int) fillSize);
        } else {
            // The run crosses the array end, so it is copied in two pieces, the tail first and
            // then the start.
            buffer.put(mBuffer.array(), (int) start, (int) (mBuffer.capacity() - start));

            buffer.put(mBuffer.array(), 0, (int) (end - mBuffer.capacity()));
        }
        return (int) (buffer.position() - origin);
    }

    @Override
    public int get(long pos, long size, ShortBuffer buffer) {
        if (pos < position()) {
            throw new BufferUnderflowException();
        }

        final long available = limit() - pos;

        // Counts samples, so the bytes available are halved to whole samples.
        final long fillSize = Math.min(Math.min(buffer.remaining(), available / 2), size);

        int i = 0;
        for (; i < fillSize; i++) {
            // Sample i comes from bytes pos + 2i and pos + 2i + 1, and get bounds-checks each
            // byte.
            final long index = pos + i * 2L;
            // little-endian: low byte first, high byte second
            final short item = (short) (((get(index + 1) & 0xFF) << 8) | (get(index) & 0xFF));
            buffer.put(item);
        }

        return i;
    }

    @Override
    public int id() {
        return mId;
    }

    @Override
    public long limit() {
        return (mBuffer.capacity() * round + mBuffer.position());
    }

    @Override
    public long position() {
        return Math.max(limit() - mBuffer.capacity(), 0L);
    }

    public void put(byte b) {
        // When the array is full, the write wraps to slot 0 and round grows, so limit keeps
        // rising.
        if (!mBuffer.hasRemaining()) {
            ((Buffer) mBuffer).position(0);
            ++round;
        }
        mBuffer.put(b);
    }

    public void put(ByteBuffer buffer) {
        // Data that would pass the array end is written byte by byte so each wrap is counted;
        // otherwise one bulk copy suffices.
        if (mBuffer.remaining() < buffer.remaining()) {
            while (buffer.hasRemaining()) {
                put(buffer.get());
            }
        } else {
            mBuffer.put(buffer);
        }
    }

    @Override
    public ByteReader slice(long pos, long lim) {
        if (pos < position()) {
            throw new BufferUnderflowException();
        }
        // The view shares the backing array and id, but its position and limit stay fixed at pos
        // and lim while the parent keeps writing.
        return new RingBuffer(mBuffer, round, id()) {
            @Override
            public long limit() {
                return lim;
            }

            @Override
            public long position() {
                return pos;
            }
        };
    }

    @Override
    public String toString() {
        return getClass().getName() + "[pos=" + position() + " lim=" + limit() + " cap=" + capacity() + "] inner::" +
                (mBuffer.hasArray() ? mBuffer.toString() : mBuffer.toString() + "\n==>> NO ARRAY");
    }
}
