/*
 * Runs one recording session in which the recorder's execute and post-execute hooks move the state
 * from PREPARING to RECORDING to STOPPED, or to ERROR when a holder reports an interrupt. Each
 * incoming chunk passes the starting filter and the composed manipulator chain, then is appended
 * to an in-memory storage, after which a combined close checker may call stopSession. Holder and
 * manipulator factories are only queued by the register methods and instantiated in onExecute, so
 * they, and setSpeechEndPoint, which registers one, must come before recording starts. Every
 * Closer they produce is pushed on mResourceClosure and closed when recording ends.
 */
package com.samsung.phoebus.audio.beta;

import android.support.annotation.AnyThread;
import android.support.annotation.NonNull;

import com.samsung.phoebus.audio.AudioChunk;
import com.samsung.phoebus.audio.AudioParams;
import com.samsung.phoebus.audio.AudioReader;
import com.samsung.phoebus.audio.AudioSessionControl;
import com.samsung.phoebus.audio.AudioSessionError;
import com.samsung.phoebus.audio.AudioSessionState;
import com.samsung.phoebus.audio.AudioSrc;
import com.samsung.phoebus.utils.audio.AudioUtils;
import com.samsung.phoebus.audio.SpeechEndPoint;
import com.samsung.phoebus.audio.TonePlayMode;
import com.samsung.phoebus.audio.generate.PhRecorder;
import com.samsung.phoebus.audio.output.TonePlayer;
import com.samsung.phoebus.audio.storage.AudioReaderUtils;
import com.samsung.phoebus.audio.storage.Storage;
import com.samsung.phoebus.gui.data.AudioWaveReader;
import com.samsung.phoebus.utils.PhLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.Queue;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;
import java.util.stream.Stream;

class PhASession implements AudioSessionControl {

    private static final String TAG = "PhASession";

    private final AudioParams mOutputParams;

    private PhASession.MyStorage mStorage;

    @NonNull
    private PhRecorder mRecorder;

    private final Object mSessionStateLock = new Object();
    private OnSessionChangeListener mListener;
    private AudioSessionState mSessionState;

    /**
     * One stored instance is passed to startRecording and every stopRecording call. A fresh
     * this::chunkReceiver would be a different object each time it is evaluated.
     */
    private final Consumer<AudioChunk> mChunkReceiver = this::chunkReceiver;

    /**
     * Used as a stack: push adds at the head and forEach walks from the head. Closers are
     * therefore closed newest first, and the storage, pushed in the constructor, is closed last.
     */
    private Deque<PhASession.Closer> mResourceClosure = new LinkedList<>();

    private boolean mVibrator;
    private TonePlayMode mTonePlayMode = TonePlayMode.NOT_SET;

    /**
     * Starts as the identity. appendManipulator extends it with andThen, so stages run in the
     * order they were appended.
     */
    private Function<AudioManipulator.ReadableChunkBuilder, AudioManipulator.ReadableChunkBuilder> mAudioManipulator = chunkBuilder -> chunkBuilder;
    private Predicate<AudioChunk> mStartingFilter = p -> true;
    private Predicate<MyStorage> mCloseChecker = PhASession::defaultCloseChecker;
    private Predicate<MyStorage> mEpdChecker;
    private Predicate<MyStorage> mNoneSpeechChecker;

    private Queue<Supplier<SessionHolder>> mHolders = new LinkedList<>();
    private Queue<Function<AudioParams, AudioManipulator>> mManipulators = new LinkedList<>();

    /**
     * Set whenever a threshold changes, so getCloseChecker rebuilds the combined predicate on its
     * next call.
     */
    private boolean mResetCloseChecker;
    private AudioSessionError mError = AudioSessionError.NO_ERROR;

    private AudioSrc mSrc;

    PhASession(){
        this(AudioParams.createDefaultParams());
    }

    PhASession(AudioParams outParams){
        this(AudioSrc.BUILTIN_MIC, outParams);
    }

    PhASession(AudioSrc src, AudioParams outParams){
        mSessionState = AudioSessionState.INIT;
        mSrc = src;
        mOutputParams = outParams;

        mStorage = new MyStorage(outParams);

        mResourceClosure.push(mStorage);

        mRecorder = PhRecorder.useRecorder(mSrc);
        mRecorder.setPreExecute(this::onPreExecute);
        mRecorder.setExecute(this::onExecute);
        mRecorder.setPostExecute(this::onPostExecute);
    }

