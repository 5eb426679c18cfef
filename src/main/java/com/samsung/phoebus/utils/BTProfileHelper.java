/*
 * Relays Bluetooth events from EventMonitor group 10 to registered Consumer<State> listeners. The
 * first register call creates and adds one EventListener, which maps events 25–28, sent by
 * BTHeadsetInfo, to State values and passes them to every listener. unregister removes that
 * EventListener once the listener set is empty, and a later register call creates a new one.
 */
package com.samsung.phoebus.utils;

import android.support.annotation.NonNull;

import com.samsung.phoebus.event.EventListener;
import com.samsung.phoebus.event.EventMonitor;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Consumer;
import java.util.stream.Stream;

/**
 * when a bluetooth event at EventMonitor is posted, notify to user listener.
 * To notify bluetooth connection state changed.
 *
 **/
public class BTProfileHelper {
    public static final String TAG = "BTProfileHelper";

    /**
     * Listener identity follows each Consumer's equals, so registering the same instance twice
     * keeps one entry.
     */
    private static Set<Consumer<State>> mListenerSet = new HashSet<>();

    private static EventListener mBtEventListener;


    public static boolean register(@NonNull Consumer<State> listener) {
        PhLog.i(TAG,"register : "+listener);
        mListenerSet.add(listener);
        if(mBtEventListener == null){
            startListening();
        }
        // Always true; the result does not show whether the listener was already present.
        return true;
    }

    private static void startListening() {
        PhLog.i(TAG,"startListening");
        mBtEventListener = new EventListener(10) {
            @Override
            public boolean onEventReceive(int eventId) {
                Stream<Consumer<State>> streamlistener;
                Consumer<Consumer<State>> consumer = null;
                PhLog.i(TAG,"got Event:"+eventId);
                boolean proc = true;
                // 25 and 26 are headset connect and disconnect and 27 and 28 are SCO open and
                // close. Other group 10 events, such as the proxy events 23 and 24, are ignored.
                switch (eventId) {
                    case 25:
                        consumer = listener -> listener.accept(State.BT_CONNECTION_CONNECTED);
                        break;
                    case 26:
                        consumer = listener -> listener.accept(State.BT_CONNECTION_DISCONNECTED);
                        break;
                    case 27:
                        consumer = listener -> listener.accept(State.BT_SCO_CONNECTED);
                        break;
                    case 28:
                        consumer = listener -> listener.accept(State.BT_SCO_DISCONNECTED);
                        break;
                    default:
                        proc = false;
                }
                if(proc) {
                    // A parallel stream means listeners can run at the same time on different
                    // threads and in no set order.
                    streamlistener = mListenerSet.parallelStream();
                    streamlistener.forEach(consumer);
                }

                // Returns true whether or not the event was one of the four mapped ones.
                return true;
            }
        };
        PhLog.i(TAG,"add EventListener");
        EventMonitor.addEventListener(mBtEventListener);
    }

    public static void unregister(@NonNull Consumer<State> listener) {
        PhLog.i(TAG,"unregister "+listener);
        mListenerSet.remove(listener);
        // The null check allows unregister before any register, or a repeated call after the last
        // listener is gone.
        if(mListenerSet.size() == 0 && mBtEventListener != null){
            PhLog.i(TAG,"remove EventListener");
            EventMonitor.removeListener(mBtEventListener);
            mBtEventListener = null;
        }
    }

    public enum State {
        BT_CONNECTION_CONNECTED(0),
        BT_CONNECTION_DISCONNECTED(1),
        BT_SCO_CONNECTED(2),
        BT_SCO_DISCONNECTED(3);

        private final int mState;
        State(int state) {
            mState =  state;
        }
    }
}
