/*
 * Read access to a voice-model deletion result: an optional status and whether deletion happened.
 */
package com.samsung.dict.asr2;

import com.google.protobuf.MessageLiteOrBuilder;

public interface VoiceModelDeletedResultOrBuilder extends MessageLiteOrBuilder {

    boolean hasAsrResultStatus();

    AsrResultStatus getAsrResultStatus();

    boolean getDeleted();
}
