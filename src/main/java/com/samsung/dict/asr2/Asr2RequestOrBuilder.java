/*
 * Read-only view of an Asr2Request: a oneof holding an init, an audio-data or an abort-session
 * event.
 */
package com.samsung.dict.asr2;

import com.google.protobuf.MessageLiteOrBuilder;

public interface Asr2RequestOrBuilder extends MessageLiteOrBuilder {

    Asr2Request.TypeCase getTypeCase();

    Asr2Request.Init getInitEvent();

    Asr2Request.AudioData getAudioDataEvent();

    Asr2Request.AbortSession getAbortSessionEvent();
}
