/*
 * Owns a pointer to a native recogniser object and forwards each call to the matching static
 * native method, passing the pointer together with this object. The native object is freed by
 * delete, called either directly or from finalize.
 */
package com.samsung.sec.sr.spl.asr;

public class AsrJni {
	private transient long swigCPtr;
  	protected transient boolean swigCMemOwn;

  protected AsrJni(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * A null wrapper maps to a zero pointer.
   */
  protected static long getCPtr(AsrJni obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Memory is freed only when this wrapper owns it. Both fields are cleared, so later calls to
   * delete do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        AsrNativeJNI.delete_AsrJni(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Creates a new native object and takes ownership of it, so delete will free it.
   */
  public AsrJni() {
    this(AsrNativeJNI.new_AsrJni(), true);
  }

  public int cancel() {
    return AsrNativeJNI.AsrJni_cancel(swigCPtr, this);
  }

  public int deinit() {
    return AsrNativeJNI.AsrJni_deinit(swigCPtr, this);
  }

  public int filterAsrData(short[] iData, int iLen) {
    return AsrNativeJNI.AsrJni_filterAsrData(swigCPtr, this, iData, iLen);
  }

  public int init(AsrMode mode, String resPath) {
    return AsrNativeJNI.AsrJni_init(swigCPtr, this, mode.swigValue(), resPath);
  }

  public int loadDecoder() {
    return AsrNativeJNI.AsrJni_loadDecoder(swigCPtr, this);
  }

  public int onSpeechEnd() {
    return AsrNativeJNI.AsrJni_onSpeechEnd(swigCPtr, this);
  }

  public int resetInputBuffer() {
    return AsrNativeJNI.AsrJni_resetInputBuffer(swigCPtr, this);
  }

  public int sendAsrData(short[] iData, int iLen) {
    return AsrNativeJNI.AsrJni_sendAsrData(swigCPtr, this, iData, iLen);
  }

  public int setListener(ListenerJava listener) {
    return AsrNativeJNI.AsrJni_setListener(swigCPtr, this, ListenerJava.getCPtr(listener), listener);
  }

  public int setSpkFeaturePath(String path) {
    return AsrNativeJNI.AsrJni_setSpkFeaturePath(swigCPtr, this, path);
  }

  public int startDecoding() {
    return AsrNativeJNI.AsrJni_startDecoding(swigCPtr, this);
  }

  public String version() {
    return AsrNativeJNI.AsrJni_version(swigCPtr, this);
  }

}
