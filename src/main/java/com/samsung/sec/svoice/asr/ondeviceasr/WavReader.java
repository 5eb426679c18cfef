/*
 * Reads a whole WAV stream into memory, checks the RIFF/WAVE header, then walks the sub-chunks in
 * order. The fmt chunk must declare PCM (format 1) and supplies the channel count, unknown chunks
 * are skipped, and the first data chunk's bytes replace the buffer. The fmt chunk must come before
 * the data chunk, and reading stops at that data chunk.
 */
package com.samsung.sec.svoice.asr.ondeviceasr;

import com.samsung.phoebus.utils.FileUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

public class WavReader {
    /**
     * Starts as the whole stream, then holds only the data chunk's sample bytes; if no data chunk
     * is found it keeps the full file.
     */
    byte[] data;
    int CHUNK_ID_RIFF = 0x46464952; // "RIFF"가 리틀 엔디안으로 변환된 값
    int CHUNK_FMT_RIFF = 0x45564157; // "WAVE"가 리틀 엔디안으로 변환된 값
    int CHUNK_ID_FMT = 0x20746d66; // "fmt "가 리틀 엔디안으로 변환된 값
    int CHUNK_ID_DATA = 0x61746164; // "data"가 리틀 엔디안으로 변환된 값

    WavReader(InputStream inputStream) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (!FileUtil.copyFile(inputStream, out)) {
            throw new IOException("wave stream not read");
        }
        data = out.toByteArray();

        // Little-endian order makes each getInt match the tag constants and the size fields as WAV
        // stores them.
        ByteBuffer dataBuffer = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        int chunkID = dataBuffer.getInt();          // RIFF
        int chunkSize = dataBuffer.getInt();        // RIFF CHUNK SIZE
        int chunkFmt = dataBuffer.getInt();         // WAVE

        if(chunkID != CHUNK_ID_RIFF)
            throw new Exception("error in riff chunk: ${chunkId.toHex()}");

        if(chunkFmt != CHUNK_FMT_RIFF)
            throw new Exception("error in riff type: ${chunkFmt.toHex()}");

        short channels = 0;
        while (dataBuffer.hasRemaining()) {
            int subChunkID = dataBuffer.getInt();
            int subChunkSize = dataBuffer.getInt();

            if(subChunkID == CHUNK_ID_FMT) {            // FMT
                short comp = dataBuffer.getShort();
                if(comp!=1) throw new Exception("compress error: $comp");

                channels = dataBuffer.getShort();        // channel
                dataBuffer.getInt();        // sample rate
                dataBuffer.getShort();

                // chunk size minus the bytes read above: comp(2) - ch(2) - sample rate(4) - 2
                int pos = dataBuffer.position() + subChunkSize - 2 - 2 - 4 - 2;
                // Ten bytes were consumed, so a 16-byte fmt chunk skips 6 more and lands on the
                // next chunk header.
                dataBuffer.position(pos);

            } else if(subChunkID == CHUNK_ID_DATA) {    // DATA
                // Rejects a data chunk seen before fmt, or a fmt chunk that declared zero
                // channels.
                if (channels == 0) throw new Exception("format not found");
                int pos = dataBuffer.position();

                // Clamps to the bytes actually present: a declared size of 1000 with 600 bytes
                // left keeps 600.
                int rem = Math.min(subChunkSize, dataBuffer.remaining());
                data = Arrays.copyOfRange(data, pos, pos + rem);
                break;
            } else {
                // 이외 사용 안하는 chunk 들
                if (subChunkSize <= 0) continue;
                int pos = dataBuffer.position() + subChunkSize;
                if(pos > data.length) {
                    throw new Exception("invalid chunk data: $pos, $chunkSize, ${data.size}");
                }
                dataBuffer.position(pos);
            }
        }
    }
}
