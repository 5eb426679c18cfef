/*
 * Callbacks for speech recognition: readiness, speech start and end, level changes, raw audio
 * buffers, errors given as strings, and partial or final results as Properties.
 */
package com.samsung.vsf;

import android.os.Bundle;

import java.util.Properties;

public interface RecognitionListener
{
    @Deprecated
    public void onReadyForSpeech(Bundle params);

    public void onBeginningOfSpeech();

    public void onRmsChanged(float rmsdB);

    public void onBufferReceived(short[] buffer);

    public void onEndOfSpeech();

    public void onError(String error);

    public void onResults(Properties results);

    public void onPartialResults(Properties partialResults);

    public void onErrorString(String error);
}
