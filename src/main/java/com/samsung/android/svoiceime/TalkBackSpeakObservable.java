/*
 * Watches for spoken accessibility feedback by polling the audio manager's active playbacks on a
 * repeating countdown timer. The constructor starts the timer straight away. Every 500 ms tick
 * compares the current playback state with the last stored state and records any change. Observers
 * are notified only when speech starts. The timer restarts at the end of each period until
 * setStopTimer is called.
 */
package com.samsung.android.svoiceime;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.AudioPlaybackConfiguration;
import android.os.CountDownTimer;

import java.util.Observable;

public class TalkBackSpeakObservable extends Observable {
    private static final String TAG = "TalkBackSpeakObservable";
    public static int MAX_TIMEOUT = 120; // Max timeout for talkback speaking.
    public static int TICK_INTERVAL = 500; //500ms
    /**
     * Worked out once when the class loads as 120 × 500 = 60000 ms, so changing the two public
     * fields later does not change it.
     */
    public static int MAX_TIMEOUT_MILLIS = MAX_TIMEOUT * TICK_INTERVAL;

    private Boolean isTalkBackSpeaking = Boolean.FALSE;
    private Boolean stopTimer;
    private final AudioManager mAudioManager;
    private final TalkBackTimeoutTimer talkBackTimeoutTimer;

    public TalkBackSpeakObservable(Context context) {
        stopTimer = Boolean.FALSE;
        mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        talkBackTimeoutTimer = new TalkBackTimeoutTimer();
        talkBackTimeoutTimer.start();
    }

    boolean isTalkBackPlaying() {
        boolean talkbackPlaying = false;
        // ORs over every active playback, so a single accessibility-usage stream is enough to
        // return true. With no active playback the result is false.
        for (AudioPlaybackConfiguration conf : mAudioManager.getActivePlaybackConfigurations()) {
            talkbackPlaying |=
                    conf.getAudioAttributes().getUsage() == AudioAttributes.USAGE_ASSISTANCE_ACCESSIBILITY;
        }

        return talkbackPlaying;
    }

    public void setStopTimer() {
        stopTimer = Boolean.TRUE;
        // Calls onFinish directly after setting the flag, so it takes the cancel branch at once
        // instead of waiting for the current period to end.
        talkBackTimeoutTimer.onFinish();
    }

    public void setValue(Boolean isTalkBackSpeaking) {
        this.isTalkBackSpeaking = isTalkBackSpeaking;
        // The new state is always stored, but observers hear only false→true changes. A change
        // back to false just updates the field.
        if (isTalkBackSpeaking) {
            setChanged();
            notifyObservers();
        }
    }

    public class TalkBackTimeoutTimer extends CountDownTimer {
        public TalkBackTimeoutTimer() {
            super(TalkBackSpeakObservable.MAX_TIMEOUT_MILLIS, TalkBackSpeakObservable.TICK_INTERVAL);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            Boolean currentTalkbackSpeakState = isTalkBackPlaying();

            // Only a change of state calls setValue, so a steady playing state raises one
            // notification rather than one per tick.
            if (isTalkBackSpeaking != currentTalkbackSpeakState) {
                setValue(currentTalkbackSpeakState);
            }
        }

        @Override
        public void onFinish() {
            // Starting again here is what keeps the 60 s countdown running without end while
            // stopTimer is false.
            if (!stopTimer) {
                start();
            } else {
                PhLog.d(TAG, "TalkBackTimer finish ");
                cancel();
            }
        }
    }

}
