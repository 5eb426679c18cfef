/*
 * Read view shared by the ASR-ready message and its builder; it declares no accessors.
 */
package com.samsung.dict.asr2;

public interface AsrReadyOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
}
