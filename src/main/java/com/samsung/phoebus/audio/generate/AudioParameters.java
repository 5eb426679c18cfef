package com.samsung.phoebus.audio.generate;

import com.samsung.phoebus.audio.AudioParams;

/**
 * AudioParams under the name the recognizer uses; everything is in AudioParams.
 */
public class AudioParameters extends AudioParams {

    private AudioParameters(AudioParams params) {
        // Only the sample rate and channel config are taken from the given params.
        super(params.getSampleRate(), params.getChannelConfig());
    }

    /**
     * The dual mic stereo params of AudioParams, under this type.
     */
    public static AudioParameters createDualMicStereoParam() {
        return new AudioParameters(AudioParams.createDualMicStereoParam());
    }
}
