/*
 * Wraps an item with the uptime millisecond at which the event was created, and orders events by
 * that time so sorted dumps run oldest first.
 */
package com.samsung.phoebus.container;

import android.os.SystemClock;
import android.support.annotation.NonNull;

public final class TimeEvent<T> implements Comparable<TimeEvent<?>> {
    /**
     * Uptime stops during deep sleep and restarts at boot, so times compare only within one boot.
     */
    private final long created = SystemClock.uptimeMillis();
    private final T item;

    public TimeEvent(T item) {
        this.item = item;
    }

    @Override
    public int compareTo(@NonNull TimeEvent<?> o) {
        return (int) (created - o.created);
    }

    public long getCreated() {
        return created;
    }

    public T getItem() {
        return item;
    }

    @NonNull
    @Override
    public String toString() {
        return "[Created:" + created + " ?={" + item + "}@" + Integer.toHexString(hashCode()) + "]";
    }
}
