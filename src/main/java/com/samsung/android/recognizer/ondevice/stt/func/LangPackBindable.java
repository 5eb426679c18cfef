/*
 * Binds to a language pack by trying two search actions in turn, and leaves the binding itself to
 * subclasses. prepare is final, so every subclass keeps this order, while the other ILangPackFunc
 * methods stay abstract.
 */
package com.samsung.android.recognizer.ondevice.stt.func;

import android.content.Context;
import android.support.annotation.NonNull;

import com.samsung.phoebus.utils.PhLog;

public abstract class LangPackBindable implements ILangPackFunc {
    private static final String TAG = "LangPackBindable";

    /**
     * Is package-private, so only subclasses in this package can supply it, and prepare treats a
     * true result as a successful bind.
     */
    abstract boolean bindWithLanguagePack(Context context, @NonNull String langCode, @NonNull String action);

    @Override // com.samsung.android.recognizer.ondevice.stt.func.ILangPackFunc
    public final void prepare(@NonNull Context context, @NonNull String language) {
        PhLog.d(TAG, "prepare : " + language);
        // Try the new search filter first, then fall back to the old one
        if (bindWithLanguagePack(context, language, "com.samsung.android.bixby.asr.action.SEARCH_LANGPACK")) {
            PhLog.i(TAG, "bind with new search filter.com.samsung.android.bixby.asr.action.SEARCH_LANGPACK");
        } else if (bindWithLanguagePack(context, language, "com.samsung.android.bixby.language.action.SEARCH_LANGPACK")) {
            PhLog.i(TAG, "bind with old search filter.");
        } else {
            // No exception is raised when neither action binds, so prepare returns normally and
            // its caller cannot tell that binding failed.
            PhLog.e(TAG, "There is no langpack! " + language);
        }
        PhLog.d(TAG, "prepare with " + language);
    }
}
