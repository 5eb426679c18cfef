/*
 * Parses the fixed 44-byte canonical RIFF/WAVE header at the start of a byte array and exposes the
 * sample rate, the data size and a sample count derived from them. Parsing runs once in the
 * constructor. If any tag fails to match, the remaining fields keep their defaults and
 * hasWaveHeader stays false. getChannelBufferSize maps the parsed channel count to a fixed size.
 */
package com.samsung.android.svoiceime.tone;

import com.samsung.android.svoiceime.PhLog;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

class WaveHeader {
    private static final String TAG = "WaveHeader";

    /**
     * Set only after all three tags (RIFF, WAVEfmt and data) have matched.
     */
    private boolean mWaveHeader = false;
    private int mDataSize;
    private int mSampleRate;
    private int mChannels;
    /**
     * Defaults to 2 so that getSampleCount has a nonzero divisor when parsing stops before the
     * block-align field is read.
     */
    private int mBitsPerSampleAndChannels = 2;

    WaveHeader(byte[] buffer) {
        parse(buffer);
    }

    private void parse(byte[] buffer) {
        // Buffers of 44 bytes or fewer are rejected, so the header must be followed by at least
        // one more byte.
        if (buffer == null || buffer.length <= 44) {
            return;
        }

        ByteBuffer byteBuff = ByteBuffer.wrap(buffer, 0, 44);
        // WAV numeric fields are little-endian, so this also applies to the 16-bit getChar reads
        // below.
        byteBuff.order(ByteOrder.LITTLE_ENDIAN);
        char ch, ch2, ch3, ch4, ch5, ch6, ch7, ch8;

        // RIFF  
        ch = (char) byteBuff.get();
        ch2 = (char) byteBuff.get();
        ch3 = (char) byteBuff.get();
        ch4 = (char) byteBuff.get();
        if (ch != 'R' || ch2 != 'I' || ch3 != 'F' || ch4 != 'F') {
            return;
        }

        ((Buffer) byteBuff).position(8);
        // WAVE fmt
        ch = (char) byteBuff.get();
        ch2 = (char) byteBuff.get();
        ch3 = (char) byteBuff.get();
        ch4 = (char) byteBuff.get();
        ch5 = (char) byteBuff.get();
        ch6 = (char) byteBuff.get();
        ch7 = (char) byteBuff.get();
        ch8 = (char) byteBuff.get();
        if (ch != 'W' || ch2 != 'A' || ch3 != 'V' || ch4 != 'E' || ch5 != 'f' || ch6 != 'm' || ch7 != 't' || ch8 != ' ') {
            return;
        }

        // The fmt chunk size is only logged and is not used to skip ahead, so the layout is
        // assumed to be the 16-byte PCM fmt chunk with the data tag at offset 36.
        int remainLength = byteBuff.getInt();
        PhLog.d(TAG, "remain length: " + remainLength);
        // Audio format code, where 1 means PCM; other codes are logged and parsing still
        // continues.
        ch = byteBuff.getChar();
        if (ch == 1) {
            PhLog.d(TAG, " GOT 1 : PCM ");
        }
        // getChar reads an unsigned 16-bit value, so the channel count is in the range 0 to 65535.
        mChannels = byteBuff.getChar(); // channel counts
        PhLog.d(TAG, " Channels : " + mChannels);

        mSampleRate = byteBuff.getInt();
        PhLog.d(TAG, " SampleRate : " + mSampleRate);

        // Byte rate, for example 44100 × 16 × 2 / 8 = 176400; it is only logged.
        int sampleXbitsXchanels = byteBuff.getInt(); //sample*bits*channel/8 
        PhLog.d(TAG, " sample*bits*channel/8 :" + sampleXbitsXchanels);

        // Block align, the bytes per frame, for example 16 bits × 2 channels / 8 = 4.
        mBitsPerSampleAndChannels = byteBuff.getChar(); //bits*channel/8
        PhLog.d(TAG, " BitsPerSample*Channels/8 : " + mBitsPerSampleAndChannels);

        int bits = byteBuff.getChar(); //bits
        PhLog.d(TAG, " Bits per sample : " + bits);


        // Get data
        ch = (char) byteBuff.get();
        ch2 = (char) byteBuff.get();
        ch3 = (char) byteBuff.get();
        ch4 = (char) byteBuff.get();
        if (ch != 'd' || ch2 != 'a' || ch3 != 't' || ch4 != 'a') {
            return;
        }

        PhLog.d(TAG, " GOT data  ");
        // Data chunk size at offset 40; sample count and getSize are based on this value.
        mDataSize = byteBuff.getInt();   // SIZE
        PhLog.d(TAG, "SIZE: " + mDataSize);

        mWaveHeader = true;

        return;
    }

    /**
     * Channel counts 1 to 6 map to fixed sizes, for example 2 channels give 12. Any other count
     * gives 1, including 0 from a header that failed to parse.
     */
    int getChannelBufferSize() {
        int bufferSize = 1;

        if (mChannels == 1) {
            bufferSize = 4;
        } else if (mChannels == 2) {
            bufferSize = 12;
        } else if (mChannels == 3) {
            bufferSize = 28;
        } else if (mChannels == 4) {
            bufferSize = 204;
        } else if (mChannels == 5)
        {
            bufferSize = 252;
        } else if (mChannels == 6)
        {
            bufferSize = 252;
        }

        return bufferSize;
    }

    /**
     * Always 44, the length parse reads, even when hasWaveHeader is false.
     */
    int getHeaderSize() {
        return 44;
    }

    int getSampleRate() {
        return mSampleRate;
    }

    /**
     * Frames in the data chunk, for example 88200 bytes / 4 = 22050. Integer division drops a
     * trailing partial frame.
     */
    int getSampleCount() {
        return mDataSize / mBitsPerSampleAndChannels;
    }

    boolean hasWaveHeader() {
        return mWaveHeader;
    }

    public int getSize() {
        return mDataSize;
    }

}
