package com.samsung.phoebus.container;

import android.support.annotation.NonNull;

/**
 * Names a track in a {@link Container} and fixes the type of the items on it. Keys compare by
 * identity, so each caller keeps the one Key it made (EventDispatcher caches one per class).
 */
public final class Key<T> {
    /**
     * No equals or hashCode, so two Keys with the same name and type are different tracks.
     */
    private final String mName;
    private final Class<T> mType;

    public Key(String name, Class<T> type) {
        mName = name;
        mType = type;
    }

    @NonNull
    @Override
    public String toString() {
        return "Key{" + mName + ":" + mType.getSimpleName() + "}";
    }
}
