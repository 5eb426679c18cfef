/*
 * Resources a session acquires when recording starts. PhASession calls hold with a callback for
 * reporting an interruption, and, if the holder is also a PhASession.Closer, calls close when
 * recording ends. The audio focus holder requests focus and reports losses through the callback.
 * The other two only log, the Bluetooth one after sleeping in each call.
 */
package com.samsung.phoebus.audio.beta;

import android.media.AudioManager;

import com.samsung.phoebus.audio.env.AudioManagerWrapper;
import com.samsung.phoebus.utils.PhLog;

import java.util.Optional;
import java.util.function.Consumer;

@FunctionalInterface
interface SessionHolder {

    void hold(Consumer<Exception> interrupt);

    class AudioFocusHolder implements SessionHolder, PhASession.Closer, AudioManager.OnAudioFocusChangeListener {

        private static final String TAG = "AudioFocusHolder";

        private Consumer<Exception> mInterrupt;

        @Override
        public void hold(Consumer<Exception> interrupt) {
            mInterrupt = interrupt;
            // Requests transient focus on the music stream with the holder itself as listener, so
            // focus changes arrive in onAudioFocusChange.
            AudioManagerWrapper.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        }

        @Override
        public void close(){
            // Clearing the callback first means a focus change delivered after release no longer
            // interrupts the session.
            mInterrupt = null;
            AudioManagerWrapper.abandonAudioFocus(this);
        }

        // AudioManager Listener
        @Override
        public void onAudioFocusChange(int focusChange) {

            PhLog.d(TAG, "got onAudioFocusChange:" + focusChange);

            // Android's focus-loss codes are negative, so any loss, e.g. -2 for a transient loss,
            // becomes an exception passed to the interrupt callback. Gains are only logged.
            if (focusChange < 0) {
                Optional.ofNullable(mInterrupt)
                        .ifPresent(in->in.accept(new Exception("Focus Loss :" + focusChange)));
            }
        }
    }
    class BluetoothScoHolder implements SessionHolder, PhASession.Closer {

        private static final String TAG = "BluetoothScoHolder";

        private Consumer<Exception> mInterrupt;

        @Override
        public void hold(Consumer<Exception> interrupt) {
            mInterrupt = interrupt;

            PhLog.d(TAG, "HELP Me TO HOLD SCO !!!!! ");
            // Blocks the calling thread, the recorder thread when called from onExecute, for about
            // a second. An interruption is only printed.
            try { Thread.sleep(1000); } catch (InterruptedException e) { e.printStackTrace(); }
            PhLog.d(TAG, "HOW GOOD TO GET THE SCO");
        }

        @Override
        public void close(){
            PhLog.d(TAG, "HELP Me TO RELEASE SCO !!!!! ");
            try { Thread.sleep(1000); } catch (InterruptedException e) { e.printStackTrace(); }
            PhLog.d(TAG, "HOW GOOD TO RELEASE THE SCO");
        }

    }
    class MediaSessionHolder implements SessionHolder, PhASession.Closer {

        private static final String TAG = "MediaSessionHolder";

        @Override
        public void hold(Consumer<Exception> interrupt) {
            PhLog.d(TAG, "DO IT !!!!! ");
        }

        @Override
        public void close(){
            PhLog.d(TAG, "RELEASE IT !!!!! ");
        }

    }
}
