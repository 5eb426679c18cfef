/*
 * Declares how a caller drives a recording session and reads its audio. Raw chunks come through
 * getAudioReader, and wave data through getWaveReader. State and format changes reach an optional
 * listener.
 */
package com.samsung.phoebus.audio;

import com.samsung.phoebus.gui.data.AudioWaveReader;

/**
 * A recording session: prepare, start, read the audio, stop.
 */
public interface AudioSessionControl {

    /**
     * Told when the session's audio format or state changes.
     */
    interface OnSessionChangeListener {
        void onParamsChanged(AudioParams params);

        void onSessionStateChange(AudioSessionState state);
    }

    AudioParams getAudioParams();

    AudioReader getAudioReader();

    AudioSessionError getError();

    AudioSessionState getState();

    AudioWaveReader getWaveReader();

    void prepareSession();

    void setEndPointDuration(long value);

    void setMaxNoneSpeechDuration(long value);

    void setSessionStateChangeListener(OnSessionChangeListener listener);

    void setSpeechEndPoint(SpeechEndPoint epd);

    void setTonePlay(boolean start);

    void setTonePlayMode(TonePlayMode mode);

    void setVibration(boolean on);

    void startSession();

    void stopAfterEndPointDetected(boolean stop);

    void stopSession();
}
