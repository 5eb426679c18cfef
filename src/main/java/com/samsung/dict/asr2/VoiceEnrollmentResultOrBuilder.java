/*
 * Read access to an enrollment result: an optional status, and a oneof whose set member, valid
 * utterance or enrollment finished, getTypeCase names.
 */
package com.samsung.dict.asr2;

import com.google.protobuf.MessageLiteOrBuilder;

public interface VoiceEnrollmentResultOrBuilder extends MessageLiteOrBuilder {

    boolean hasAsrResultStatus();

    AsrResultStatus getAsrResultStatus();

    VoiceEnrollmentResult.ValidUtterance getValidUtterance();

    VoiceEnrollmentResult.EnrollmentFinished getEnrollmentFinished();

    VoiceEnrollmentResult.TypeCase getTypeCase();
}
