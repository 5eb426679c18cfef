/*
 * Read-only view of an Asr2Response: its oneof case and the six event types it can hold, from
 * AsrReady through AsrFinished.
 */
package com.samsung.dict.asr2;

import com.google.protobuf.MessageLiteOrBuilder;

public interface Asr2ResponseOrBuilder extends MessageLiteOrBuilder {

    Asr2Response.TypeCase getTypeCase();

    AsrReady getAsrReady();

    TranscriptionResult getTranscriptionResult();

    VoiceRecognitionInvalid getVoiceRecognitionInvalid();

    VoiceEnrollmentResult getVoiceEnrollmentResult();

    VoiceModelDeletedResult getVoiceModelDeletedResult();

    AsrFinished getAsrFinished();
}
