/*
 * Executor that first runs an initialization step on the wrapped executor and holds back every
 * command submitted before that step ends. Held commands wait in a queue and are handed to the
 * wrapped executor in submission order once initialization returns; from then on, execute forwards
 * straight to the wrapped executor.
 */
package com.samsung.phoebus.utils.concurrent;

import android.support.annotation.NonNull;

import com.samsung.phoebus.utils.PhLog;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.Executor;

public class InitializedExecutor implements Executor {

    private static final String TAG = "InitializedExecutor";
    private final Queue<Runnable> mKeeps = new ArrayDeque<>();
    private final Runnable mInitFunc;
    private final Executor mExecutor;

    private Executor mWhileInitializing = this::innerKeepExecute;
    private Executor mInner;

    public InitializedExecutor(Executor executor, Runnable initFunc) {
        mInitFunc = initFunc;
        mExecutor = executor;
        executor.execute(this::init);
        mInner = this::keepExecute;
    }

    private void init() {
        PhLog.i(TAG, "initialize START");
        mInitFunc.run();
        PhLog.i(TAG, "initialize DONE");
        // The flush and the switch to mExecutor happen under the same lock that keepExecute takes,
        // so a command submitted meanwhile is either queued before the flush or forwarded after
        // it.
        synchronized (this) {
            PhLog.d(TAG, "keep executes : " + mKeeps.size());
            mKeeps.forEach(mExecutor::execute);
            PhLog.d(TAG, "flush keeps !" + mKeeps.size());
            mWhileInitializing = mInner = mExecutor;
        }
    }

    private void innerKeepExecute(Runnable command) {
        mKeeps.offer(command);
    }

    private void keepExecute(Runnable cmd) {
        synchronized (this) {
            mWhileInitializing.execute(cmd);
        }
    }

    @Override
    public void execute(@NonNull Runnable command) {
        mInner.execute(command);
    }
}
