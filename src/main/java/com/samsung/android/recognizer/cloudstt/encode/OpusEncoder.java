/*
 * Encodes 16-bit PCM buffers to Opus at a fixed 16000 rate through PipeOpusEncoder. init must run
 * before encode; release destroys any encoder present and can be called repeatedly.
 */
package com.samsung.android.recognizer.cloudstt.encode;

import com.samsung.phoebus.audio.pipe.PipeOpusEncoder;

import java.util.Optional;

public class OpusEncoder implements IEncoder {

    private PipeOpusEncoder.OpusEncoder mEncoder;

    @Override
    public byte[] encode(short[] buffer) {
        return mEncoder.encodeBuffer(buffer, 16000);
    }

    @Override
    public void init() {
        mEncoder = new PipeOpusEncoder.OpusEncoder();
        mEncoder.initEncoder(16000);
    }

    @Override
    public void release() {
        Optional.ofNullable(mEncoder).ifPresent(PipeOpusEncoder.OpusEncoder::destroyEncoder);
        mEncoder = null;
    }

}
