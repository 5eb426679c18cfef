/*
 * A typed event channel: put delivers items, register subscribes consumers, and link forwards this
 * track's items into another track.
 */
package com.samsung.phoebus.container;

import java.util.List;
import java.util.function.Consumer;

public interface Track<T> {
    List<TimeEvent<T>> dump();

    default void link(Track<T> trackTo) {
        register(trackTo::put);
    }

    void put(T item);

    void register(Consumer<T> consumer);

    void unregister(Consumer<T> consumer);
}
