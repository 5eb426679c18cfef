/*
 * Holds process-wide threading resources: a three-thread scheduled pool whose threads run at audio
 * priority, the MessageAtRateChain built on that pool, a cached thread pool, and a Handler on one
 * shared HandlerThread. The nested holder classes are initialized only when first touched. The
 * cached pool is created on first use of CommonPool, and the HandlerThread is started by the first
 * getCommonLooper call.
 */
package com.samsung.phoebus.utils.concurrent;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.samsung.phoebus.utils.LogDog;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicInteger;

public interface ThreadFactory {
    static final String TAG = "VF-ThreadFactory";
    ScheduledExecutorService mainAudioStreamExecutor = new ScheduledThreadPoolExecutor(3, ThreadFactory::audioThreadFactory) {
        private final String TAG = "VF-ATP-POOL";

        @Override
        protected void afterExecute(Runnable r, Throwable t) {
            super.afterExecute(r, t);
            // Work given to this pool is wrapped in futures that capture its exceptions, so t
            // stays null; reading a finished future recovers the failure for logging.
            if (t==null && r instanceof Future<?> && ((Future<?>) r).isDone()) {
                try {
                    ((Future<?>) r).get();
                } catch (CancellationException e) {
                    LogDog.d(TAG, r, "is cancelled", e);
                } catch (ExecutionException e) {
                    Throwable ecp = e.getCause();
                    LogDog.e(TAG, ecp);
                    if (ecp instanceof RuntimeException) {
                        // After logging, RuntimeException causes are rethrown out of afterExecute
                        // into the worker thread.
                        throw (RuntimeException) ecp;
                    }
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        }
    };
    MessageAtRateChain mainAudioStreamChain = MessageAtRateChain.create(mainAudioStreamExecutor);

    static Thread audioThreadFactory(Runnable runnable) {
        // Names draw on the counter shared with the cached pool, so both kinds of thread take
        // numbers from one sequence, for example VF-TP-1 followed by VF-ATP-2.
        return new Thread(() -> {
            try {
                // Set inside the new thread because setThreadPriority with one argument changes
                // the calling thread; an Error from it is logged and the task still runs.
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_AUDIO);
            } catch (Error err) {
                LogDog.e(TAG, err.getMessage());
            }
            runnable.run();
        }, "VF-ATP-" + CommonPool.poolNumber.getAndIncrement());
    }

    static Handler getCommonHandler() {
        return CommonHandlerHolder.handler;
    }

    static Looper getCommonLooper() {
        // Starts the thread lazily on first use; getLooper then waits until the thread's Looper
        // exists.
        if (!CommonHandlerThreadHolder.commonThread.isAlive()) {
            CommonHandlerThreadHolder.commonThread.start();
        }
        return CommonHandlerThreadHolder.commonThread.getLooper();
    }

    static ExecutorService getCommonPool() {
        return CommonPool.pool;
    }

    final class CommonPool {
        private final static AtomicInteger poolNumber = new AtomicInteger(1);
        private static final Thread.UncaughtExceptionHandler handler = (t, e) -> LogDog.e("POOL", t, e);
        private static final ExecutorService pool = Executors.newCachedThreadPool(r -> {
            Thread nextThread = new Thread(r);
            nextThread.setName("VF-TP-" + poolNumber.getAndIncrement());
            nextThread.setUncaughtExceptionHandler(handler);
            return nextThread;
        });
    }

    final class CommonHandlerHolder {
        /**
         * Created on the first getCommonHandler call, which also starts the shared thread through
         * getCommonLooper.
         */
        final static Handler handler = new Handler(getCommonLooper());
    }

    final class CommonHandlerThreadHolder {
        private final static HandlerThread commonThread = new HandlerThread("VF-T-L");
    }
}
