package com.samsung.android.voice.engine;

/**
 * The voice activity detector engine (libvoiceengine.so, over WebRTC's VAD); loading it throws
 * UnsatisfiedLinkError when the library is missing.
 */
class NativeLibrary {
    /**
     * Every instance calls loadLibrary, but a repeat load in the same class loader does nothing.
     */
    NativeLibrary() {
        System.loadLibrary("voiceengine");
    }

    /**
     * The returned handle is the instance argument of every other native call.
     */
    native long native_vad_init(int decision, int mode, int sampleRate);

    native int native_vad_execute(long instance, short[] audio, int size);

    native void native_vad_executeArray(long instance, short[] audio, int size, int[] results, int count);

    native void native_vad_setEPDWaitTime(long instance, int time);

    native void native_vad_setMaxWaitTimeForNoSpeech(long instance, int time);

    native void native_vad_setASRText(long instance, String text);

    native void native_vad_reset(long instance);

    native void native_vad_release(long instance);
}
