/*
 * Snapshots an ASR result into public fields at construction, with getters for text, finality,
 * confidence and the raw JSON.
 */
package com.samsung.sec.svoice.asr.ondeviceasr.handling;

import com.samsung.sec.sr.spl.asr.AsrResult;

import java.util.List;

public class OnDeviceASRResponse {
    public String text;
    public boolean isFinal;
    public double confidence;
    public List<Integer> timestampBegins;
    public List<Integer> timestampEnds;
    public List<String> words;

    public float latency;
    public float latencyFirstPass;
    public float latencySecondPass;
    public float totalRunningTime;

    public String jsonString;

    /**
     * Fields are read once, so later reassignment of the result's fields is not seen; the three
     * lists are the same objects the result references, so changes to their contents are shared.
     */
    public OnDeviceASRResponse(AsrResult result) {
        text = result.text;
        isFinal = result.isFinal;
        confidence = result.confidence;
        timestampBegins = result.timestamp_beg;
        timestampEnds = result.timestamp_end;
        words = result.word;

        latency = result.latency;
        latencyFirstPass = result.latencyFirstPass;
        latencySecondPass = result.latencySecondPass;
        totalRunningTime = result.totalRunningTime;

        jsonString = result.jsonString;
    }

    public String getText() {
        return text;
    }

    public boolean isFinal() {
        return isFinal;
    }

    public double getConfidence() {
        return confidence;
    }

    public String getJson() {
        return jsonString;
    }
}
