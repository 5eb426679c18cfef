package com.samsung.phoebus.audio.generate;

import com.samsung.phoebus.audio.AudioChunk;

import java.util.function.Consumer;

/**
 * The pipe a recorder feeds: it is handed each recorded chunk, in order, and generates the
 * chunks its own readers see.
 */
public interface ChunkGenerator extends Consumer<AudioChunk> {
}