    @Override
    public AudioParams getAudioParams() {
        return mOutputParams;
    }

    @Override
    public AudioReader getAudioReader() {
        return AudioReaderUtils.getAudioReaderFromStorage(mStorage);
    }

    @Override
    public AudioSessionError getError() {
        return mError;
    }

    @Override
    public AudioSessionState getState() {
        return mSessionState;
    }

    @Override
    public AudioWaveReader getWaveReader() {
        return new AudioWaveReader(mStorage);
    }

    @Override @AnyThread
    public void prepareSession() {
        setState(AudioSessionState.PREPARING);
    }

    @AnyThread
    public void registerHolder(Supplier<SessionHolder> hr){
        mHolders.offer(hr);
    }

    @AnyThread
    public void registerManipulator(Function<AudioParams, AudioManipulator> mp){
        mManipulators.offer(mp);
    }

    @Override
    public void setEndPointDuration(long value) {
        if (value <= 0){
            mEpdChecker = null;
        }
        else {
            // The millisecond value is divided by 20 and compared with the number of chunks stored
            // since the last speech chunk, but only once that index is nonzero. Example: 1000
            // gives 50, so with last speech at index 30 it fires at size 80. Values 1 to 19 give 0
            // and fire as soon as the index is nonzero.
            mEpdChecker = storage -> storage.getLastSpeechIndex() != 0 &&
                    (storage.size() - storage.getLastSpeechIndex()) >= (value / 20L) ;
        }
        mResetCloseChecker = true;
    }

    @Override
    public void setMaxNoneSpeechDuration(long value) {
        if (value <= 0){
            mNoneSpeechChecker = null;
        }
        else {
            // Unlike the end-point check, this needs no speech. While the index is still 0 it
            // counts from the start, so 5000 gives 250 and fires at size 250.
            mNoneSpeechChecker = storage -> (storage.size() - storage.getLastSpeechIndex()) >= (value / 20L) ;
        }
        mResetCloseChecker = true;
    }

    @Override
    public void setSessionStateChangeListener(OnSessionChangeListener listener) {
        mListener = listener;
    }

    @Override
    public void setSpeechEndPoint(SpeechEndPoint epd) {
        // The thresholds count speech chunks, which only the VAD stage marks.
        registerManipulator(AudioManipulator.EpdFeaturing::new);
        setEndPointDuration(epd.getEpdThresholdMs());
        setMaxNoneSpeechDuration(epd.getSilenceThresholdMs());
    }

    @Override
    public void setTonePlay(boolean start) {
        mTonePlayMode = start ? TonePlayMode.PLAY_ALL : TonePlayMode.PLAY_NOTHING;
    }

    @Override
    public void setTonePlayMode(TonePlayMode mode) {
        mTonePlayMode = mode;
    }

    @Override
    public void setVibration(boolean on) {
        mVibrator = on;
    }

    @Override @AnyThread
    public void startSession() {

        // Before anything is stored, a chunk is accepted only if the source's exclude filter
        // returns true for it. Once one chunk is stored, every later chunk passes.
        mStartingFilter = p -> mStorage.size() > 0;
        mStartingFilter = mStartingFilter.or(mSrc.getExcludeFilter());

        mRecorder.startRecording(mChunkReceiver);
    }

    @Override
    public void stopAfterEndPointDetected(boolean stop) {
        if (!stop){
            mEpdChecker = null;
            mNoneSpeechChecker = null;
        }
        // Even with stop set to false the 3500-chunk default limit still ends the session, because
        // getCloseChecker always includes it.
        mResetCloseChecker = true;

    }

    @Override @AnyThread
    public void stopSession() {
        setState(AudioSessionState.STOPPING);
        mRecorder.stopRecording(mChunkReceiver);
    }

    @AnyThread
    private void gotInterrupt(Exception e){
        PhLog.d(TAG, "GOT Interrupt from :" + e.getLocalizedMessage());
        // The post-execute hook is swapped before stopping. Cleanup then goes through
        // onPostExecuteWithError, which leaves the state at ERROR instead of STOPPED.
        mRecorder.setPostExecute(this::onPostExecuteWithError);
        setState(AudioSessionState.ERROR);
        mRecorder.stopRecording(mChunkReceiver);
    }

