/*
 * Routes typed events to handlers through one shared instance. Each event class maps to a cached
 * Key, and the Container keeps a Track per Key. Registering a handler creates the track,
 * dispatching puts the event into it, and dispatching a class with no track calls the static
 * unhandled callback instead.
 */
package com.samsung.phoebus.event;

import android.support.annotation.VisibleForTesting;

import com.samsung.phoebus.container.Container;
import com.samsung.phoebus.container.Key;
import com.samsung.phoebus.container.Track;
import com.samsung.phoebus.utils.LogDog;
import com.samsung.phoebus.utils.concurrent.ThreadFactory;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

public class EventDispatcher {

    private static final String TAG = "EventDispatcher";
    /**
     * No-op by default, so an event whose class has no track is only printed.
     */
    private static BiConsumer<EventDispatcher, Object> unhandle= (d,e)->{};


    private static final EventDispatcher sInstance = new EventDispatcher();
    private Container container = new Container(ThreadFactory.mainAudioStreamExecutor);
    private final Map<Class<?>, Key<?>> mKeySet = new ConcurrentHashMap<>();

    public static EventDispatcher getDefault(){
        return sInstance;
    }

    private <T> Key<T> getKey(Class<T> klass){
        // Keyed by Class, so two classes sharing a simple name get separate Keys, though both are
        // named whole_ plus that name.
        return (Key<T>) mKeySet.computeIfAbsent(klass, (kls)->new Key<T>("whole_" + kls.getSimpleName(), klass));
    }

    public static void registerUnHandleEventHandler(BiConsumer<EventDispatcher, Object> unhandleFn) {
        // Static, so this replaces the callback for every dispatcher.
        unhandle = unhandleFn;
    }

    @Deprecated
    public void clear(){
        // Drops all tracks and their handlers, while the cached Keys in mKeySet stay.
        container = new Container(ThreadFactory.mainAudioStreamExecutor);
    }


    public <T> void dispatchEvent(Class<T> klass, T event){
        try {
            Track track = container.getTrack(getKey(klass));

            if (track != null) {
                track.put(event);
            } else {
                unhandle.accept(this, event);
                System.out.println("NO LISTENER for " + klass);
            }
        }catch (Exception e){
            // Failures from lookup, put or the unhandled callback are logged here and never reach
            // the caller.
            LogDog.e(TAG, e);
        }
    }

    public <T> void registerHandler(Class<T> klass, Consumer<T> fn){
        container.getOrGenerateTrack(getKey(klass)).register(fn);
    }

    public <T> void unregisterHandler(Class<T> klass, Consumer<T> fn){
        // Uses getTrack, not getOrGenerateTrack, so no track is created here; a missing track is skipped.
        Track track = container.getTrack(getKey(klass));
        if (track != null) {
            track.unregister(fn);
        }
    }


    @VisibleForTesting
    public Container getContainer(){
        return container;
    }
}
