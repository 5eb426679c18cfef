/*
 * Parses integers joined by "_to_" and prints them back shifted by the offset set with moveTo. For
 * example, "100_to_250" after moveTo(30) prints "130_to_280".
 */
package com.samsung.phoebus.recognizer;

import java.util.Optional;
import java.util.stream.Stream;

/**
 * This class represent recognized result's times
 */
public class InnerTimingInfo {

    private final Integer[] timings;
    public final String SINGLE_TIMING_INFO_DELIMITER = "_to_";
    private int offset;

    public InnerTimingInfo(String timingInfo) {
        // A null input is treated as empty, and empty segments are dropped, so "" yields no
        // timings and toString returns "". A non-numeric segment throws NumberFormatException.
        timings = Stream.of(Optional.ofNullable(timingInfo).orElse("")
                .split(SINGLE_TIMING_INFO_DELIMITER))
                .filter(s -> !s.isEmpty())
                .mapToInt(Integer::valueOf)
                .boxed()
                .toArray(Integer[]::new);
    }

    public static final String TIMING_INFO_DELIMITER = " ";

    /**
     * Replaces the previous offset rather than adding to it: moveTo(10) then moveTo(20) shifts by
     * 20. The offset starts at 0.
     */
    public InnerTimingInfo moveTo(int offset) {
        this.offset = offset;
        return this;
    }

    @Override
    public String toString() {
        return Stream.of(timings).map(i -> i + offset)
                .map(String::valueOf)
                .reduce( (s1, s2) -> s1 + SINGLE_TIMING_INFO_DELIMITER + s2)
                .orElse("");
    }
}
