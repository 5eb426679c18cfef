package com.samsung.dict.asr2;

/**
 * Empty view shared by AsrFinished and its builder.
 */
public interface AsrFinishedOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
}
