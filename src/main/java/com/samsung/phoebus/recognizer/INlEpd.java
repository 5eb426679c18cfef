/*
 * Contract for a component that is started for a locale, fed text through process, and later reset
 * or ended. getLogs has a default that returns a new empty Bundle, and setSttContext has a default
 * that does nothing.
 */
package com.samsung.phoebus.recognizer;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.samsung.phoebus.data.SttContext;

import java.util.Locale;

public interface INlEpd {
    @NonNull
    default Bundle getLogs() {
        return new Bundle();
    }

    void end();

    boolean isWorking();

    void process(@NonNull String input);

    void reset();

    default void setSttContext(SttContext sttContext) {

    }

    @Deprecated boolean start(@NonNull Locale locale);

    boolean start(@NonNull Locale locale, @NonNull ConnectionType type);
}
