/*
 * Lets the manager forward key press and release events to the registered dictation service.
 */
package com.samsung.android.bixby.service.dictation;

public interface DictationController {
    void onBixbyKeyPressEvent();

    void onBixbyKeyReleaseEvent(DictationInputMethodService.DictationCloseCallback dictationCloseCallback);
}
