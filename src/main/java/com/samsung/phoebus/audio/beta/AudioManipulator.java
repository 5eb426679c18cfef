/*
 * Per-chunk audio stages that each take a readable chunk builder and return it, so PhASession can
 * chain them with andThen. A stage either replaces the sample array (channel downmix), reads it to
 * attach a speech decision, or hands it to a noise-reduction engine. Stages that hold an engine
 * also implement PhASession.Closer, so the session releases them after recording.
 */
package com.samsung.phoebus.audio.beta;

import com.samsung.android.voice.engine.VoiceActivityDetector;
import com.samsung.phoebus.audio.AudioChunk;
import com.samsung.phoebus.audio.AudioParams;
import com.samsung.phoebus.audio.storage.AudioChunkBuilder;
import com.sec.vsg.voiceframework.NoiseReduction;

import java.util.Arrays;

@FunctionalInterface
interface AudioManipulator {

    ReadableChunkBuilder process(ReadableChunkBuilder chunkBuilder);

    /**
     * Returns a downmix stage only when the source has exactly twice the target's channels, e.g. 2
     * to 1. Any other pair, including equal counts, yields null, which the session skips.
     * Sample-rate differences are not converted here.
     */
    static AudioManipulator makeConverter(AudioParams srcP, AudioParams tgtP) {

        AudioManipulator ret = null;

        if (srcP.getChannelCount() == tgtP.getChannelCount() * 2) {
            ret = p -> p.setShortAudio(ChannelModifier.downmix(p.mShorts));
        }

        return ret;
    }

    class ChannelModifier {

        /**
         * Compacts the even-indexed samples, the first of each interleaved pair, to the front of
         * the caller's array in place, then copies out the first half. Reading index 2i never hits
         * a slot already written, since every earlier write went below i. Example: {a,b,c,d,e}
         * gives cnt 2 and the result {a,c}. An odd trailing sample is dropped.
         */
        static short[] downmix(short[] array) {

            int valIndex, cnt = array.length / 2;

            for ( int i = 0; i < cnt; i++){
                valIndex = i <<1;
                array[i] = array[valIndex];
            }

            return Arrays.copyOf(array, cnt);
        }
    }

    class EpdFeaturing implements PhASession.Closer, AudioManipulator {

        private VoiceActivityDetector mEpd;

        /** Registered as EpdFeaturing::new: a detector for the recorder's real input format. */
        EpdFeaturing(AudioParams params) {
            mEpd = new VoiceActivityDetector();
            // Any rate other than 8000 is set up as 16 kHz, and any channel count other than 2 as
            // mono.
            mEpd.init(VoiceActivityDetector.VadDecision.DECISION_ACOUSTIC, VoiceActivityDetector.VadMode.MODE_DEFAULT,
                    params.getSampleRate() == 8000 ? VoiceActivityDetector.SampleRate.SAMPLE_RATE_8K : VoiceActivityDetector.SampleRate.SAMPLE_RATE_16K,
                    params.getChannelCount() == 2 ? VoiceActivityDetector.Channel.STEREO : VoiceActivityDetector.Channel.MONO);
        }

        @Override
        public void close() {
            mEpd.release();
        }

        @Override
        public ReadableChunkBuilder process(ReadableChunkBuilder chunkBuilder) {
            // Only reads the samples. It runs before the converter because the detector was
            // configured with the source format.
            chunkBuilder.setEpd(mEpd.process(chunkBuilder.mShorts, chunkBuilder.mShorts.length).getCode());
            return chunkBuilder;
        }
    }

    class NoiseReductionModifier implements PhASession.Closer, AudioManipulator {

        private NoiseReduction mNoiseReduction;

        /** Registered as NoiseReductionModifier::new, for the recorder's real input format. */
        NoiseReductionModifier(AudioParams params) {
            mNoiseReduction = new NoiseReduction(params.getSampleRate(), params.getChannelCount());
        }

        @Override
        public void close() {
            if (mNoiseReduction != null) {
                mNoiseReduction.destroy();
            }
        }

        @Override
        public ReadableChunkBuilder process(ReadableChunkBuilder chunkBuilder) {
            // Without an engine, chunks pass through unchanged and close does nothing.
            if (mNoiseReduction != null) {
                // The builder keeps the same array reference, so any in-place change the engine
                // makes is what build stores.
                mNoiseReduction.process(chunkBuilder.mShorts, chunkBuilder.mShorts.length);
            }
            return chunkBuilder;
        }
    }

    /**
     * Keeps the current sample array in mShorts so stages can read and replace it. build writes
     * mShorts back to the parent, so both replacements and in-place edits reach the chunk.
     */
    public class ReadableChunkBuilder extends AudioChunkBuilder {

        private short[] mShorts;

        @Override
        public AudioChunk build() {
            super.setShortAudio(mShorts);
            return super.build();
        }

        @Override
        public ReadableChunkBuilder setAudioChunk(AudioChunk chunk) {
            mShorts = chunk.getShortAudio();
            return (ReadableChunkBuilder)super.setAudioChunk(chunk);
        }

        @Override
        public ReadableChunkBuilder setShortAudio(short[] array) {
            mShorts = array;
            return (ReadableChunkBuilder)super.setShortAudio(array);
        }
    }
}
