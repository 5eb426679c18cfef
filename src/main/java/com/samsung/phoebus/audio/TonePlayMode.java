/*
 * Modes for session tones, with two sets naming the modes that play a start tone and an end tone.
 */
package com.samsung.phoebus.audio;

import java.util.EnumSet;
import java.util.Set;

public enum TonePlayMode {
    NOT_SET,
    PLAY_ALL,
    PLAY_NOTHING,
    PLAY_END_TONE_ONLY;

    public static final Set<TonePlayMode> SET_START_TONE_PLAY = EnumSet.of(PLAY_ALL);
    public static final Set<TonePlayMode> SET_END_TONE_PLAY = EnumSet.of(PLAY_ALL, PLAY_END_TONE_ONLY);
}
