/*
 * Runs speech recognition over an AudioReader. The single-supplier factory builds one LeafRequest,
 * which streams the audio into one recognizer. The reducer factory builds a Request, which wraps
 * the audio in a PipeMarkableAudio and keeps splitting it into child LeafRequests, each reading a
 * PipeSplitAudio; getResult merges their non-null results with the reducer. Recognizer callbacks
 * store their state and then call the observer Runnable without a null check, so setObserver must
 * come before run. The caller invokes run on a worker thread and reads isFinished, getResult and
 * getErrorResult as notifications arrive.
 */
package com.samsung.phoebus.recognizer;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;

import com.samsung.phoebus.audio.AudioChunk;
import com.samsung.phoebus.audio.AudioReader;
import com.samsung.phoebus.audio.pipe.PipeMarkableAudio;
import com.samsung.phoebus.audio.pipe.PipeSplitAudio;
import com.samsung.phoebus.data.SttConfiguration;
import com.samsung.phoebus.utils.PhLog;

import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BinaryOperator;
import java.util.function.Supplier;

public interface IRequest<T> {

    static <T> IRequest<T> of(AudioReader audio, Supplier<? extends ISttRecognizer<? extends T>> supplier) {
        return new LeafRequest<>(audio, supplier);
    }

    static <T, TA extends T> IRequest<T> of(AudioReader audio,
                                 Supplier<? extends ISttRecognizer<TA>> supplier,
                                 @NonNull BinaryOperator<TA> reducer) {
        return new Request<>(audio, supplier, reducer);
    }

    void cancel();

    String getErrorResult();

    T getResult();

    boolean isFinished();

    void run();

    default void setConfiguration(SttConfiguration config){}

    void setObserver(Runnable listener);

    class LeafRequest<T2> implements IRequest<T2> {
        /**
         * Includes hashCode so log lines from several concurrent leaves can be told apart.
         */
        private final String TAG = "LeafRequest@"+ hashCode();

        private final AudioReader audio;
        private final Supplier<? extends ISttRecognizer<? extends T2>> supplier;

        private T2 result;
        private String mErrorText;
        private boolean mFinal;
        private boolean mCanceled = false;
        private Runnable mListener;
        private SttConfiguration mConfig;

        private LeafRequest(AudioReader audio, Supplier<? extends ISttRecognizer<? extends T2>> supplier) {
            PhLog.i(TAG, "LeafRequest construct @ " + hashCode() + " connected with " + audio.hashCode());
            this.audio = audio;
            this.supplier = supplier;
        }

        /**
         * Turns a cancel into InterruptedException, so run's loops exit through the catch that
         * cancels the recognizer.
         */
        private void checkState() throws InterruptedException {
            if (mCanceled) throw new InterruptedException("Request canceled");
        }

        private void setErrorResult(String errorResults) {
            PhLog.e(TAG,"GOT ERROR ON LEAF : " + errorResults + " @ " + hashCode());
            // An error that arrives after cancel is logged but neither stored nor reported.
            if (mCanceled) return;
            // For example, an error "timeout" is stored as "Error_timeout".
            mErrorText = "Error_" + errorResults;
            mListener.run();
        }

        private void setFinalResult(T2 result) {
            PhLog.i(TAG,"GOT LEAF LAST RESULT @ " + hashCode());
            PhLog.secure(TAG,"LEAF LAST RESULT : " + result);
            if (mCanceled) return;

            this.result = result;
            mFinal = true;

            // A final result closes the source audio if it is still open, which stops further
            // reading.
            if (!audio.isClosed()) {
                PhLog.e(TAG,"although got final result, audio is not closed. so close audio");
                audio.close();
            }

            mListener.run();
        }

        /**
         * A streaming result overwrites the stored result but leaves mFinal false, so isFinished
         * stays false.
         */
        private void setResult(T2 result) {
            PhLog.i(TAG,"GOT LEAF RESULT @ " + hashCode());
            PhLog.secure(TAG,"LEAF RESULT : " + result);
            if (mCanceled) return;

            this.result = result;
            mListener.run();
        }

        @Override
        public void cancel() {
            PhLog.i(TAG,"cancel @ " + hashCode());
            // Only sets a flag. The running thread notices it at its next checkState, and
            // callbacks after this point are dropped.
            mCanceled = true;
        }

        @Override
        public String getErrorResult() {
            return mErrorText;
        }

        @Override
        public T2 getResult() {
            return result;
        }

        @Override
        public boolean isFinished() {
            return mFinal;
        }

