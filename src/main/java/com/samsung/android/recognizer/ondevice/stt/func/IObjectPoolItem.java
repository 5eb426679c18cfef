/*
 * Lifecycle hooks a pooled object exposes: activate, deactivate, idle check, release.
 */
package com.samsung.android.recognizer.ondevice.stt.func;

public interface IObjectPoolItem {
    void active();

    void inactive();

    boolean isIdle();

    void release();
}
