// Stands in for the device microphone under Robolectric: ShadowAudioRecord reads a 16-bit mono WAV
// file at its own pace (real time), then silence until the recording is stopped. A recording of
// several channels hears the same sound on each of them.
package hosts.mic;

import org.robolectric.shadows.ShadowAudioRecord;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.Paths;

public final class WavMicrophone {
    private final short[] samples;
    private final int rate;
    private int position;
    private long startedAt;

    private WavMicrophone(short[] samples, int rate) {
        this.samples = samples;
        this.rate = rate;
    }

    /** Plugs target/wav/{name}.wav in as the microphone of every AudioRecord made from now on. */
    public static WavMicrophone install(String name) throws IOException {
        ByteBuffer wav = ByteBuffer.wrap(Files.readAllBytes(Paths.get(System.getProperty("wav.dir"), name + ".wav")))
                .order(ByteOrder.LITTLE_ENDIAN);
        int rate = wav.getInt(24);
        int at = 12;
        while (wav.getInt(at) != 0x61746164) { // "data"
            at += 8 + wav.getInt(at + 4);
        }
        short[] samples = new short[wav.getInt(at + 4) / 2];
        wav.position(at + 8);
        wav.asShortBuffer().get(samples);
        WavMicrophone mic = new WavMicrophone(samples, rate);
        ShadowAudioRecord.setSourceProvider(record -> new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] audioData, int offsetInShorts, int sizeInShorts, boolean isBlocking) {
                return mic.read(audioData, offsetInShorts, sizeInShorts, record.getChannelCount());
            }
        });
        return mic;
    }

    /** Plugs samples in as the microphone, as fast as they are read, then nothing more. */
    public static void hears(short[] samples) {
        int[] pos = {0};
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] data, int off, int size, boolean blocking) {
                int n = Math.min(size, samples.length - pos[0]);
                System.arraycopy(samples, pos[0], data, off, n);
                pos[0] += n;
                return n;
            }
        });
    }

    /** True once the whole file has been read. */
    public synchronized boolean isDone() {
        return position >= samples.length;
    }

    private synchronized int read(short[] audioData, int offset, int size, int channels) {
        int frames = size / channels;
        if (position == 0) {
            startedAt = System.nanoTime();
        }
        long wait = startedAt + (position + frames) * 1_000_000_000L / rate - System.nanoTime();
        if (wait > 0) {
            try {
                Thread.sleep(wait / 1_000_000, (int) (wait % 1_000_000));
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        for (int i = 0; i < frames * channels; i++) {
            audioData[offset + i] = position < samples.length ? samples[position] : 0;
            if (i % channels == channels - 1) position++;
        }
        return frames * channels;
    }
}
