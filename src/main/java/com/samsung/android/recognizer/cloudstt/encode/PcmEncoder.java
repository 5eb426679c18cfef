package com.samsung.android.recognizer.cloudstt.encode;

import com.samsung.phoebus.utils.audio.AudioUtils;

/**
 * LINEAR16: the samples go out as raw 16-bit PCM in native order; nothing to set up or release.
 */
public class PcmEncoder implements IEncoder {

    @Override
    public byte[] encode(short[] buffer) {
        // Each sample becomes two bytes, so 160 samples give 320 bytes.
        return AudioUtils.toBytes(buffer);
    }

    @Override
    public void init() {
    }

    @Override
    public void release() {
    }
}