        @Override
        public void run() {
            ISttRecognizer<? extends T2> recognizer = null;
            try {
                try {
                    // wait for a recognizer, polling every 50 ms
                    for (int i = 0; null == recognizer; i++) {
                        recognizer = supplier.get();
                        if (null == recognizer) {
                            checkState();
                            // This error skips the inner catch and reaches the outer one, which
                            // reports it as "Error_Can not get Recognizer".
                            if (i > 200) throw new ExceptionInInitializerError("Can not get Recognizer");
                            Thread.sleep(50);
                        }
                    }

                    LeafRequest<T2> request = this;
                    // Listeners are attached before start so every result produced once
                    // recognition begins reaches this leaf.
                    recognizer.setStreamingASRResponseListener(request::setResult);
                    recognizer.setFinalASRResponseListener(request::setFinalResult);
                    recognizer.setOnErrorListener(request::setErrorResult);

                    // The recognizer may hand back a different reader to consume; the loop reads
                    // from the returned one. The default implementation returns the same reader.
                    AudioReader reader = recognizer.attachAudioReader(audio);
                    // mConfig is null if setConfiguration was never called; start accepts a null
                    // configuration.
                    recognizer.start(mConfig, null);
                    // A null chunk means nothing is buffered yet, so the loop sleeps 10 ms instead
                    // of spinning until the reader reports closed.
                    while (!reader.isClosed()) {
                        checkState();
                        AudioChunk chunk = reader.getChunk();
                        if (null != chunk) {
                            recognizer.sendAsrData(chunk.getShortAudio());
                        } else {
                            Thread.sleep(10);
                        }
                    }
                    // A cancel that lands after the audio drains still takes priority over end.
                    checkState();
                    recognizer.end();
                } catch (InterruptedException | IllegalAccessError e) {
                    PhLog.e(TAG, e.getMessage());
                    if (null != recognizer) {
                        PhLog.e(TAG,"call recognizer cancel @ " + hashCode());
                        recognizer.cancel();
                    }
                }
            } catch (ExceptionInInitializerError e) {
                PhLog.e(TAG, e.getMessage());
                setErrorResult(e.getMessage());
            }
        }

        @Override
        public void setConfiguration(SttConfiguration config) {
            mConfig = config;
        }

        @Override
        public void setObserver(Runnable listener) {
            mListener = listener;
        }
    }

    class Request<T1, T1A extends T1> implements IRequest<T1> {
        private static final String TAG = "Request";

        /**
         * The shared markable source that every child splits its own reader from; once it is
         * closed, no new children are created.
         */
        private final PipeMarkableAudio mRootAR;
        /**
         * A copy-on-write list lets other threads iterate children in getResult or isFinished
         * while split adds to it.
         */
        private final List<LeafRequest<T1A>> mChildren = new CopyOnWriteArrayList<>();
        /**
         * Work queue drained by run; the constructor seeds it with one split task.
         */
        private final Queue<Runnable> mTodo = new ConcurrentLinkedQueue<>();
        private final Supplier<? extends ISttRecognizer<T1A>> mIRecognizerFactory;
        private final BinaryOperator<T1A> mReducer;
        private Runnable mListener;
        private SttConfiguration config;

        public Request(AudioReader audio,
                                 Supplier<? extends ISttRecognizer<T1A>> supplier,
                                 BinaryOperator<T1A> reducer) {
            mRootAR = new PipeMarkableAudio(audio);
            mIRecognizerFactory = supplier;
            mReducer = reducer;

            Request<T1, T1A> request = this;
            mTodo.add(request::split);
        }

        private void addChildRequest(LeafRequest<T1A> request) {
            mChildren.add(request);
        }

        private void changed() {
            mListener.run();
        }

        @WorkerThread
        private void split() {
            // The queue becomes split, child1.run, split, child2.run, and so on. Each child runs
            // to completion before the next split. If the root closes during child 2, the third
            // split adds nothing and run returns with two children.
            if (!mRootAR.isClosed()) {
                LeafRequest<T1A> r1 = new LeafRequest<>(new PipeSplitAudio(mRootAR), mIRecognizerFactory);
                // The configuration is copied when the child is created, so setConfiguration must
                // come before run to reach the first child.
                r1.setConfiguration(config);

                Request<T1, T1A> request = this;
                // Every child reports changes through this request's single observer.
                r1.setObserver(request::changed);
                addChildRequest(r1);

                mTodo.offer(r1::run);
                mTodo.offer(request::split);
            }
        }

        @Override
        public void cancel() {
            PhLog.i(TAG,"cancel");
            // Closing the root stops further splits, clearing the queue drops pending tasks, and
            // each existing child is flagged as cancelled.
            mRootAR.close();
            mTodo.clear();
            mChildren.forEach(IRequest::cancel);
        }

        @Override
        public String getErrorResult() {
            PhLog.i(TAG, "Checking Request Status.. child size:" +mChildren.size());
            // Returns the error text of any child that has one, or null when none does.
            return mChildren.stream().filter( r -> null != r.getErrorResult()).map(IRequest::getErrorResult).findAny().orElse(null);
        }

        @Override
        @Nullable
        public T1 getResult() {
            PhLog.i(TAG,"child size:" + mChildren.size());
            // Results are folded in child creation order, skipping nulls. For example, children
            // with results a, null and b give reducer(a, b); if every result is null, the method
            // returns null.
            return mChildren.stream()
                    .map(IRequest::getResult)
                    .filter(Objects::nonNull)
                    .reduce(mReducer).orElse(null);
        }

        @Override
        public boolean isFinished() {
            // True only once the root is closed and every child has received a final result. A
            // child that ended in error or was cancelled never sets its final flag, so in those
            // cases this stays false.
            return Optional.ofNullable(mRootAR).map(AudioReader::isClosed).get()
                    && mChildren.stream().allMatch(IRequest::isFinished);
        }

        @Override
        public void run() {
            Runnable task;
            // Also runs tasks queued during the loop, such as the next split, and returns once the
            // queue is empty.
            while ((task = mTodo.poll()) != null) {
                task.run();
            }
        }

        @Override
        public void setConfiguration(SttConfiguration config) {
            this.config = config;
        }

        @Override
        public void setObserver(Runnable listener) {
            mListener = listener;
        }
    }
}
