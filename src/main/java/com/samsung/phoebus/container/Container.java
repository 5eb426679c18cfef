/*
 * Keeps a concurrent map from keys to typed tracks. Each track passes items to an optional fixed
 * consumer at once, and to registered listeners through the shared executor. generateTrack
 * replaces any track already stored under its key, while getOrGenerateTrack creates one only when
 * the key is absent. listen attaches only to a track that already exists. dumpTracks merges every
 * track's timed events into one list ordered by creation time.
 */
package com.samsung.phoebus.container;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.function.Consumer;
import java.util.stream.Collectors;

public class Container {
    private final Map<Key<?>, Track<?>> tracks = new ConcurrentHashMap<>();
    private final Executor mExecutor;

    public Container() {
        // A single-thread executor runs listener notifications in the order put was called, across
        // all tracks that share it.
        this(Executors.newSingleThreadExecutor());
    }

    public Container(Executor executor) {
        mExecutor = executor;
    }

    /**
     * Serves as the computeIfAbsent mapping function, so the key only fits the signature; tracks
     * made here have no fixed consumer.
     */
    private <T> Track<T> makeTrack(Key<T> ignored) {
        return new TrackImpl<>(null, mExecutor);
    }

    public List<TimeEvent<?>> dumpTracks() {
        return tracks.values().parallelStream()
                .map(Track::dump)
                .flatMap(Collection::stream)
                .sorted()
                .collect(Collectors.toList());
    }

    public <T> Track<T> generateTrack(Key<T> key) {
        return generateTrack(key, null);
    }

    public <T> Track<T> generateTrack(Key<T> key, Consumer<T> consumer) {
        final TrackImpl<T> track = new TrackImpl<>(consumer, mExecutor);
        // put overwrites, so listeners registered on an earlier track under this key stay on that
        // replaced track.
        tracks.put(key, track);
        return track;
    }

    @SuppressWarnings("unchecked")
    public <T> Track<T> getOrGenerateTrack(Key<T> key) {
        return (Track<T>) tracks.computeIfAbsent(key, this::makeTrack);
    }

    @SuppressWarnings("unchecked")
    public <T> Track<T> getTrack(Key<T> key) {
        return (Track<T>) tracks.get(key);
    }

    @SuppressWarnings("unchecked")
    public <T> void listen(Key<T> key, Consumer<T> consumer) {
        final Track<T> track = (Track<T>) tracks.get(key);
        // With no track under the key, the consumer is dropped silently, so a track must be
        // generated first.
        if (track != null) {
            track.register(consumer);
        }
    }

    public int trackCount() {
        return tracks.size();
    }

    private static class TrackImpl<T> implements Track<T> {
        private final Consumer<T> mConsumer;
        private final Executor mExecutor;
        private final Queue<Consumer<T>> listeners = new ConcurrentLinkedDeque<>();
        private final LinkedList<TimeEvent<T>> mList = new LinkedList<>();

        private TrackImpl(Consumer<T> consumer, Executor executor) {
            mConsumer = consumer;
            mExecutor = executor;
        }

        private void notifyAll(T item) {
            listeners.forEach(consumer -> consumer.accept(item));
        }

        @Override
        public List<TimeEvent<T>> dump() {
            return mList;
        }

        @Override
        public void put(final T item) {
            // The fixed consumer runs synchronously on the caller's thread; listeners run later on
            // the executor.
            if (mConsumer != null) mConsumer.accept(item);
            mExecutor.execute(() -> notifyAll(item));
        }

        @Override
        public void register(Consumer<T> consumer) {
            listeners.add(consumer);
        }

        @Override
        public void unregister(Consumer<T> consumer) {
            listeners.remove(consumer);
        }
    }
}
