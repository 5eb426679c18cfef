/*
 * Each TonePlayer is a one-shot bundle of context, stream, tone and listener handler that
 * getPlayer builds. play() reads the whole raw resource into memory, parses it with WaveHeader,
 * and copies the samples after the header into a static AudioTrack. It starts the track, schedules
 * the track's release once the computed duration has passed, and delays the stop message by that
 * same duration. On failure the duration stays 0, so the stop message goes out at once.
 */
package com.samsung.android.svoiceime.tone;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;
import android.os.Message;

import com.samsung.android.svoiceime.PhLog;
import com.samsung.android.svoiceime.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Plays a WAV tone from the raw resources on the given stream and reports its start and end to
 * the listener (through NotificationHandler, what 1 = started, 2 = stopped, arg1 = tone id). The
 * end is reported even when the tone cannot be played, so the listener can always release focus.
 */
public class TonePlayer {
    private static final String TAG = "TonePlayer";

    private final Context context;
    private final int streamType;
    private final int toneId;
    private final NotificationHandler handler;

    private TonePlayer(Context context, int streamType, int toneId, IToneListener listener) {
        this.context = context;
        this.streamType = streamType;
        this.toneId = toneId;
        this.handler = new NotificationHandler(listener);
    }

    public static TonePlayer getPlayer(Context context, int streamType, int toneId, IToneListener listener) {
        return new TonePlayer(context, streamType, toneId, listener);
    }

    public static int getBixbyErrorToneResId() {
        return R.raw.bixby_error_tone;
    }

    public static boolean isErrorTone(int toneId) {
        return toneId == getBixbyErrorToneResId();
    }

    public void play() {
        // Stays 0 unless a track really starts, so any failure sends the stop message with no
        // delay.
        long durationMs = 0;
        try (InputStream in = context.getResources().openRawResource(toneId)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] chunk = new byte[4096];
            // Reads until read reports end of stream. The 4096-byte chunk only sets how much is
            // copied per pass.
            for (int n; (n = in.read(chunk)) > 0; ) {
                out.write(chunk, 0, n);
            }
            byte[] wav = out.toByteArray();
            WaveHeader header = new WaveHeader(wav);
            if (header.hasWaveHeader()) {
                // Caps the byte count at what is really present after the header. Example: with a
                // 44-byte header, a declared size of 10000 and a 8044-byte file, size is
                // min(10000, 8000) = 8000.
                int size = Math.min(header.getSize(), wav.length - header.getHeaderSize());
                // MODE_STATIC takes the whole tone at once, so the buffer is sized to exactly the
                // bytes written next.
                AudioTrack track = new AudioTrack.Builder()
                        .setAudioAttributes(new AudioAttributes.Builder().setLegacyStreamType(streamType).build())
                        .setAudioFormat(new AudioFormat.Builder()
                                .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                                .setSampleRate(header.getSampleRate())
                                .setChannelMask(header.getChannelBufferSize())
                                .build())
                        .setTransferMode(AudioTrack.MODE_STATIC)
                        .setBufferSizeInBytes(size)
                        .build();
                // In static mode the data has to be written before play().
                track.write(wav, header.getHeaderSize(), size);
                track.play();
                handler.sendMessage(Message.obtain(handler, 1, toneId, 0));
                // Duration in ms is samples × 1000 / rate; for example, 8000 samples at 16000 Hz
                // give 500 ms. The 1000L forces long arithmetic.
                durationMs = header.getSampleCount() * 1000L / header.getSampleRate();
                // Releasing after the duration lets the tone play to its end first.
                handler.postDelayed(track::release, durationMs);
            } else {
                PhLog.e(TAG, "not a wave file : " + toneId);
            }
        } catch (IOException | RuntimeException e) {
            PhLog.e(TAG, "cannot play tone " + toneId + " : " + e);
        }
        // what 2 with arg1 = toneId, delayed by durationMs, so the stop arrives at the end of
        // playback.
        handler.sendMessageDelayed(Message.obtain(handler, 2, toneId, 0), durationMs);
    }
}
