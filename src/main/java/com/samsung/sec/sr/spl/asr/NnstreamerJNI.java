/*
 * Declares one native initializer that takes an asset manager object and returns a boolean.
 */
package com.samsung.sec.sr.spl.asr;

public class NnstreamerJNI
{
    public final static native boolean nnstreamer_native_initialize(Object  assetManager);
}