    @RecorderThread
    private void appendManipulator(AudioManipulator mp){
        PhLog.d(TAG, "appendManipulator: " + mp);
        // A null stage, which makeConverter returns when no downmix is needed, is skipped.
        Optional.ofNullable(mp).ifPresent(p -> mAudioManipulator = mAudioManipulator.andThen(mp::process));
    }

    @RecorderThread
    private void chunkReceiver(AudioChunk chunk) {

        // A null or rejected chunk is dropped silently. Each accepted chunk gets a fresh builder,
        // runs the chain, and is built and stored. The close checker is tested only after the
        // append, so the chunk that trips it is kept.
        Optional.ofNullable(chunk)
                .filter(mStartingFilter)
                .map((new AudioManipulator.ReadableChunkBuilder())::setAudioChunk)
                .map(mAudioManipulator)
                .map(AudioManipulator.ReadableChunkBuilder::build)
                .map(mStorage::appendChunk)
                .filter(getCloseChecker()) // the time that we decided to close session
                .ifPresent(stg -> stopSession()); // stopSession 시도
    }

    private static boolean defaultCloseChecker(Storage timeEPD){

        // Always part of the close checker. It caps a session at 70 * 50 = 3500 stored chunks
        // whether or not speech occurred.
        return timeEPD.size() >= (70 * 50);
    }
    private void effectEnding(){

        PhLog.d(TAG, "effect of Ending +++");

        if (mVibrator) {
            VibrationMan.vibrate();
        }

        if (TonePlayMode.SET_END_TONE_PLAY.contains(mTonePlayMode)) {
            // A nonzero last speech index selects the end-of-speech tone; otherwise the unable
            // tone plays.
            if (mStorage.getLastSpeechIndex() != 0) {
                TonePlayMan.playEndOfSpeechTone();
            } else {
                TonePlayMan.playUnableTone();
            }
        }

        PhLog.d(TAG, "effect of Ending ---");

    }
    private void effectStarting(){
        PhLog.d(TAG, "effect of Starting +++");

        if (TonePlayMode.SET_START_TONE_PLAY.contains(mTonePlayMode)){
            TonePlayMan.playStartTone();
        }

        if (mVibrator){
            VibrationMan.vibrate();
        }

        PhLog.d(TAG, "effect of Starting ---");

    }
    @NonNull
    private Predicate<MyStorage> getCloseChecker() {
        // ORs the default limit with whichever of the end-point and non-speech checks are set, so
        // any one of them stops the session. The result is cached until a setter raises the flag
        // again.
        if (mResetCloseChecker){
            mCloseChecker = Stream.of(PhASession::defaultCloseChecker, mEpdChecker, mNoneSpeechChecker)
                    .filter(Objects::nonNull)
                    .reduce(Predicate::or)
                    .orElse(storage -> false);
        }
        mResetCloseChecker = false;

        return mCloseChecker;
    }

    private static class TonePlayMan{
        static void playEndOfSpeechTone(){
            blockingEOSPlay();
        }
        static void playStartTone() {

            PhLog.d(TAG, "TONE PLAYING");

            TonePlayer.getStartTonePlayer(3).playAndRelease();
        }
        static void playUnableTone(){
            blockingUDSPlay();
        }

        private static void blockingEOSPlay(){
            TonePlayer.getStopTonePlayer(3).playByBlocking();
        }
        private static void blockingUDSPlay(){
            TonePlayer.getUnableTonePlayer(3).playByBlocking();
        }
    }

    private static class VibrationMan{
        static void vibrate(){
            PhLog.d(TAG, "VIBRATOR PLAYING");
            AudioUtils.makeVibration();
        }
    }

    @RecorderThread
    private void onPreExecute(PhRecorder recorder){

        PhLog.d(TAG, "onPreExecute:" + recorder);
    }

