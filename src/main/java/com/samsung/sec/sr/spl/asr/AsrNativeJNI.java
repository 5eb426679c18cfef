/*
 * Declares the native entry points for the recogniser and its result listener. Each per-object
 * method takes the raw native pointer and the Java wrapper that owns it. Loading this class runs
 * swig_module_init, so the native library must already be loaded or class initialisation fails
 * with UnsatisfiedLinkError.
 */
package com.samsung.sec.sr.spl.asr;

public class AsrNativeJNI {
  public final static native int AsrJni_init(long jarg1, AsrJni jarg1_, int jarg2, String jarg3);
  /**
   * Returns the pointer to a new native AsrJni object, which AsrJni wraps and later releases
   * through delete_AsrJni.
   */
  public final static native long new_AsrJni();
  public final static native int AsrJni_filterAsrData(long jarg1, AsrJni jarg1_, short[] jarg2, int jarg3);
  public final static native int AsrJni_startDecoding(long jarg1, AsrJni jarg1_);
  public final static native void ListenerJava_director_connect(ListenerJava obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native int AsrJni_setSpkFeaturePath(long jarg1, AsrJni jarg1_, String jarg2);
  public final static native int AsrJni_sendAsrData(long jarg1, AsrJni jarg1_, short[] jarg2, int jarg3);
  public final static native int AsrJni_deinit(long jarg1, AsrJni jarg1_);
  public final static native void delete_AsrJni(long jarg1);
  public final static native int AsrJni_onSpeechEnd(long jarg1, AsrJni jarg1_);
  public final static native int AsrJni_resetInputBuffer(long jarg1, AsrJni jarg1_);
  public final static native void ListenerJava_change_ownership(ListenerJava obj, long cptr, boolean take_or_release);
  public final static native int AsrJni_cancel(long jarg1, AsrJni jarg1_);
  public final static native String AsrJni_version(long jarg1, AsrJni jarg1_);
  public final static native int AsrJni_setListener(long jarg1, AsrJni jarg1_, long jarg2, ListenerJava jarg2_);
  public final static native long new_ListenerJava();
  public final static native int AsrJni_loadDecoder(long jarg1, AsrJni jarg1_);
  public final static native void delete_ListenerJava(long jarg1);

  /**
   * Forwards the result string and the integer final flag to self.onAsrResult, giving native code
   * a path into the Java override.
   */
  public static void SwigDirector_ListenerJava_onAsrResult(ListenerJava self, String result, int isFinal) {
    self.onAsrResult(result, isFinal);
  }

  public final static native void ListenerJava_onAsrResult(long jarg1, ListenerJava jarg1_, String jarg2, int jarg3);
  public final static native void ListenerJava_onAsrResultSwigExplicitListenerJava(long jarg1, ListenerJava jarg1_, String jarg2, int jarg3);

  private static native void swig_module_init();
  static {
    swig_module_init();
  }
}
