package com.samsung.phoebus.audio.output;

import android.media.AudioFormat;
import android.support.annotation.NonNull;

import com.samsung.phoebus.pipe.ByteWriteInterceptor;
import com.samsung.phoebus.pipe.DecoratorChain;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.function.BiConsumer;

/**
 * Parser of codec 0: a byte stream that opens with a RIFF/WAVE header. The header is taken off
 * and read: its format goes to the callback (with this chain, so it can link more decorators),
 * and every payload byte after it is written on to the given interceptor. A stream that does not
 * open with RIFF passes unchanged.
 */
class JaguarParser extends DecoratorChain {
    private final BiConsumer<AudioFormat, DecoratorChain> mOnFormat;
    private final ByteWriteInterceptor mOut;
    private ByteArrayOutputStream mHeader = new ByteArrayOutputStream();

    JaguarParser(BiConsumer<AudioFormat, DecoratorChain> onFormat, ByteWriteInterceptor out) {
        mOnFormat = onFormat;
        mOut = out;
    }

    @Override
    public int write(@NonNull byte[] buffer, int offset, int count, int type) {
        if (mHeader == null) {
            return mOut.write(buffer, offset, count, type);
        }
        // Bytes are gathered across as many writes as it takes to reach the data chunk.
        mHeader.write(buffer, offset, count);
        ByteBuffer head = ByteBuffer.wrap(mHeader.toByteArray()).order(ByteOrder.LITTLE_ENDIAN);
        // The first four bytes decide. For anything but RIFF, every gathered byte is written out
        // as is, and later writes pass straight through.
        if (head.remaining() >= 4 && head.getInt(0) != 0x46464952) { // not "RIFF"
            mHeader = null;
            return mOut.write(head.array(), 0, head.limit(), type);
        }
        AudioFormat.Builder format = new AudioFormat.Builder();
        // Chunks after "RIFF" size "WAVE": id, size, body; the payload starts after "data".
        for (int pos = 12; pos + 8 <= head.limit(); pos += 8 + head.getInt(pos + 4)) {
            int id = head.getInt(pos);
            // fmt fields sit at these offsets: format tag +8, channels +10, rate +12, bits +22.
            // Tag 3 is IEEE float.
            if (id == 0x20746d66 && pos + 8 + 16 <= head.limit()) { // "fmt "
                int channels = head.getShort(pos + 10), bits = head.getShort(pos + 22);
                format.setSampleRate(head.getInt(pos + 12))
                        .setChannelMask(channels == 2 ? AudioFormat.CHANNEL_OUT_STEREO : AudioFormat.CHANNEL_OUT_MONO)
                        .setEncoding(head.getShort(pos + 8) == 3 ? AudioFormat.ENCODING_PCM_FLOAT
                                : bits == 8 ? AudioFormat.ENCODING_PCM_8BIT : AudioFormat.ENCODING_PCM_16BIT);
            } else if (id == 0x61746164) { // "data"
                // Parsing is over, so later writes go straight to the output. The callback gets
                // this chain to link more decorators.
                mHeader = null;
                mOnFormat.accept(format.build(), this);
                int start = pos + 8;
                // Payload bytes that arrived in the same write as the header are written on now.
                return start < head.limit() ? mOut.write(head.array(), start, head.limit() - start, type) : 0;
            }
        }
        // The header is incomplete, so nothing is written yet. The bytes wait for the next write.
        return 0;
    }
}
