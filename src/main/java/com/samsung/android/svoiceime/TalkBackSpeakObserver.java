/*
 * Reacts to the start of accessibility speech by moving a listener that is in the listening state
 * (2) to idle (1). A listener in any other state is left alone.
 */
package com.samsung.android.svoiceime;

import java.util.Observable;
import java.util.Observer;

class TalkBackSpeakObserver implements Observer {
    private static final String TAG = "TalkBackSpeakObserver";
    private static final int STATE_LISTENING = 2;
    private static final int STATE_IDLE = 1;
    protected IUserActionListener listener;


    public TalkBackSpeakObserver(IUserActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void update(Observable o, Object arg) {
        if (listener.getCurrentState() == STATE_LISTENING) {
            PhLog.d(TAG, "talkback state idle");
            listener.setState(STATE_IDLE);
        }
    }
}
