package com.samsung.phoebus.recognizer;

import com.samsung.phoebus.audio.AudioReader;

/**
 * A result whose timing is relative to the audio it came from: linking the audio reader lets it
 * report timing shifted by that reader's offset.
 */
public interface SyncData {
    /**
     * Takes the reader whose audio this result's timing is relative to.
     */
    void linkAudioReader(AudioReader reader);
}