    @RecorderThread
    private void onExecute(PhRecorder recorder){

        PhLog.d(TAG, "onExecute:" + recorder);

        // A state other than PREPARING, such as startSession called without prepareSession, is
        // only logged, and recording proceeds.
        if (mSessionState != AudioSessionState.PREPARING){
            PhLog.e(TAG, "CAUTION::::STATE JUMPED:: from " + mSessionState + " to RECORDING");
            PhLog.e(TAG, "IS IT NEEDED TO BLOCK WORKING ??");
        }
        setState(AudioSessionState.RECORDING);

        // Each holder supplier is called anew and given gotInterrupt as its callback, and the
        // holder is kept for closing if it is a Closer. The queue is streamed, not drained.
        mHolders.stream()
                .map(Supplier::get)
                .peek(hr -> hr.hold(this::gotInterrupt))
                .filter(Closer.class::isInstance)
                .map(Closer.class::cast)
                .forEach(mResourceClosure::push);

        // Manipulators are built from the recorder's real input format, not the output format;
        // a wake-up or external input has no known format, so the output format stands for it.
        AudioParams srcParams = Optional.ofNullable(recorder.getAudioParam()).orElse(mOutputParams);

        // Stages are built from the same source params and appended in registration order.
        mManipulators.stream()
                .map(fun -> fun.apply(srcParams))
                .peek(this::appendManipulator)
                .filter(Closer.class::isInstance)
                .map(Closer.class::cast)
                .forEach(mResourceClosure::push);

        // Appending it last means every earlier stage, built for srcParams, sees samples in the
        // source layout. With a stereo source and mono output, the downmix runs after detection
        // and noise reduction.
        appendManipulator(AudioManipulator.makeConverter(srcParams, mOutputParams)); // converter MUST be at the end

        // An interrupt reported during a holder's hold may already have set ERROR, in which case
        // the start tone and vibration are skipped.
        if (mSessionState == AudioSessionState.RECORDING) {
            effectStarting();
        }
    }

    @RecorderThread
    private void onPostExecute(PhRecorder recorder){

        PhLog.d(TAG, "onPostExecute:" + recorder + " /" + mResourceClosure.size());

        // Other states skip the ending effects, but the closers are still closed.
        if (mSessionState == AudioSessionState.STOPPING || // this means by stopSession
                mSessionState == AudioSessionState.RECORDING) { // this means natural closing
            effectEnding();
        }

        mResourceClosure.forEach(PhASession.Closer::close);

        setState(AudioSessionState.STOPPED);
    }

    @RecorderThread
    private void onPostExecuteWithError(PhRecorder recorder){
        PhLog.d(TAG, "onPostExecuteWithError:" + recorder + " /" + mResourceClosure.size());
        // Ending effects run unconditionally here, and no STOPPED state follows.
        effectEnding();
        mResourceClosure.forEach(PhASession.Closer::close);
    }

    private void setState(AudioSessionState newState){
        // Orders state writes and listener notifications from the recorder thread and other
        // threads. getState reads without the lock.
        synchronized (mSessionStateLock){
            mSessionState = newState;
            if (mListener != null) {
                AudioCommon.executeCB(() -> mListener.onSessionStateChange(newState));
            }
        }
    }

    /**
     * Keeps every stored chunk in order plus the index of the latest speech chunk, which the close
     * checkers and the ending tone read. Closing only sets a flag, so chunks stay readable
     * afterwards.
     */
    private static class MyStorage implements Storage, Closer{

        // Appended on the recorder thread while readers and the wave reader read it on others.
        private final List<AudioChunk> mAudioList = Collections.synchronizedList(new ArrayList<>());
        private final AudioParams mParams;

        private int mLastChunkIndex;
        private boolean mClosed;

        private MyStorage(AudioParams sp){
            mParams = sp;
        }

        int getLastSpeechIndex() {
            return mLastChunkIndex;
        }

        MyStorage appendChunk(AudioChunk chunk){

            if (chunk.isSpeech()){
                // Records the index the chunk is about to take: with 4 chunks stored, a speech
                // chunk gets index 4 and size becomes 5. The value stays 0 until a speech chunk
                // lands at a later index.
                mLastChunkIndex = mAudioList.size();
            }

            mAudioList.add(chunk);

            return this;
        }

        @Override
        public void close() {
            PhLog.d(TAG, "STORAGE CLOSED");
            mClosed = true;
        }

        @Override
        public AudioParams getAudioParam() {
            return mParams;
        }

        @Override
        public AudioChunk getChunk(int index) {
            return mAudioList.get(index);
        }

        @Override
        public AudioChunk getLastChunk() {
            // Returns null when the storage is empty.
            return (mAudioList.size() > 0) ? mAudioList.get(mAudioList.size() - 1) : null;
        }

        @Override
        public boolean isClosed() {
            return mClosed;
        }

        @Override
        public int size() {
            return mAudioList.size();
        }
    }

    @FunctionalInterface
    interface Closer {
        void close();
    }
}
