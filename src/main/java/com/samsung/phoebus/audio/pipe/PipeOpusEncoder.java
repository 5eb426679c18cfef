/*
 * Wraps the concentus Opus encoder for mono speech. Callers call initEncoder before encodeBuffer
 * and destroyEncoder at the end. Samples left between encodeBuffer calls wait in mPending, which
 * init and destroy empty.
 */
package com.samsung.phoebus.audio.pipe;

import com.samsung.phoebus.utils.PhLog;

import io.github.jaredmdobson.concentus.OpusApplication;
import io.github.jaredmdobson.concentus.OpusException;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

public class PipeOpusEncoder {

    /**
     * Mono 16-bit PCM to Opus (concentus), in 20 ms frames. encodeBuffer returns the packets of
     * the whole frames it has, each one preceded by its length as 2 bytes, big-endian; samples
     * short of a frame wait for the next call.
     */
    public static class OpusEncoder {

        private static final String TAG = "OpusEncoder";

        private io.github.jaredmdobson.concentus.OpusEncoder mEncoder;
        private short[] mPending = new short[0];

        public void initEncoder(int sampleRate) {
            try {
                mEncoder = new io.github.jaredmdobson.concentus.OpusEncoder(sampleRate, 1, OpusApplication.OPUS_APPLICATION_VOIP);
            } catch (OpusException e) {
                PhLog.e(TAG, "initEncoder " + sampleRate + " : " + e.getMessage());
            }
            mPending = new short[0];
        }

        public byte[] encodeBuffer(short[] buffer, int sampleRate) {
            // A 20 ms frame: 16000 Hz gives 320 samples.
            int frame = sampleRate / 50;
            // Samples left from the previous call come first, so frames span call boundaries.
            short[] pcm = Arrays.copyOf(mPending, mPending.length + buffer.length);
            System.arraycopy(buffer, 0, pcm, mPending.length, buffer.length);

            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // 1275 bytes is the largest packet Opus produces for one frame.
            byte[] packet = new byte[1275];
            int pos = 0;
            for (; pos + frame <= pcm.length; pos += frame) {
                try {
                    int len = mEncoder.encode(pcm, pos, frame, packet, 0, packet.length);
                    // The length goes out high byte first; write(int) keeps only the low 8 bits of
                    // each.
                    out.write(len >> 8);
                    out.write(len);
                    out.write(packet, 0, len);
                } catch (OpusException e) {
                    PhLog.e(TAG, "encodeBuffer : " + e.getMessage());
                }
            }
            // Keeps the tail that is short of a frame: 100 pending plus 600 new at 16000 Hz
            // encodes 640 and keeps 60.
            mPending = Arrays.copyOfRange(pcm, pos, pcm.length);
            return out.toByteArray();
        }

        public void destroyEncoder() {
            mEncoder = null;
            mPending = new short[0];
        }
    }
}
