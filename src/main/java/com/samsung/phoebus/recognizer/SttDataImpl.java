/*
 * Stores one recognition result and its timing string; once an audio reader is linked, the timing
 * is reported shifted by that reader's offset, and otherwise as received.
 */
package com.samsung.phoebus.recognizer;

import com.samsung.phoebus.audio.AudioReader;

import java.util.Optional;
import java.util.stream.Collectors;
import java.util.stream.Stream;

class SttDataImpl implements SttData, SyncData {

    private final String text;
    private final String rawText;
    private final boolean isLast;
    private final boolean isReliable;
    private final double score;
    private final String timingInfo;
    private AudioReader srcAudio;

    public SttDataImpl(String text, String rawText, double score, boolean isLast, boolean isReliable, String timingInfo) {
        this.text = text;
        this.rawText = rawText;
        this.score = score;
        this.isLast = isLast;
        this.isReliable = isReliable;
        this.timingInfo = timingInfo;
    }

    public SttDataImpl(String text, String rawText, String timingInfo, boolean isLast) {
        // Short form used by SttData.create: score 0 and the result marked reliable.
        this(text, rawText, 0, isLast, true, timingInfo);
    }

    private String getAbsoluteTiming(int i) {
        // Splits on single spaces, wraps each token in InnerTimingInfo, moves it by twice the
        // reader offset, and rejoins the tokens with single spaces.
        return Stream.of(timingInfo.split(" "))
                .map(InnerTimingInfo::new)
                .map(timingInfo -> timingInfo.moveTo(i*2))
                .map(InnerTimingInfo::toString)
                .collect(Collectors.joining(" "));
    }

    @Override
    public String getAsrRawText() {
        // Same value as getRawText; this class keeps only one raw text.
        return rawText;
    }

    @Override
    public String getRawText() {
        return rawText;
    }

    @Override
    public double getScore() {
        return score;
    }

    @Override
    public String getText() {
        return text;
    }

    @Override
    public String getTimingInfo() {
        // Computed on every call from the current link, so linking a reader later changes what
        // this method and toString return.
        return Optional.ofNullable(srcAudio)
                .map(AudioReader::getOffset)
                .map(this::getAbsoluteTiming)
                .orElse(timingInfo);
    }

    @Override
    public boolean isLast() {
        return isLast;
    }

    @Override
    public boolean isReliable() {
        return isReliable;
    }

    @Override
    public void linkAudioReader(AudioReader source) {
        srcAudio = source;
    }

    @Override
    public String toString() {
        // The text goes through getDebugText, so logs show at most a short prefix or just its
        // length.
        return "SttDataImpl{"
                + "text='" + getDebugText(text) + '\''
                + ", score=" + score
                + ", timingInfo=" + getTimingInfo()
                + ", isLast=" + isLast
                + ", isReliable=" + isReliable
                + '}';
    }

}
