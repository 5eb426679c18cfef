package com.samsung.phoebus.audio;

import java.util.function.Predicate;

/**
 * Where a session's audio comes from.
 */
public enum AudioSrc {
    /**
     * All three sources share the one filter below, which keeps every chunk.
     */
    WAKEUP,
    BUILTIN_MIC,
    AUTO;

    /**
     * Which chunks may start a session's storage; no source drops leading chunks, so every chunk
     * passes.
     */
    public Predicate<? super AudioChunk> getExcludeFilter() {
        return chunk -> true;
    }
}
