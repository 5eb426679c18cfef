/*
 * Repeats a command on a ScheduledExecutorService until a condition says stop, and reports the end
 * through a CompletableFuture. runAtFixedRate builds a RepeatableTask, which is itself the
 * returned future, and submits its first step. The task runs the optional preparing step once,
 * then runs the command and reschedules itself while until returns true. At the end it runs the
 * optional cleanup and completes the future. An exception from preparing or from the command is
 * logged and ends the loop the same way, and the future still completes normally with null.
 */
package com.samsung.phoebus.utils.concurrent;

import android.support.annotation.WorkerThread;

import com.samsung.phoebus.utils.LogDog;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

public interface MessageAtRateChain {
    static MessageAtRateChain create(ScheduledExecutorService executor) {
        return new MessageChainImpl(executor);
    }

    default CompletableFuture<Void> runAtFixedRate(Runnable command, long periodInMs, BooleanSupplier until) {
        return runAtFixedRate(null, command, null, periodInMs, until);
    }

    CompletableFuture<Void> runAtFixedRate(Runnable preparing, Runnable command, Runnable cleanup, long periodInMs, BooleanSupplier until);

    default void shutdown() {

    }

    class MessageChainImpl implements MessageAtRateChain {

        private final ScheduledExecutorService executor;

        private MessageChainImpl(ScheduledExecutorService executorService) {
            executor = executorService;
        }

        @Override
        public CompletableFuture<Void> runAtFixedRate(Runnable preparing, Runnable command, Runnable cleanup, long periodInMs, BooleanSupplier until) {
            RepeatableTask task = new RepeatableTask(executor, preparing, command, cleanup, periodInMs, until);
            executor.execute(task::exec);
            return task;
        }

    }

    class RepeatableTask extends CompletableFuture<Void> {
        private static final String TAG = "RepeatableTask";
        /**
         * Shared by all tasks: incremented on each construction and decremented in close, so the
         * logged value counts tasks not yet closed.
         */
        private static final AtomicInteger mCounting = new AtomicInteger();
        private final int mId;
        private final ScheduledExecutorService mExecutor;
        private final Runnable mPre;
        private final Runnable mExec;
        private final Runnable mPost;
        private final long mPeriodInMs;
        private final BooleanSupplier mUntil;

        private RepeatableTask(ScheduledExecutorService executorService, Runnable preparing, Runnable command, Runnable cleanup, long periodInMs, BooleanSupplier until) {
            mExecutor = executorService;
            mPre = preparing;
            mExec = command;
            mPost = cleanup;
            mPeriodInMs = periodInMs;
            mUntil = until;
            mId = mCounting.incrementAndGet();
            LogDog.i(TAG, "inc+ ", mId, " with interval: ", periodInMs);
        }

        @WorkerThread
        private synchronized void close() {
            LogDog.i(TAG, "dec- ", mCounting.decrementAndGet(), mId);
            if (null != mPost) {
                mPost.run();
            }
            this.complete(null);
            LogDog.i(TAG, mId, " completed");
        }

        private void exec() {
            if (null != mPre) {
                try {
                    mPre.run();
                } catch (Exception ex) {
                    LogDog.e(TAG, ex);
                    close();
                    return;
                }
            }
            iteration();
        }

        private boolean hasNext() {
            if (isDone()) {
                return false;
            }
            // Checked after each run, so the command runs once more than the number of true
            // answers: with until returning true twice and then false, it runs three times.
            return mUntil.getAsBoolean();
        }

        @WorkerThread
        private void iteration() {
            try {
                // A future that was completed or cancelled from outside skips the command here,
                // and because hasNext then reports false, it goes straight to close.
                if (!isDone()) {
                    mExec.run();
                }
                if (hasNext()) {
                    // The delay is counted from the end of each run, so with periodInMs 100 and a
                    // command that takes 30 ms, runs start about 130 ms apart.
                    mExecutor.schedule(this::iteration, mPeriodInMs, TimeUnit.MILLISECONDS);
                } else {
                    close();
                }
            } catch (Exception ex) {
                LogDog.e(TAG, ex);
                close();
            }
        }

        @Override
        public String toString() {
            return super.toString() + " id:" + mId;
        }
    }
}
