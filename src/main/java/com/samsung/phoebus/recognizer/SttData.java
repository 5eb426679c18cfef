package com.samsung.phoebus.recognizer;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.samsung.phoebus.utils.LogDog;

import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * An interface for the recognition result
 */
public interface SttData {

    /**
     * Creates an instance immediately.
     *
     * @param text      The recognized text
     * @param rawText   Raw text transcription information.
     * @param timingInfo Represents timing info from the beginning
     * @param isLast    Is it the last data?
     * @return SttData instance
     */
    static SttData create(String text, String rawText, String timingInfo, boolean isLast) {
        // Score defaults to 0 and the result is marked reliable.
        return new SttDataImpl(text, rawText, timingInfo, isLast);
    }

    /**
     * Creates an instance immediately.
     *
     * @param text     The recognized text
     * @param timingInfo Represents timing info from the recognized voice event
     * @param isLast   Is it the last data?
     * @return SttData instance
     */
    static SttData create(String text, String timingInfo, boolean isLast) {
        // The text doubles as the raw text.
        return create(text,  text, timingInfo, isLast);
    }

    /**
     * Returns transcription information.
     *
     * @return Raw text
     */
    String getAsrRawText();

    /**
     * Returns transcription information
     * @return Raw text
     */
    String getRawText();

    /**
     * Returns the score. The return value is dependent on the recognizer in use.
     *
     * @return the score of the result.
     */
    double getScore();

    /**
     * Returns the recognized text.
     *
     * @return Recognized text
     */
    String getText();

    /**
     * Return timing info. The return value is dependent on the recognizer in use.
     *
     * @return Timing information
     */
    String getTimingInfo();

    /**
     * Timing info is split on whitespace or "_to_", so "100_to_250 300_to_420" gives [100, 250,
     * 300, 420]. A non-numeric token throws NumberFormatException and a null timing string throws
     * NullPointerException.
     */
    default List<Integer> getTimingInfos() {
        return Stream.of(getTimingInfo().split("(\\s+|_to_)"))
                .filter(it -> !it.isEmpty())
                .mapToInt(Integer::valueOf).boxed()
                .collect(Collectors.toList());
    }

    /**
     * Returns whether the data is the last one or not.
     *
     * @return A flag whether this is the last result on an utterance or not
     */
    boolean isLast();

    /**
     * Returns the flag to indicate whether the result can be trusted or not. The return value is
     * dependent on the recognizer in use.
     *
     * @return The flag to indicate the reliability of the result.
     */
    boolean isReliable();

    /**
     * Returns special hypothesis that does not contain words.
     *
     * @return special hypothesis string
     */
    default String getExtHypothesis() {
        return "";
    }

    /**
     * Returns json result
     *
     * @return json result parameter
     */
    default String getJsonResult() {
        return "";
    }

    /**
     * Average latency between delivery of audio to ASR and return
     * of ASR results back for this utterance.
     *
     * @return latency in # of milliseconds or -1 if not supported by recognizer.
     */
    default int getLatency() {
        return -1;
    }

    /**
     * <p>
     * Additional meta data of the result, serialized in JSON.
     *
     * @return JSON string containing meta data.
     */
    default String getMetadata() {
       return "";
    }

    /**
     * PLM hit words
     */
    default String getPlmHit() {
        return "";
    }

    /**
     * PLM sync info.
     */
    default String getPlmSync() {
        return "";
    }
    /**
     * Resource versioning info.
     */
    default Bundle getResourceVersion() {
        return new Bundle();
    }

    /**
     *
     * @return Extras for additional info
     */
    default @NonNull Bundle getExtras() {
        return new Bundle();
    }

    /**
     * Wakeup related, check whether keyword is contained in the decoded transcription
     * or not.
     *
     * @return Has a keyword
     */
    default boolean hasSlot() {
        return false;
    }

    /**
     * Wakeup related, check whether wakeup keyword is rejected.
     *
     * @return Is rejected
     */
    default boolean isRejected() {
        return false;
    }

    /**
     * Wakeup related, check whether the wakeup keyword is invalid or not.
     *
     * @return Is Invalid
     */
    default boolean isInvalidWakeup() {
        return false;
    }

    /**
     * Flags to check whether PLM is loaded or not
     *
     * @return true if loaded
     */
    default boolean isPlmLoaded() {
        return false;
    }

    /**
     * Flags to check whether CLM is loaded or not
     *
     * @return true if loaded
     */
    default boolean isClmLoaded() {
        return false;
    }

    /**
     * Utility function to get matched text for logging.
     */
    default String getDebugText(String input) {
        return getDebugText(input, 30);
    }

    /**
     * Only development builds log text, cut to limit characters with the full length in front,
     * e.g. "45> first 30 chars..."; other builds log only the length, or "" for null.
     */
    default String getDebugText(String input, int limit) {
        if (LogDog.isDevelop) {
            boolean tooLong = !TextUtils.isEmpty(input) && input.length() > limit;
            return tooLong ? input.length() + "> " + input.substring(0, limit) + "..." : input;
        } else {
            return Optional.ofNullable(input).map(String::length).map(String::valueOf).orElse("");
        }
    }

}
