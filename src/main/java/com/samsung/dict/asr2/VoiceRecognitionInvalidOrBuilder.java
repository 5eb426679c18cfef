/*
 * Read view of VoiceRecognitionInvalid; it declares no accessors because the message has no
 * fields.
 */
package com.samsung.dict.asr2;

public interface VoiceRecognitionInvalidOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
}
