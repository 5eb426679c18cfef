/*
 * Reads the microphone through an AudioRecord as 16-bit PCM and hands out one 20 ms block of
 * samples per getChunk call. The constructor picks the source and sizes both the block and the
 * platform buffer. startRecording starts capture only on a record that initialised, and getChunk
 * blocks on each read. A read error, stop or release marks the input closed.
 */
package com.samsung.phoebus.audio.generate;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.samsung.phoebus.audio.AudioChunk;
import com.samsung.phoebus.audio.AudioParams;
import com.samsung.phoebus.audio.AudioSrc;
import com.samsung.phoebus.audio.storage.AudioChunkBuilder;
import com.samsung.phoebus.utils.GlobalConstant;
import com.samsung.phoebus.utils.PhLog;

import java.util.Arrays;

/**
 * The microphone through AudioRecord, 16-bit PCM at the params' rate and channels, read in 20 ms
 * chunks.
 */
public class AudioMicInput implements AudioChunkSource {

    private static final String TAG = "AudioMicInput";

    private final AudioRecord mRecord;
    private final int mChunkSize;
    private boolean mClosed;

    public AudioMicInput(AudioParams params) {
        this(params, AudioSrc.AUTO);
    }

    /**
     * BUILTIN_MIC records the plain microphone; other sources record with the platform's voice
     * recognition tuning.
     */
    public AudioMicInput(AudioParams params, AudioSrc src) {
        int source = src == AudioSrc.BUILTIN_MIC ?
                MediaRecorder.AudioSource.MIC : MediaRecorder.AudioSource.VOICE_RECOGNITION;
        // Samples of all channels in 20 ms; at 16000 Hz stereo that is 16000 / 50 = 320 frames × 2
        // = 640 shorts.
        mChunkSize = params.getSampleRate() / 50 * params.getChannelCount();
        int minSize = AudioRecord.getMinBufferSize(params.getSampleRate(), params.getChannelConfig(),
                AudioFormat.ENCODING_PCM_16BIT);
        // The buffer holds at least ten blocks in bytes (2 bytes per sample), e.g. 640 × 2 × 10 =
        // 12800, or the platform minimum when that is larger.
        mRecord = new AudioRecord(source, params.getSampleRate(), params.getChannelConfig(),
                AudioFormat.ENCODING_PCM_16BIT, Math.max(minSize, mChunkSize * 2 * 10));
        PhLog.d(TAG, "AudioRecord " + source + " " + params.getSampleRate() + "Hz x" + params.getChannelCount());
    }

    /**
     * The application's audio manager.
     */
    AudioManager a() {
        return (AudioManager) GlobalConstant.getGlobalContext().getSystemService(Context.AUDIO_SERVICE);
    }

    @Override
    public void startRecording() {
        // A record that failed to initialise is left unstarted, so getRecordingState keeps
        // reporting it stopped.
        if (mRecord.getState() == AudioRecord.STATE_INITIALIZED) {
            mRecord.startRecording();
        }
    }

    @Override
    public int getRecordingState() {
        return mRecord.getRecordingState();
    }

    /**
     * Blocks until a chunk is read; a read error closes the input.
     */
    @Override
    public AudioChunk getChunk() {
        short[] buffer = new short[mChunkSize];
        int read = mRecord.read(buffer, 0, buffer.length);
        // A negative count is an AudioRecord error code; the input is closed so the capture loop
        // can end.
        if (read < 0) {
            PhLog.e(TAG, "read error " + read);
            mClosed = true;
        }
        // A zero-length read also yields null, which tells the caller to poll again.
        if (read <= 0) {
            return null;
        }
        // A short read is trimmed so the chunk holds only the samples actually read.
        return new AudioChunkBuilder()
                .setShortAudio(read < buffer.length ? Arrays.copyOf(buffer, read) : buffer)
                .build();
    }

    @Override
    public boolean isClosed() {
        return mClosed;
    }

    @Override
    public void stop() {
        if (mRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
            mRecord.stop();
        }
        // Closed is set even when the record was not recording, so a stopped input always reports
        // closed.
        mClosed = true;
    }

    @Override
    public void release() {
        mRecord.release();
        mClosed = true;
    }
}
