package com.samsung.phoebus.event;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Routes int events to listeners: sendEvent(type, id) calls onEventReceive(id) on every listener
 * whose eventType equals type (EventList holds the codes), on the sender's thread.
 */
public class EventMonitor {
    /**
     * A concurrent queue, so listeners can be added or removed while an event is being sent.
     */
    private static final Queue<EventListener> sListeners = new ConcurrentLinkedQueue<>();

    public static void addEventListener(EventListener listener) {
        sListeners.add(listener);
    }

    /**
     * Removes one entry. A listener added twice stays registered once.
     */
    public static void removeListener(EventListener listener) {
        sListeners.remove(listener);
    }

    public static void sendEvent(int type, int eventId) {
        // A listener added during a send may or may not be called for that event.
        for (EventListener listener : sListeners) {
            if (listener.eventType == type) {
                listener.onEventReceive(eventId);
            }
        }
    }
}
