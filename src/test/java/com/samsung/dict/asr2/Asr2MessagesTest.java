/*
 * Serializes and parses ASR2 protobuf messages through their parsers. Each kind of request event
 * must survive a round trip and keep its oneof case: init with nested audio parameters, audio
 * bytes, an end marker, and abort. A transcription response must keep its display text, timing
 * info and completed flag. An empty AsrReady event must keep its case. Parsing a
 * TranscriptionResult's bytes as AsrReady must leave an empty message. The class uses plain JUnit,
 * with no Robolectric runner.
 */
package com.samsung.dict.asr2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.protobuf.ByteString;
import com.samsung.dict.codec.AudioCodec;

import org.junit.Test;

public class Asr2MessagesTest {

    /**
     * Every request check goes through serialize-then-parse, so a field that is lost or
     * misnumbered on the wire fails its assertion.
     */
    private static Asr2Request roundTrip(Asr2Request request) throws Exception {
        // gRPC's lite marshaller parses through parser(), so that is the path taken here.
        return Asr2Request.parser().parseFrom(request.toByteArray());
    }

    @Test
    public void requestEventsSurviveTheWire() throws Exception {
        // The request id is larger than an int, so it checks that all 64 bits survive.
        Asr2Request init = roundTrip(Asr2Request.newBuilder().setInitEvent(Asr2Request.Init.newBuilder()
                .setConversationId("tr-1").setRequestId(1765000000123L).setLanguage("en-US").setRampcode("dict")
                .setSpeechToText(Asr2Request.SpeechToText.newBuilder().setAudioParams(Asr2Request.AudioParams.newBuilder()
                        .setCodec(AudioCodec.SAMSUNG_OPUS).setSampleRateHertz(16000)))).build());
        assertEquals(Asr2Request.TypeCase.INITEVENT, init.getTypeCase());
        assertEquals("en-US", init.getInitEvent().getLanguage());
        // Compared as a long, so the wide value from the builder must come back unchanged.
        assertEquals(1765000000123L, init.getInitEvent().getRequestId());
        Asr2Request.AudioParams params = init.getInitEvent().getSpeechToText().getAudioParams();
        assertEquals(AudioCodec.SAMSUNG_OPUS, params.getCodec());
        assertEquals(16000, params.getSampleRateHertz());

        Asr2Request audio = roundTrip(Asr2Request.newBuilder().setAudioDataEvent(Asr2Request.AudioData.newBuilder()
                .setAudioData(ByteString.copyFrom(new byte[]{1, 2, 3}))).build());
        assertArrayEquals(new byte[]{1, 2, 3}, audio.getAudioDataEvent().getAudioData().toByteArray());
        // The end flag is sent alone, with no audio bytes, and must still read true.
        assertTrue(roundTrip(Asr2Request.newBuilder().setAudioDataEvent(Asr2Request.AudioData.newBuilder()
                .setEnd(true)).build()).getAudioDataEvent().getEnd());

        Asr2Request abort = roundTrip(Asr2Request.newBuilder()
                .setAbortSessionEvent(Asr2Request.AbortSession.newBuilder().setReason("cancel")).build());
        assertEquals(Asr2Request.TypeCase.ABORTSESSIONEVENT, abort.getTypeCase());
        assertEquals("cancel", abort.getAbortSessionEvent().getReason());
    }

    @Test
    public void responseCarriesTheDisplayTextAndItsState() throws Exception {
        Asr2Response response = Asr2Response.newBuilder().setTranscriptionResult(TranscriptionResult.newBuilder()
                .setFormattedTranscription(TranscriptionResult.FormattedTranscription.newBuilder()
                        .setForClientDisplay(TranscriptionResult.FormattedTranscription.Transcription.newBuilder()
                                .setText("please call me").setTimingInfo("0_to_900")))
                .setTranscriptionCompleted(true)).build();
        Asr2Response parsed = Asr2Response.parser().parseFrom(response.toByteArray());
        assertEquals(Asr2Response.TypeCase.TRANSCRIPTIONRESULT, parsed.getTypeCase());
        TranscriptionResult result = parsed.getTranscriptionResult();
        assertEquals("please call me", result.getFormattedTranscription().getForClientDisplay().getText());
        assertEquals("0_to_900", result.getFormattedTranscription().getForClientDisplay().getTimingInfo());
        assertTrue(result.getTranscriptionCompleted());

        // A fieldless event keeps its case on the wire, and skips fields it does not know.
        assertEquals(Asr2Response.TypeCase.ASRREADY, Asr2Response.parser().parseFrom(
                Asr2Response.newBuilder().setAsrReady(AsrReady.getDefaultInstance()).build().toByteArray()).getTypeCase());
        // TranscriptionResult's fields are unknown to AsrReady, and the parsed message must
        // serialize to zero bytes, so none of them are kept.
        assertEquals(0, AsrReady.parser().parseFrom(result.toByteArray()).getSerializedSize());
    }
}
