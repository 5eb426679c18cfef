package com.samsung.phoebus.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;
import java.util.function.Supplier;

/**
 * Hands each LogDog entry to a sink on one background thread, so a slow sink (the database)
 * never holds up the caller. The sink is created on that thread, on the first entry.
 */
class AsyncLogDog implements Consumer<LogDog.LogDogElements> {
    /**
     * One thread keeps entries in submission order, and sink needs no lock because only that
     * thread touches it.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "AsyncLogDog");
        // Daemon, so queued entries never keep the process alive; any still pending at exit are
        // lost.
        t.setDaemon(true);
        return t;
    });
    private final Supplier<Consumer<LogDog.LogDogElements>> sinkSupplier;
    private Consumer<LogDog.LogDogElements> sink;

    AsyncLogDog(Supplier<Consumer<LogDog.LogDogElements>> sinkSupplier) {
        this.sinkSupplier = sinkSupplier;
    }

    @Override
    public void accept(LogDog.LogDogElements elements) {
        executor.execute(() -> {
            try {
                // If the supplier throws, sink stays null and is tried again on the next entry.
                if (sink == null)
                    sink = sinkSupplier.get();
                sink.accept(elements);
            } catch (RuntimeException e) {
                System.err.println("AsyncLogDog: " + e);
            }
        });
    }
}
