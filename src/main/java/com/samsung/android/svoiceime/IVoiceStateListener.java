/*
 * Receives updates pushed to a view: audio samples for the wave, mic state, the action listener,
 * the session kind and the language list.
 */
package com.samsung.android.svoiceime;

import com.samsung.android.svoiceime.model.Language;

import java.util.List;

public interface IVoiceStateListener {
    void updateWaveVI(short[] shortBuffer, int bufferSize);

    void setState(int state);

    void setUserActionListener(IUserActionListener iUserActionListener);

    void setDictationSession(Constants.DictationSession session);

    void setBixbyLanguages(List<Language> languages, String lastInputMethod);

    void languageChangeTest(String languageCode);


}
