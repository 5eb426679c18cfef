/*
 * Wraps an SttData together with an extra Bundle so a result can carry more data without being
 * rebuilt. Every getter delegates to the wrapped object, except that getExtras merges in the extra
 * bundle. linkAudioReader is forwarded only when the wrapped object supports it.
 */
package com.samsung.android.recognizer.ondevice.stt.data;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.samsung.phoebus.audio.AudioReader;
import com.samsung.phoebus.recognizer.SttData;
import com.samsung.phoebus.recognizer.SyncData;

import java.util.List;

public class SttDataExt implements SttData, SyncData {

    private final SttData sttData;
    private final Bundle bundle;

    public SttDataExt(@NonNull SttData sttData, @NonNull Bundle bundle) {
        this.sttData = sttData;
        this.bundle = bundle;
    }

    @Override
    public String getAsrRawText() {
        return sttData.getAsrRawText();
    }

    @Override
    public String getExtHypothesis() {
        return sttData.getExtHypothesis();
    }

    @NonNull
    @Override
    public Bundle getExtras() {
        // Puts this bundle's entries into the Bundle the wrapped object returns, overwriting keys
        // both share. With AsrData that Bundle is its live extras, so the entries stay there after
        // the call, and later calls write the same entries again.
        Bundle extras = sttData.getExtras();
        extras.putAll(bundle);
        return extras;
    }

    @Override
    public String getJsonResult() {
        return sttData.getJsonResult();
    }

    @Override
    public int getLatency() {
        return sttData.getLatency();
    }

    @Override
    public String getMetadata() {
        return sttData.getMetadata();
    }

    @Override
    public String getPlmHit() {
        return sttData.getPlmHit();
    }

    @Override
    public String getPlmSync() {
        return sttData.getPlmSync();
    }

    @Override
    public String getRawText() {
        return sttData.getRawText();
    }

    @Override
    public Bundle getResourceVersion() {
        return sttData.getResourceVersion();
    }

    @Override
    public double getScore() {
        return sttData.getScore();
    }

    @Override
    public String getText() {
        return sttData.getText();
    }

    @Override
    public String getTimingInfo() {
        return sttData.getTimingInfo();
    }

    @Override
    public List<Integer> getTimingInfos() {
        return sttData.getTimingInfos();
    }

    @Override
    public boolean hasSlot() {
        return sttData.hasSlot();
    }

    @Override
    public boolean isClmLoaded() {
        return sttData.isClmLoaded();
    }

    @Override
    public boolean isLast() {
        return sttData.isLast();
    }

    @Override
    public boolean isPlmLoaded() {
        return sttData.isPlmLoaded();
    }

    @Override
    public boolean isRejected() {
        return sttData.isRejected();
    }

    @Override
    public boolean isReliable() {
        return sttData.isReliable();
    }

    @Override
    public void linkAudioReader(AudioReader audioReader) {
        // Forwards only when the wrapped data also implements SyncData; otherwise the reader is
        // ignored.
        if(sttData != null && sttData instanceof SyncData) {
            ((SyncData)sttData).linkAudioReader(audioReader);
        }
    }

    @NonNull
    @Override
    public String toString() {
        return "SttDataExt{" +
                "sttData=" + sttData +
                ", bundle=" + bundle +
                '}';
    }
}
