/*
 * Wraps a file of raw PCM samples in a WAV container. rawToWave derives the bit width from the
 * encoding and the channel count from the channel mask. It writes the standard 44-byte RIFF header
 * with those values and the raw file's length, appends the raw bytes read in full by
 * fullyReadFileToBytes, then deletes the raw file. Header numbers go out little-endian through
 * writeInt and writeShort, and the four-letter tags through writeString.
 */
package com.samsung.phoebus.utils.audio;

import android.media.AudioFormat;

import com.samsung.phoebus.utils.PhLog;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class Pcm2WavConverter {

    public static void rawToWave(File rawFile, File waveFile, int channelConfig, int sampleRate, int encoding) throws IOException {
        PhLog.d("Pcm2WavConverter", "rawToWave::channelConfig:" + channelConfig +", sampleRate:" + sampleRate + ", format:" + encoding);
        DataOutputStream output = null;
        try {
            int fileLength = (int)rawFile.length();
            int bitPerSample = getBitPerSample(encoding);
            int bytePerSample = bitPerSample/8;
            int channelCnt = getChannelCount(channelConfig);
            PhLog.d("Pcm2WavConverter", "rawToWave::bitPerSample:" + bitPerSample + ", bytePerSample:" + bytePerSample + ", channelCnt:" + channelCnt);

            output = new DataOutputStream(new FileOutputStream(waveFile));
            // WAVE file 정보 설정 위한 header 쓰기
            writeString(output, "RIFF"); // chunk id
            // The chunk size counts everything after this field, which is the 36 remaining header
            // bytes plus the data. So 32000 bytes of PCM give 32036.
            writeInt(output, 36 + fileLength); // chunk size
            writeString(output, "WAVE"); // format
            writeString(output, "fmt "); // subchunk 1 id
            writeInt(output, 16); // subchunk 1 size
            writeShort(output, (short) 1); // audio format (1 = PCM)
            writeShort(output, (short) channelCnt); // number of channels
            writeInt(output, sampleRate); // sample rate
            // For 16-bit mono at 16000 Hz this is 16000 * 2 * 1 = 32000 bytes per second, with a
            // block align of 2.
            writeInt(output, sampleRate * bytePerSample * channelCnt); // byte rate
            writeShort(output, (short) (bytePerSample * channelCnt)); // block align
            writeShort(output, (short) bitPerSample); // bits per sample
            writeString(output, "data"); // subchunk 2 id
            writeInt(output, fileLength); // subchunk 2 size
            // Audio data
            output.write(fullyReadFileToBytes(rawFile));
            // Reached only when the header and data were written without an exception. On failure
            // the raw file is left in place.
            rawFile.delete();
        } catch (Exception e) {
            // Exceptions from the writing are logged and not rethrown, so callers see an
            // IOException only if close() fails.
            PhLog.e("Pcm2WavConverter", e.getMessage());
        } finally {
            if (output != null) {
                output.close();
            }
        }
    }

    private static byte[] fullyReadFileToBytes(File f) throws IOException {
        int size = (int) f.length();
        byte bytes[] = new byte[size];
        byte tmpBuff[] = new byte[size];
        try (FileInputStream fis = new FileInputStream(f);) {
            // One read() may return fewer bytes than asked for. The rest is then read in further
            // passes into tmpBuff and copied to the right offset.
            int read = fis.read(bytes, 0, size);
            if (read < size) {
                int remain = size - read;
                while (remain > 0) {
                    read = fis.read(tmpBuff, 0, remain);
                    // size - remain is the offset of the next unfilled byte. For size 100 and a
                    // first read of 60, remain is 40 and the copy goes to offset 60.
                    System.arraycopy(tmpBuff, 0, bytes, size - remain, read);
                    remain -= read;
                }
            }
        }

        return bytes;
    }

    public static int getBitPerSample(int format) {
        // Any encoding other than the two cases keeps the default of 16 bits.
        int value = 16;
        switch (format) {
            case AudioFormat.ENCODING_PCM_16BIT:
                value = 16;
                break;
            case AudioFormat.ENCODING_PCM_8BIT:
                value = 8;
                break;
        }
        return value;
    }

    // channel mask -> number of channels, 1 for any other mask
    public static int getChannelCount(int channelConfig) {
        int channelCnt = 1;
        switch (channelConfig) {
            case 12:
                channelCnt = 2;
                break;
            case 28:
                channelCnt = 3;
                break;
            case 204:
                channelCnt = 4;
                break;
            case 220:
                channelCnt = 5;
                break;
            case 252:
                channelCnt = 6;
                break;
            case 1276:
                channelCnt = 7;
                break;
            case 6396:
                channelCnt = 8;
                break;
        }
        return channelCnt;
    }

    private static void writeInt(final DataOutputStream output, final int value) throws IOException {
        // DataOutputStream.write(int) keeps only the low 8 bits, so the four shifts emit the value
        // low byte first: 0x12345678 becomes 78 56 34 12.
        output.write(value >> 0);
        output.write(value >> 8);
        output.write(value >> 16);
        output.write(value >> 24);
    }

    private static void writeShort(final DataOutputStream output, final short value) throws IOException {
        output.write(value >> 0);
        // Same little-endian order for two bytes, so 16 becomes 10 00 in hex.
        output.write(value >> 8);
    }

    private static void writeString(final DataOutputStream output, final String value) throws IOException {
        for (int i = 0; i < value.length(); i++) {
            // Writes the low byte of each char, which holds the whole character for ASCII tags
            // such as "RIFF" and "fmt ".
            output.write(value.charAt(i));
        }
    }
}
