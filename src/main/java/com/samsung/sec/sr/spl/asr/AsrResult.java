/*
 * Parses one recogniser result from a JSON string into public fields: text, final flag,
 * confidence, frame timestamps, words and timing figures. The Json helpers read each key from the
 * parsed object, and the raw string is kept as well.
 */
package com.samsung.sec.sr.spl.asr;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.json.JSONObject;

public class AsrResult {
    public AsrResult(String json) {
        // The parsed object must be stored first, since every following line reads its keys from
        // this.json.
        this.json = Json.getJsonObject(json);
        setJson(json);
        setText(Json.getStringFromJsonObject(this.json, "text"));
        setIsFinal(Json.getBoolFromJsonObject(this.json, "isFinal"));
        setConfidence(Json.getDoubleFromJsonObject(this.json, "confidence"));
        setTimestamp_beg(Json.getStringFromJsonObject(this.json, "frame_beg"));
        setTimestamp_end(Json.getStringFromJsonObject(this.json, "frame_end"));
        setWord(Json.getStringFromJsonObject(this.json, "word"));

        // Timing values are read as doubles and narrowed to float.
        latency = (float) Json.getDoubleFromJsonObject(this.json, "latency");

        latencyFirstPass = (float) Json.getDoubleFromJsonObject(this.json, "latencyFirstPass");
        latencySecondPass = (float) Json.getDoubleFromJsonObject(this.json, "latencySecondPass");
        totalRunningTime = (float) Json.getDoubleFromJsonObject(this.json, "totalRunningtime");
        audioLength = (float) Json.getDoubleFromJsonObject(this.json, "audio_length");

    }

    static final String TAG = AsrLogger.TAG;
    public float latency;
    public float latencyFirstPass;
    public float latencySecondPass;
    public float totalRunningTime;
    public float audioLength;

    public String jsonString;
    public String getJson() {
        return jsonString;
    }

    private void setJson(String value) {
        jsonString = value;
    }

    public JSONObject json;

    public String text;
    public String getText() {
        return text;
    }

    private void setText(String value) {
        text = value;
    }

    public boolean isFinal;
    public boolean isFinal() {
        return isFinal;
    }

    private void setIsFinal(boolean value) {
        isFinal = value;
    }

    public double confidence;
    public double getConfidence() {
        return confidence;
    }

    private void setConfidence(double value) {
        confidence = value;
    }

    /**
     * Frame indices, one per space-separated token of frame_beg and frame_end.
     */
    public List<Integer> timestamp_beg;
    public List<Integer> timestamp_end;

    private void setTimestamp_beg(String value) {
        this.timestamp_beg = splitToIntegerList(value, " ");
    }

    private void setTimestamp_end(String value) {
        this.timestamp_end = splitToIntegerList(value, " ");
    }

    public List<String> word;
    private void setWord(String value) { this.word = split(value, ", ");
    }

    /**
     * An empty string gives an empty mutable list; otherwise Arrays.asList gives a fixed-size
     * list. Example: "hi, there" split on ", " gives [hi, there].
     */
    private List<String> split(String value, String regex) {
        if (value.isEmpty()) {
            return new ArrayList<>();
        }
        return Arrays.asList(value.split(regex));
    }

    /**
     * Tokens are parsed with Integer.parseInt, so "3 17 42" gives [3, 17, 42]. A doubled space
     * leaves an empty token, which throws NumberFormatException.
     */
    private List<Integer> splitToIntegerList(String value, String regex) {
        if (value.isEmpty()) {
            return new ArrayList<>();
        }
        return Arrays.stream(value.split(regex))
            .mapToInt(Integer::parseInt)
            .boxed()
            .collect(Collectors.toList());
    }
}
