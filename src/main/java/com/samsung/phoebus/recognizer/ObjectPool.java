/*
 * Keeps a growable set of reusable objects: get hands out an idle one or builds a new one, and
 * objects that stay idle too long are handed to the finalizer. Each pooled object sits in an
 * IdleChecker that counts the consecutive timer ticks on which the idle predicate held. get starts
 * a fixed-rate task on a single-thread scheduler; that task updates the counts, removes expired
 * objects and cancels itself once the pool is empty. get, clear and the timer task all lock on the
 * pool instance, so the list is only changed under that lock.
 */
package com.samsung.phoebus.recognizer;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.samsung.phoebus.utils.PhLog;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import java.util.function.Predicate;
import java.util.function.Supplier;

public class ObjectPool<T> implements Supplier<T> {
    private static final String TAG = "ObjectPool";

    private final int CHECK_INITIAL_DELAY, CHECK_INTERVAL;

    private final ScheduledExecutorService ticker = Executors.newSingleThreadScheduledExecutor();

    private final Predicate<T> mIdlePredicate;
    private final Supplier<T> mConstructor;
    private final Predicate<IdleChecker<T>> exceedChecker;
    private final Consumer<T> mInUse;
    private final Consumer<T> mFinalizer;
    private ScheduledFuture<?> scheduledFuture;
    private final ArrayList<IdleChecker<T>> mPool = new ArrayList<>();

    private int mMaxPoolSize = 0;
    public ObjectPool(
            @NonNull Supplier<T> constructor,
            @NonNull Predicate<T> idlePredicate,
            @NonNull Consumer<T> inUse,
            @NonNull Consumer<T> finalizer,
            long idleLimit) {
        this(constructor, idlePredicate, inUse, finalizer, idleLimit, 1000, 100);
    }
    /**
     * idleLimit(ms) 이상 유휴 상태로 남은 객체는 풀에서 제거되고 finalizer로 넘겨짐.
     */
    public ObjectPool(
            @NonNull Supplier<T> constructor,
            @NonNull Predicate<T> idlePredicate,
            @NonNull Consumer<T> inUse,
            @NonNull Consumer<T> finalizer,
            long idleLimit,
            int initialDelay,
            int interval
    ) {
        this.CHECK_INITIAL_DELAY = initialDelay;
        // A zero interval becomes 1 ms, which keeps the idleLimit division defined and gives
        // scheduleAtFixedRate a positive period.
        this.CHECK_INTERVAL = interval == 0 ? interval + 1 : interval;

        this.mConstructor = constructor;
        this.mIdlePredicate = idlePredicate;
        this.mInUse = inUse;
        this.mFinalizer = finalizer;
        // The limit is counted in ticks: with idleLimit 5000 and interval 100 the threshold is 50,
        // so an object is removed on its 51st consecutive idle tick, about 5.1 s after it went
        // idle; one non-idle tick resets the count to zero.
        this.exceedChecker = checker -> checker.mCount > (idleLimit / CHECK_INTERVAL);
    }

    /**
     * 일정 주기마다 타이머를 돌리면서 스레드세이프하게 객체 체크,
     * 최대 idleLimit 넘는 녀석은, 풀에서 제거하고 finalizer에서 처리.
     */
    private void checker() {
        synchronized (this) {
            mPool.stream()
                    .map(IdleChecker::tick)
                    .filter(exceedChecker)
                    .map(IdleChecker::remove)
                    .filter(Objects::nonNull)
                    .forEach(mFinalizer);

            // Wrappers emptied by remove above are dropped here, so they do not stay in the list.
            mPool.removeIf(IdleChecker::isEmpty);

            if (mPool.isEmpty()) {
                // With nothing left to watch, the task cancels itself; the next get sees the
                // future done and schedules a new one.
                scheduledFuture.cancel(true);
                PhLog.e(TAG, "Pool isEmpty: " + scheduledFuture.isDone());
            }
        }
    }

    /**
     * 모든 객체 제거 및 타이머 취소
     */
    public void clear() {
        synchronized (this) {
            PhLog.d(TAG, "clear");
            // Each object goes to the finalizer, then the list is emptied; the cancelled future
            // lets a later get start a fresh timer.
            mPool.stream()
                    .map(IdleChecker::remove)
                    .filter(Objects::nonNull)
                    .forEach(mFinalizer);
            mPool.clear();
            if (scheduledFuture != null) {
                scheduledFuture.cancel(true);
            }
        }
    }

    @Nullable
    @Override
    public T get() {
        synchronized (this) {
            IdleChecker<T> maybe = mPool.stream()
                    .filter(checker -> mIdlePredicate.test(checker.object))
                    .findAny().orElseGet(() -> {
                        if (mMaxPoolSize > 0 && mPool.size() >= mMaxPoolSize) {
                            return null;
                        }
                        IdleChecker<T> newIdleChecker = new IdleChecker<>(mConstructor.get(), mIdlePredicate);
                        mPool.add(newIdleChecker);
                        return newIdleChecker;
                    });
            if (maybe == null) {
                return null;
            }
            // The inUse hook runs on the chosen object while the lock is still held, before the
            // caller receives it.
            mInUse.accept(maybe.object);
            // 하나라도 남아 있으면 타이머 살아 있어야지.
            if (!mPool.isEmpty()) {
                if (scheduledFuture == null || scheduledFuture.isDone()) {
                    scheduledFuture = ticker.scheduleAtFixedRate(
                            this::checker, CHECK_INITIAL_DELAY, CHECK_INTERVAL, TimeUnit.MILLISECONDS);
                }
            }
            return maybe.object;
        }
    }

    /**
     * @param maxPoolSize set maximum number of objects,
     *                    default is 0 - unlimited
     */
    public void setPoolMaxSize(int maxPoolSize) {
        mMaxPoolSize = maxPoolSize;
    }

    private static class IdleChecker<T> {
        private int mCount = 0;
        private T object;
        private Predicate<T> idleChecker;

        private IdleChecker(T object, Predicate<T> checker) {
            this.object = object;
            this.idleChecker = checker;
        }

        private boolean isEmpty() {
            return object == null;
        }

        /**
         * Returns the object and leaves the wrapper empty, so a second call yields null and the
         * nonNull filters keep the finalizer from getting the same object twice.
         */
        private T remove() {
            T temp = object;
            object = null;
            return temp;
        }

        private IdleChecker<T> tick() {
            mCount = idleChecker.test(object) ? mCount + 1 : 0;
            return this;
        }
    }

}
