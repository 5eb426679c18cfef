/*
 * Runs submitted tasks one after another on an executor, each starting only after the previous one
 * has finished. The implementation keeps the tail of the sequence in chain and replaces it under
 * the object lock on every submission. A tail that was cancelled or completed exceptionally is
 * dropped, so later tasks still run. commonChain is a single chain shared through the interface,
 * on the executor picked by choosePool.
 */
package com.samsung.phoebus.utils.concurrent;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.Future;
import java.util.function.Supplier;

public interface MessageChain {
    MessageChain commonChain = MessageChain.create();

    static Executor choosePool() {
        // The ForkJoin common pool is used only when its parallelism is above 1; otherwise the
        // cached pool from ThreadFactory is used.
        if (ForkJoinPool.getCommonPoolParallelism() > 1) {
            return ForkJoinPool.commonPool();
        }
        return ThreadFactory.getCommonPool();
    }

    static MessageChain create() {
        return create(choosePool());
    }

    static MessageChain create(Executor executor) {
        return new MessageChainImpl(executor);
    }

    Future<Void> thenRunInChain(Runnable runnable);

    <T> Future<T> thenRunInChain(Supplier<T> supplier);


    class MessageChainImpl implements MessageChain {

        private final Executor executor;
        private CompletableFuture<Void> chain;

        private MessageChainImpl(Executor executor) {
            this.executor = executor;
            chain = CompletableFuture.completedFuture(null);
        }

        @Override
        synchronized public Future<Void> thenRunInChain(Runnable runnable) {
            if (chain.isCancelled() || chain.isCompletedExceptionally()) {
                System.out.println("chain renew " + chain);
                chain = CompletableFuture.completedFuture(null);
            }
            // The returned future is the new tail itself, so cancelling it, or a runnable that
            // throws, makes the next submission start from a fresh completed future.
            return chain = chain.thenRunAsync(runnable, executor);
        }

        @Override
        synchronized public <T> Future<T> thenRunInChain(Supplier<T> supplier) {
            CompletableFuture<T> returns;
            CompletableFuture<Void> wrapper;
            if (chain.isCancelled() || chain.isCompletedExceptionally()) {
                System.out.println("chain renew " + chain);
                // After a failed or cancelled tail, the supplier starts at once without waiting,
                // and the new tail fails if the supplier fails.
                returns = CompletableFuture.supplyAsync(supplier, executor);
                wrapper = returns.thenRun(() -> {
                });
            } else {
                // The wrapper completes when the supplier finishes, so the next task waits for it.
                wrapper = new CompletableFuture<>();
                CompletableFuture<Void> reference = wrapper;
                // The returned future and the new tail are separate objects, so cancelling the
                // returned future leaves the tail to complete when the supplier runs.
                returns = chain.thenApplyAsync(v -> {
                    T value;
                    try {
                        value = supplier.get();
                    } catch (Throwable t) {
                        reference.completeExceptionally(t);
                        throw t;
                    }
                    reference.complete(null);
                    return value;
                }, executor);
            }
            // If the supplier throws, the wrapper fails as well, and the chain is renewed on the
            // next submission.
            this.chain = wrapper;
            return returns;
        }
    }
}
