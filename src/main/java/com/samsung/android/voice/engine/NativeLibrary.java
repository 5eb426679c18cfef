package com.samsung.android.voice.engine;

/**
 * The native voice activity detector (libvad_jni.so). Making one loads the library, and throws
 * UnsatisfiedLinkError when it is missing.
 */
class NativeLibrary {

    NativeLibrary() {
        System.loadLibrary("vad_jni");
    }

    native long native_vad_init(int decision, int mode, int sampleRate);

    native int native_vad_execute(long instance, short[] audio, int size);

    native void native_vad_executeArray(long instance, short[] audio, int size, int[] results, int resultSize);

    native void native_vad_setEPDWaitTime(long instance, int time);

    native void native_vad_setMaxWaitTimeForNoSpeech(long instance, int time);

    native void native_vad_setASRText(long instance, String text);

    native void native_vad_reset(long instance);

    native void native_vad_release(long instance);
}
