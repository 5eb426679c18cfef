package com.samsung.phoebus.audio;

import com.samsung.phoebus.audio.session.AudioSession;

/**
 * A kind of session; subclasses say how theirs is built.
 */
abstract class PhAudioSession {

    /**
     * Implemented only by subclasses in this package, as the class is package-private.
     */
    abstract AudioSession buildSession();
}
