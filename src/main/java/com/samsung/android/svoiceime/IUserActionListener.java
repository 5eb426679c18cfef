/*
 * Callbacks a view uses to report mic taps, deletion, text commits, enter keys, hiding and
 * switching away, and to read or set the mic state.
 */
package com.samsung.android.svoiceime;

public interface IUserActionListener {
    void onMicClick(int state);

    void onDeleteIconClick();

    void updateLanguage();

    void startDelete();

    void sendEnterKeyHandle(int enterKeyOption);

    void commitText(CharSequence cs, int newCursorPosition);

    void hideDictation();

    void destroyDictation();

    void switchToLastIME();

    int getCurrentState();

    void setState(int state);

    void setDictationSession(Constants.DictationSession dictationSession);
}
