/*
 * Exercises two event paths. The shared dispatcher delivers an event asynchronously to the
 * handlers registered for its class, and hands an event that has no handler to the static
 * unhandled-event handler. The monitor routes integer event ids to listeners by event type until
 * they are removed.
 */
package com.samsung.phoebus.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

@RunWith(RobolectricTestRunner.class)
public class EventDispatcherTest {

    @Test
    public void eventsReachHandlersOfTheirClassOnly() throws Exception {
        EventDispatcher bus = EventDispatcher.getDefault();
        CountDownLatch latch = new CountDownLatch(2);
        List<String> got = new CopyOnWriteArrayList<>();
        Consumer<String> handler = s -> { got.add(s); latch.countDown(); };
        bus.registerHandler(String.class, handler);
        List<Object> unhandled = new ArrayList<>();
        // Catches the Integer event, because no handler is registered for that class.
        EventDispatcher.registerUnHandleEventHandler((d, e) -> unhandled.add(e));

        bus.dispatchEvent(String.class, "one");
        bus.dispatchEvent(Integer.class, 2);
        bus.dispatchEvent(String.class, "three");
        // The latch counts the two String deliveries; waiting on it is needed because handlers run
        // off the test thread.
        assertTrue(latch.await(5, TimeUnit.SECONDS));
        // delivered on the audio stream pool, in no fixed order
        assertEquals(Set.of("one", "three"), Set.copyOf(got));
        assertEquals(List.of(2), unhandled);

        bus.unregisterHandler(String.class, handler);
        bus.dispatchEvent(String.class, "four");
        // Delivery is asynchronous, so the pause gives a still-registered handler time to run; the
        // count staying at 2 shows that unregisterHandler took effect.
        Thread.sleep(100);
        assertEquals(2, got.size());
    }

    @Test
    public void monitorRoutesByEventType() {
        List<Integer> got = new ArrayList<>();
        EventListener bt = new EventListener(EventList.TYPE_BT) {
            @Override
            public boolean onEventReceive(int eventId) {
                return got.add(eventId);
            }
        };
        EventMonitor.addEventListener(bt);
        EventMonitor.sendEvent(EventList.TYPE_BT, EventList.EVENT_BT_SCO_CONNECTED);
        EventMonitor.sendEvent(EventList.TYPE_UI, EventList.EVENT_UI_IDLE_CLICK);
        EventMonitor.removeListener(bt);
        EventMonitor.sendEvent(EventList.TYPE_BT, EventList.EVENT_BT_SCO_DISCONNECTED);
        // Only the BT event sent while the listener was added arrives: the UI-type event reaches
        // no BT listener, and the last BT event comes after removal.
        assertEquals(List.of(EventList.EVENT_BT_SCO_CONNECTED), got);
    }
}
