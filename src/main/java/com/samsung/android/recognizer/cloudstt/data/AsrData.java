/*
 * Holds one recognition result (text, a space-separated timing string and a last-result flag) and
 * serves it through SttData and SyncData. Every text getter returns the same stored text, the
 * score is fixed at 0 and results report reliable. Once an AudioReader is linked, getTimingInfo
 * shifts every timing value by twice that reader's offset through InnerTimingInfo.
 */
package com.samsung.android.recognizer.cloudstt.data;

import com.samsung.phoebus.audio.AudioReader;
import com.samsung.phoebus.recognizer.SttData;
import com.samsung.phoebus.recognizer.SyncData;

import java.util.Optional;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class AsrData implements SttData, SyncData {

    private static final String TIMING_INFO_DELIMITER = " ";

    private final String text;
    private final String timingInfo;
    private final boolean isLast;
    private AudioReader srcAudio;

    public AsrData(String text, String timingInfo, boolean isLast) {
        this.text = text;
        this.timingInfo = timingInfo;
        this.isLast = isLast;
    }

    /**
     * Splits on single spaces, shifts each entry by offset * 2 and rejoins with spaces. Example:
     * "100_to_200 300_to_400" with offset 50 adds 100 to each number, giving "200_to_300
     * 400_to_500".
     */
    private String getAbsoluteTiming(int offset) {
        return Stream.of(timingInfo.split(TIMING_INFO_DELIMITER))
                .map(InnerTimingInfo::new)
                .map(it -> it.withOffset(offset * 2))
                .map(InnerTimingInfo::toString)
                .collect(Collectors.joining(TIMING_INFO_DELIMITER));
    }


    @Override
    public String getAsrRawText() {
        return text;
    }

    @Override
    public String getRawText() {
        return text;
    }

    @Override
    public double getScore() {
        return 0;
    }

    @Override
    public String getText() {
        return text;
    }

    /**
     * With no reader linked the stored string comes back unchanged; otherwise the reader's offset
     * is cast to int before shifting.
     */
    @Override
    public String getTimingInfo() {
        return Optional.ofNullable(srcAudio)
                .map(AudioReader::getOffset)
                .map(it -> getAbsoluteTiming((int) it))
                .orElse(timingInfo);
    }

    @Override
    public boolean isLast() {
        return isLast;
    }

    @Override
    public boolean isReliable() {
        return true;
    }

    @Override
    public void linkAudioReader(AudioReader srcAudio) {
        this.srcAudio = srcAudio;
    }

    @Override
    public String toString() {
        return "AsrData{" +
                "text='" + text + '\'' +
                ", timingInfo=" + getTimingInfo() +
                ", isLast=" + isLast + '}';
    }

    /**
     * Parses one entry into numbers split on whitespace or "_to_", and prints them shifted and
     * joined with "_to_"; an entry with no numbers prints as "", and a non-numeric piece throws
     * NumberFormatException.
     */
    private static class InnerTimingInfo {
        private final String SINGLE_TIMING_INFO_DELIMITER = "(\\s+|_to_)";
        private final Integer[] values;
        private int offset;

        InnerTimingInfo(String timing) {
            values = Stream.of(timing.split(SINGLE_TIMING_INFO_DELIMITER))
                    .filter(it -> !it.isEmpty())
                    .mapToInt(Integer::valueOf)
                    .boxed()
                    .toArray(Integer[]::new);
        }

        /**
         * Mutates and returns the same instance so it fits a stream map step.
         */
        InnerTimingInfo withOffset(int offset) {
            this.offset = offset;
            return this;
        }

        @Override
        public String toString() {
            return Stream.of(values)
                    .map(it -> it + offset)
                    .map(String::valueOf)
                    .reduce((a, b) -> a + "_to_" + b)
                    .orElse("");
        }
    }

}
