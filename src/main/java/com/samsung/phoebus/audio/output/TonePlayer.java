/*
 * Loads a tone WAV from raw resources into memory and reads its channel count, rate and data chunk
 * from the header. It then plays the samples once through a static AudioTrack on the chosen legacy
 * stream. The calling thread sleeps for the tone's length before stopping and releasing the track.
 * playAndRelease runs the same work on a pool thread.
 */
package com.samsung.phoebus.audio.output;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;

import com.samsung.phoebus.audio.R;
import com.samsung.phoebus.utils.GlobalConstant;
import com.samsung.phoebus.utils.PhLog;
import com.samsung.phoebus.utils.concurrent.ThreadFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Plays one of the session tones (start, stop, unable: 16-bit PCM WAV raw resources) on an audio
 * stream, once.
 */
public class TonePlayer {

    private static final String TAG = "TonePlayer";

    private final int mResId;
    private final int mStreamType;

    private TonePlayer(int resId, int streamType) {
        mResId = resId;
        mStreamType = streamType;
    }

    public static TonePlayer getStartTonePlayer(int streamType) {
        return new TonePlayer(R.raw.toneplay_bos, streamType);
    }

    public static TonePlayer getStopTonePlayer(int streamType) {
        return new TonePlayer(R.raw.toneplay_eos, streamType);
    }

    public static TonePlayer getUnableTonePlayer(int streamType) {
        return new TonePlayer(R.raw.toneplay_uds, streamType);
    }

    /**
     * Plays on a pool thread and returns at once.
     */
    public void playAndRelease() {
        ThreadFactory.getCommonPool().execute(this::playByBlocking);
    }

    /**
     * Plays and returns when the tone is over.
     */
    public void playByBlocking() {
        byte[] wav;
        // The resource stream is closed by try-with-resources, even when reading fails.
        try (InputStream in = GlobalConstant.getGlobalContext().getResources().openRawResource(mResId)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Reads until read returns end of stream (-1); on an IOException the tone is skipped
            // and only logged.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            wav = out.toByteArray();
        } catch (IOException e) {
            PhLog.e(TAG, "tone " + mResId + " : " + e.getMessage());
            return;
        }
        ByteBuffer header = ByteBuffer.wrap(wav).order(ByteOrder.LITTLE_ENDIAN);
        // The channel count and sample rate are read at fixed offsets 22 and 24, so the fmt chunk
        // must come right after the 12-byte RIFF/WAVE header.
        int channels = header.getShort(22);
        int sampleRate = header.getInt(24);
        // chunks after "RIFF....WAVE": a 4-byte id and a 4-byte size each, up to "data"
        int pos = 12;
        // Each step skips one chunk: an 8-byte id and size plus its body; a 16-byte fmt chunk at
        // 12 moves pos to 36.
        while (header.getInt(pos) != 0x61746164) {
            pos += 8 + header.getInt(pos + 4);
        }
        int size = header.getInt(pos + 4);
        int offset = pos + 8;

        // The static mode with a buffer of exactly the data size means the whole tone is written
        // before play starts.
        AudioTrack track = new AudioTrack.Builder()
                .setAudioAttributes(new AudioAttributes.Builder().setLegacyStreamType(mStreamType).build())
                .setAudioFormat(new AudioFormat.Builder()
                        .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                        .setSampleRate(sampleRate)
                        .setChannelMask(channels == 2 ? AudioFormat.CHANNEL_OUT_STEREO : AudioFormat.CHANNEL_OUT_MONO)
                        .build())
                .setTransferMode(AudioTrack.MODE_STATIC)
                .setBufferSizeInBytes(size)
                .build();
        track.write(wav, offset, size);
        track.play();
        try {
            // Sleep for the data bytes ÷ (2 bytes × channels × rate), in ms; 32000 bytes mono at
            // 16000 Hz gives 1000 ms.
            Thread.sleep(size * 1000L / (2L * channels * sampleRate));
        } catch (InterruptedException e) {
            // The interrupt flag is restored, and the track is still stopped and released below.
            Thread.currentThread().interrupt();
        }
        track.stop();
        track.release();
        PhLog.d(TAG, "played tone " + mResId);
    }
}
