/*
 * Read access shared by a transcription result and its builder. It exposes the text in plain,
 * tokenized and animation-timing forms, each also as raw bytes, plus the invalid-wakeup and
 * completed flags. The optional formatted transcription should be checked with
 * hasFormattedTranscription first.
 */
package com.samsung.dict.asr2;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface TranscriptionResultOrBuilder extends MessageLiteOrBuilder {

    String getText();

    ByteString getTextBytes();

    String getTokenizedText();

    ByteString getTokenizedTextBytes();

    String getTextAnimationTimings();

    ByteString getTextAnimationTimingsBytes();

    boolean getInvalidWakeup();

    boolean hasFormattedTranscription();

    TranscriptionResult.FormattedTranscription getFormattedTranscription();

    boolean getTranscriptionCompleted();
}
