/*
 * Builds suppliers of text-only recognizers: each comes from OnDeviceSttRecognizerFactory in
 * DICTATION mode with language-pack update on, and its SttData results are turned into strings
 * with getText.
 */
package com.samsung.android.recognizer.ondevice.stt;

import android.os.Build;
import android.support.annotation.RequiresApi;

import com.samsung.android.recognizer.ondevice.stt.func.LangPackFuncs;
import com.samsung.phoebus.recognizer.ISttRecognizer;
import com.samsung.phoebus.recognizer.SttData;
import com.samsung.phoebus.recognizer.SttRecognizerConverter;

import java.nio.file.Path;
import java.util.function.Supplier;

public class OnDeviceSttFactory {


    @RequiresApi(api = Build.VERSION_CODES.O)
    public static Supplier<ISttRecognizer<String>> getFactory(Supplier<LangPackFuncs> langPackFuncs, Path modelPath) {
        // Passive defaults to false.
        return getFactory(langPackFuncs, modelPath, false);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public static Supplier<ISttRecognizer<String>> getFactory(Supplier<LangPackFuncs> langPackFuncs, Path modelPath, boolean passive) {
        final Supplier<ISttRecognizer<SttData>> sttDataISttRecognizer = OnDeviceSttRecognizerFactory.getFactory(langPackFuncs, modelPath, Mode.DICTATION, true, passive);
        // The underlying factory is made once here, so every supplied converter draws from its
        // single pool; each get call wraps a recognizer obtained from it.
        return () -> new SttRecognizerConverter<>(sttDataISttRecognizer.get(), SttData::getText);

    }
}
