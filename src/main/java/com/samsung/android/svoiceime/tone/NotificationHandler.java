/*
 * Relays handler messages to an IToneListener on the handler's looper thread: message what 1 calls
 * onStarted and what 2 calls onStopped, each passing arg1 as the export type.
 */
package com.samsung.android.svoiceime.tone;

import android.os.Handler;
import android.os.Message;

import com.samsung.android.svoiceime.PhLog;

class NotificationHandler extends Handler {
    private static final String TAG = NotificationHandler.class.getSimpleName();

    private IToneListener listener;

    NotificationHandler(IToneListener lisntener) {
        this.listener = lisntener;
    }

    @Override
    public void handleMessage(Message msg) {
        PhLog.d(TAG, ".Handler Called.");

        // With no listener the message is dropped after logging, and what values other than 1 and
        // 2 are ignored as well.
        if (listener == null) {
            return;
        }

        switch (msg.what) {
            case 1: // tone started
                listener.onStarted(msg.arg1);
                break;
            case 2: // tone stopped
                listener.onStopped(msg.arg1);
                break;
        }
    }
}
