/*
 * Feeds bytes into a RingBuffer and hands that same buffer, as a ByteReader, to each attached
 * receiver after a write. The push variant is driven by callers of push and notifies through its
 * executor, which runs inline by default. The pull variant loops on a supplier while receivers
 * remain, starts on attach either inline or on the set executor, and rejects push.
 */
package com.samsung.phoebus.container;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.function.Consumer;
import java.util.function.Supplier;

public interface Generator {
    static Generator create() {
        return new PushGeneratorImpl();
    }

    static Generator create(int bufferSize) {
        return new PushGeneratorImpl(bufferSize);
    }

    static Generator create(Supplier<ByteBuffer> supplier) {
        return new GeneratorImpl(supplier);
    }

    void attach(Consumer<? super ByteReader> receiver);

    void detach(Consumer<? super ByteReader> receiver);

    void push(ByteBuffer buffer);

    Generator setExecutor(Executor executor);

    class PushGeneratorImpl implements Generator {
        private static final String TAG = "PGenerator";
        private final RingBuffer mRingBuffer;
        private final List<Consumer<? super ByteReader>> receivers = new CopyOnWriteArrayList<>();
        private Executor mExecutor = Runnable::run;

        public PushGeneratorImpl() {
            // This size is also the fallback for non-positive sizes and the fixed size of the pull
            // variant.
            this(1920000);
        }

        public PushGeneratorImpl(int bufferSize) {
            if (bufferSize <= 0) {
                bufferSize = 1920000;
            }
            mRingBuffer = new RingBuffer(bufferSize);
        }

        private synchronized void notifyToConsumer() {
            // Receivers get the live buffer, not a copy, so they read by absolute position and may
            // see later writes.
            receivers.forEach(consumer -> consumer.accept(mRingBuffer));
        }

        @Override
        public void attach(Consumer<? super ByteReader> receiver) {
            if (receiver != null) receivers.add(receiver);
        }

        @Override
        public void detach(Consumer<? super ByteReader> receiver) {
            receivers.remove(receiver);
        }

        @Override
        public void push(ByteBuffer buffer) {
            // Empty buffers are ignored so receivers are not woken without new data.
            if (!buffer.hasRemaining()) {
                return;
            }

            mRingBuffer.put(buffer);

            if (!receivers.isEmpty()) {
                mExecutor.execute(this::notifyToConsumer);
            }
        }

        @Override
        public PushGeneratorImpl setExecutor(Executor executor) {
            if (mExecutor != null) mExecutor = executor;
            return this;
        }
    }

    class GeneratorImpl implements Generator {
        private static final String TAG = "Generator";
        private final RingBuffer mRingBuffer;
        private final Supplier<ByteBuffer> mSupplier;
        private final List<Consumer<? super ByteReader>> receivers = new CopyOnWriteArrayList<>();
        private Executor mExecutor = null;
        /**
         * Holds what attach triggers: the loop itself while idle, or a no-op once a loop has been
         * claimed.
         */
        private Runnable doRun = this::run;

        private GeneratorImpl(Supplier<ByteBuffer> supplier) {
            mRingBuffer = new RingBuffer(1920000);
            mSupplier = supplier;
        }

        private void run() {
            doRun = () -> {
            };
            // The loop ends when the last receiver detaches or the thread is interrupted; an empty
            // supplier buffer skips notification but still waits.
            while (!receivers.isEmpty() && !Thread.currentThread().isInterrupted()) {
                final ByteBuffer buffer = mSupplier.get();
                if (buffer.hasRemaining()) {
                    mRingBuffer.put(buffer);
                    receivers.forEach(consumer -> consumer.accept(mRingBuffer));
                }
                synchronized (TAG) {
                    try {
                        TAG.wait(0, 1);
                    } catch (InterruptedException e) {
                        break;
                    }
                }
            }
            // Clearing receivers and restoring doRun lets a later attach start a fresh loop.
            receivers.clear();
            doRun = this::run;
        }

        @Override
        public void attach(Consumer<? super ByteReader> receiver) {
            receivers.add(receiver);
            if (mExecutor != null) {
                // The gate becomes a no-op before scheduling, so attaches made before the loop
                // starts do not queue more loops.
                final Runnable gate = doRun;
                doRun = () -> {};
                mExecutor.execute(gate);
            } else {
                // Without an executor the loop runs on the attaching thread, and attach blocks
                // until it ends.
                doRun.run();
            }
        }

        @Override
        public void detach(Consumer<? super ByteReader> receiver) {
            receivers.remove(receiver);
        }

        @Override
        public void push(ByteBuffer buffer) {
            throw new UnsupportedOperationException();
        }

        @Override
        public Generator setExecutor(Executor executor) {
            mExecutor = executor;
            return this;
        }
    }
}
