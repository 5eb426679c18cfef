/*
 * Proxy for a native listener object. It holds the native pointer and an ownership flag, and
 * delete frees the native object only when this side owns it, then zeroes the pointer so later
 * calls do nothing. The no-arg constructor creates the native object and connects it so that
 * native code calls back into onAsrResult. onAsrResult takes the explicit-base native path
 * whenever the runtime class is a subclass.
 */
package com.samsung.sec.sr.spl.asr;

public class ListenerJava {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected ListenerJava(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ListenerJava obj) {
    // A null proxy maps to pointer 0.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        AsrNativeJNI.delete_ListenerJava(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  protected void finalize() {
    delete();
  }

  public void onAsrResult(String result, int step) {
    if (getClass() == ListenerJava.class) AsrNativeJNI.ListenerJava_onAsrResult(swigCPtr, this, result, step); else AsrNativeJNI.ListenerJava_onAsrResultSwigExplicitListenerJava(swigCPtr, this, result, step);
  }

  public ListenerJava() {
    this(AsrNativeJNI.new_ListenerJava(), true);
    AsrNativeJNI.ListenerJava_director_connect(this, swigCPtr, true, true);
  }

  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  /**
   * Changes only who frees the native object; the pointer is kept.
   */
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    AsrNativeJNI.ListenerJava_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    AsrNativeJNI.ListenerJava_change_ownership(this, swigCPtr, true);
  }

}
