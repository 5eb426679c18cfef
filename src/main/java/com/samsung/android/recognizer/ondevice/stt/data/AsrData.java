/*
 * Holds one speech-recognition result: its text, score, finality and reliability, word timing,
 * version bundle, model-load flags and extra strings, read through the SttData and SyncData
 * getters. The constructors form a chain in which each shorter one fills defaults and delegates to
 * the next, ending at the full constructor. Timing is reported as stored until an AudioReader is
 * attached with linkAudioReader. After that, getTimingInfo shifts every entry by the reader's
 * offset. Only the extras bundle and the linked reader can change after construction.
 */
package com.samsung.android.recognizer.ondevice.stt.data;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.samsung.phoebus.audio.AudioReader;
import com.samsung.phoebus.recognizer.InnerTimingInfo;
import com.samsung.phoebus.recognizer.SttData;
import com.samsung.phoebus.recognizer.SyncData;

import java.util.Optional;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class AsrData implements SttData, SyncData {
    private final String _text;
    private final double _score;
    private final boolean _isLast;
    private final boolean _isReliable;
    private final String _timing_info;
    private final int _latency;
    private final String _rawText;
    private final Bundle _versions;
    private final String _metaData;
    private final boolean _rejected;
    private final boolean _hasSlot;
    private final String _extHypothesisText;
    private final boolean _isPlmLoaded;
    private final boolean _isClmLoaded;
    private final String _ePlmHit;
    private final String _ePlmSync;
    private final String _extraToken;
    private final String _jsonResult;

    /**
     * Unlike the other result fields this one is not final, but within this class it is assigned
     * only by the full constructor.
     */
    private boolean _invalidWakeup;

    /**
     * Null until linkAudioReader is called; while null, getTimingInfo returns the stored timing
     * string unchanged.
     */
    private AudioReader srcAudio;

    private Bundle extraData = new Bundle();

    /**
     * Shortest form: reliable, empty timing and latency -1. Each later constructor in the chain
     * takes one or more further arguments and fills the rest with empty strings, false or a new
     * Bundle before reaching the full constructor.
     */
    public AsrData(String text, double score, boolean isLast) {
        this(text, score, isLast, true, "");
    }

    public AsrData(String text, double score, boolean isLast, boolean isReliable, String timingInfo) {
        this(text, score, isLast, isReliable, timingInfo, -1);
    }

    public AsrData(String text, double score, boolean isLast, boolean isReliable, String timingInfo, int latency) {
        this(text, score, isLast, isReliable, timingInfo, latency, "");
    }

    public AsrData(String text, double score, boolean isLast, boolean isReliable, String timingInfo, int latency, String rawText) {
        this(text, score, isLast, isReliable, timingInfo, latency, rawText, new Bundle());
    }

    public AsrData(String text, double score, boolean isLast, boolean isReliable, String timingInfo, int latency, String rawText, Bundle versions) {
        this(text, score, isLast, isReliable, timingInfo, latency, rawText, versions, "");
    }

    public AsrData(String text, double score, boolean isLast, boolean isReliable, String timingInfo, int latency, String rawText, Bundle versions, String metaData) {
        this(text, score, isLast, isReliable, timingInfo, latency, rawText, versions, metaData, false, false, "");
    }

    public AsrData(String text, double score, boolean isLast, boolean isReliable, String timingInfo, int latency, String rawText, Bundle versions, String metaData, boolean rejected, boolean hasSlot, String extHypothesisText) {
        this(text, score, isLast, isReliable, timingInfo, latency, rawText, versions, metaData, rejected, hasSlot, extHypothesisText, false, false);
    }

    public AsrData(String text, double score, boolean isLast, boolean isReliable, String timingInfo, int latency, String rawText, Bundle versions, String metaData, boolean rejected, boolean hasSlot, String extHypothesisText, boolean isPlmLoaded, boolean isClmLoaded) {
        this(text, score, isLast, isReliable, timingInfo, latency, rawText, versions, metaData, rejected, hasSlot, extHypothesisText, isPlmLoaded, isClmLoaded, "", "", "");
    }

    public AsrData(String text, double score, boolean isLast, boolean isReliable, String timingInfo, int latency, String rawText, Bundle versions, String metaData, boolean rejected, boolean hasSlot, String extHypothesisText, boolean isPlmLoaded, boolean isClmLoaded, String ePlmHit, String ePlmSync, String jsonResult) {
        this(text, score, isLast, isReliable, timingInfo, latency, rawText, versions, metaData, rejected, hasSlot, extHypothesisText, isPlmLoaded, isClmLoaded, ePlmHit, ePlmSync, jsonResult, false, "");
    }

    /**
     * Full constructor; every other constructor ends here. Values are stored as given with no null
     * checks, so a null timingInfo is returned as is until a reader is linked, and then splitting
     * it throws.
     */
    public AsrData(String text, double score, boolean isLast, boolean isReliable, String timingInfo, int latency, String rawText, Bundle versions, String metaData, boolean rejected, boolean hasSlot, String extHypothesisText, boolean isPlmLoaded, boolean isClmLoaded, String ePlmHit, String ePlmSync, String jsonResult, boolean invalidWakeup, String extraToken) {
        _text = text;
        _score = score;
        _isLast = isLast;
        _isReliable = isReliable;
        _timing_info = timingInfo;
        _latency = latency;
        _rawText = rawText;
        _versions = versions;
        _metaData = metaData;
        _rejected = rejected;
        _hasSlot = hasSlot;
        _extHypothesisText = extHypothesisText;
        _isPlmLoaded = isPlmLoaded;
        _isClmLoaded = isClmLoaded;
        _ePlmHit = ePlmHit;
        _ePlmSync = ePlmSync;
        _jsonResult = jsonResult;
        _invalidWakeup = invalidWakeup;
        _extraToken = extraToken;
    }

    /**
     * Splits the space-separated timing string into entries, parses each as InnerTimingInfo, calls
     * moveTo with twice the offset and rejoins the results with single spaces. For offset 100,
     * every entry gets moveTo(200); doubled spaces yield empty tokens that are parsed too.
     */
    private String getAbsoluteTiming(int offset) {
        return Stream.of(_timing_info.split(" "))
                .map(InnerTimingInfo::new)
                .map(t -> t.moveTo(2 * offset))
                .map(InnerTimingInfo::toString)
                .collect(Collectors.joining(" "));
    }

    /**
     * Returns the extra token from the full constructor, not _rawText; getRawText is the getter
     * for that one.
     */
    @Override
    public String getAsrRawText() {
        return _extraToken;
    }

    @Override
    public String getExtHypothesis() {
        return _extHypothesisText;
    }

    /**
     * Returns the live Bundle, not a copy, so entries callers put into it stay in this object;
     * SttDataExt.getExtras writes its own bundle into it this way.
     */
    @Override
    @NonNull
    public Bundle getExtras() {
        return extraData;
    }

    @Override
    public String getJsonResult() {
        return _jsonResult;
    }

    /**
     * -1 when the object is built through a constructor that takes no latency.
     */
    @Override
    public int getLatency() {
        return _latency;
    }

    @Override
    public String getMetadata() {
        return _metaData;
    }

    @Override
    public String getPlmHit() {
        return _ePlmHit;
    }

    @Override
    public String getPlmSync() {
        return _ePlmSync;
    }

    @Override
    public String getRawText() {
        return _rawText;
    }

    @Override
    public Bundle getResourceVersion() {
        return _versions;
    }

    @Override
    public double getScore() {
        return _score;
    }

    @Override
    public String getText() {
        return _text;
    }

    /**
     * With no linked reader the stored string is returned unchanged; with one, its offset goes
     * through getAbsoluteTiming, so the same object reports different timing once linkAudioReader
     * has been called.
     */
    @Override
    public String getTimingInfo() {
        return Optional.ofNullable(srcAudio)
                .map(AudioReader::getOffset)
                .map(this::getAbsoluteTiming)
                .orElse(_timing_info);
    }

    @Override
    public boolean hasSlot() {
        return _hasSlot;
    }

    @Override
    public boolean isClmLoaded() {
        return _isClmLoaded;
    }

    @Override
    public boolean isInvalidWakeup() {
        return _invalidWakeup;
    }

    @Override
    public boolean isLast() {
        return _isLast;
    }

    @Override
    public boolean isPlmLoaded() {
        return _isPlmLoaded;
    }

    @Override
    public boolean isRejected() {
        return _rejected;
    }

    @Override
    public boolean isReliable() {
        return _isReliable;
    }

    /**
     * Replaces any reader linked before; passing null brings back the stored, unshifted timing.
     */
    @Override
    public void linkAudioReader(AudioReader srcAudio) {
        this.srcAudio = srcAudio;
    }

    /**
     * A null argument keeps the current Bundle, so this method never makes getExtras return null.
     */
    public void setExtraData(Bundle extras) {
        if(extras != null) extraData = extras;
    }

    /**
     * Text and extra token pass through getDebugText while the other fields print directly; raw
     * text and the JSON result are not included.
     */
    @Override
    public String toString() {
        return "AsrData{" +
                "_text='" + getDebugText(_text) + '\'' +
                ", _score=" + _score +
                ", _isLast=" + _isLast +
                ", _isReliable=" + _isReliable +
                ", _timing_info='" + _timing_info + '\'' +
                ", _metaData='" + _metaData + '\'' +
                ", _rejected=" + _rejected +
                ", _hasSlot=" + _hasSlot +
                ", _extHypothesisText='" + _extHypothesisText + '\'' +
                ", _isPlmLoaded=" + _isPlmLoaded +
                ", _isClmLoaded=" + _isClmLoaded +
                ", _latency=" + _latency +
                ", _versions=" + _versions +
                ", _ePlmHit=" + _ePlmHit +
                ", _ePlmSync=" + _ePlmSync +
                ", _invalidWakeup=" + _invalidWakeup +
                ", _extraToken='" + getDebugText(_extraToken) + '\'' +
                '}';
    }
}
