package com.samsung.phoebus.audio.beta;

import com.samsung.phoebus.audio.AudioParams;
import com.samsung.phoebus.audio.AudioSrc;
import com.samsung.phoebus.audio.session.AudioSession;
import com.samsung.phoebus.utils.concurrent.ThreadFactory;

/**
 * Threads of the audio package, and the way in to its session.
 */
public class AudioCommon {

    /**
     * Runs a long, blocking job (a capture loop) on a pool thread of its own.
     */
    public static void execute(Runnable job) {
        // Not for callbacks; executeCB is the one that keeps them in order.
        ThreadFactory.getCommonPool().execute(job);
    }

    /**
     * Runs a callback on the common handler thread; callbacks run one at a time, in the order
     * given.
     */
    public static void executeCB(Runnable callback) {
        ThreadFactory.getCommonHandler().post(callback);
    }

    /**
     * audioFocus true registers an AudioFocusHolder, built from the session by the constructor
     * reference. Without it, no holder is registered.
     */
    public static AudioSession createSession(AudioSrc src, AudioParams outParams, boolean audioFocus) {
        Session session = new Session(src, outParams);
        if (audioFocus) {
            session.registerHolder(SessionHolder.AudioFocusHolder::new);
        }
        return session;
    }

    /**
     * Session adds nothing to PhASession but the AudioSession type that createSession hands out.
     */
    private static class Session extends PhASession implements AudioSession {
        Session(AudioSrc src, AudioParams outParams) {
            super(src, outParams);
        }
    }
}
