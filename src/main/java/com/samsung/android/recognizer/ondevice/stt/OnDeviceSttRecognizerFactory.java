/*
 * Supplies on-device speech recognizers from an ObjectPool whose creator builds each recognizer
 * with the settings fixed at factory construction. The static getFactory overloads fill in
 * defaults and funnel into one private constructor. At creation, the locale named by the model
 * path's last segment is checked, and optionally updated, through OnDeviceSttResourceManager. If
 * resources are available a real OnDeviceSttRecognizer is built; otherwise an
 * ErrorOnDeviceSttRecognizer accepts every call and reports its stored error through getErrorCode
 * and when started.
 */
package com.samsung.android.recognizer.ondevice.stt;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;

import com.samsung.android.recognizer.ondevice.stt.func.LangPackFuncs;
import com.samsung.android.recognizer.ondevice.stt.func.LangPackServiceManager;
import com.samsung.android.recognizer.ondevice.stt.func.OnDeviceSttRecognizer;
import com.samsung.android.recognizer.ondevice.stt.utils.OnDeviceSttUtils;
import com.samsung.phoebus.recognizer.ISttRecognizer;
import com.samsung.phoebus.recognizer.ObjectPool;
import com.samsung.phoebus.recognizer.SttData;
import com.samsung.phoebus.recognizer.SttErrorCode;
import com.samsung.phoebus.utils.GlobalConstant;
import com.samsung.phoebus.utils.PhLog;
import com.samsung.sec.svoice.asr.ondeviceasr.ASRCoreMode;
import com.samsung.sec.svoice.asr.ondeviceasr.handling.OnDeviceASRError;
import com.samsung.sec.svoice.asr.ondeviceasr.handling.OnDeviceASRResponse;

import java.nio.file.Path;
import java.util.Locale;
import java.util.function.Consumer;
import java.util.function.Supplier;

@RequiresApi(api = Build.VERSION_CODES.O)
public class OnDeviceSttRecognizerFactory implements Supplier<ISttRecognizer<SttData>> {

    private static final String TAG = "OnDeviceSttRecognizerFactory";
    private final ObjectPool<OnDeviceSttRecognizer> sttObjectPool;

    private OnDeviceSttRecognizerFactory(Supplier<LangPackFuncs> langPackFunc, Path modelPath, ASRCoreMode asrCoreMode, boolean updateLangPack, boolean passive) {
        // The pool receives a creator closing over the construction arguments, the recognizer's
        // isIdle, active and release methods, and the value 5 * 1000L = 5000.
        this.sttObjectPool = new ObjectPool<>(
                () -> getOnDeviceSttRecognizer(langPackFunc, modelPath, asrCoreMode, updateLangPack, passive),
                OnDeviceSttRecognizer::isIdle,
                OnDeviceSttRecognizer::active,
                OnDeviceSttRecognizer::release,
                5 * 1000L
        );

    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public static Supplier<ISttRecognizer<SttData>> getFactory(Locale locale) {
        // Defaults the mode to Mode.NONE.
        return getFactory(locale, Mode.NONE);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public static Supplier<ISttRecognizer<SttData>> getFactory(Locale locale, Mode asrCoreMode) {
        // Uses the global application context and the locale's language tag to build the
        // language-pack service manager, which serves as the LangPackFuncs supplier, and
        // OnDeviceSttUtils for the model path.
        final Application globalContext = GlobalConstant.getGlobalContext();
        LangPackServiceManager langPackServiceManager = new LangPackServiceManager(globalContext, locale.toLanguageTag());
        return getFactory(langPackServiceManager, OnDeviceSttUtils.getModelPath(locale), asrCoreMode);
    }

    public static Supplier<ISttRecognizer<SttData>> getFactory(Supplier<LangPackFuncs> langPackFunc, Path modelPath) {
        // Defaults are mode NONE, language-pack update on and passive off, filled in across the
        // next overloads.
        return getFactory(langPackFunc, modelPath, Mode.NONE);
    }

    public static Supplier<ISttRecognizer<SttData>> getFactory(Supplier<LangPackFuncs> langPackFunc, Path modelPath, Mode mode) {
        return getFactory(langPackFunc, modelPath, mode, true);
    }

    public static Supplier<ISttRecognizer<SttData>> getFactory(Supplier<LangPackFuncs> langPackFunc, Path modelPath, Mode mode, boolean updateLangPack) {
        return getFactory(langPackFunc, modelPath, mode, updateLangPack, false);
    }

    public static Supplier<ISttRecognizer<SttData>> getFactory(Supplier<LangPackFuncs> langPackFunc, Path modelPath, Mode mode, boolean updateLangPack, boolean passive) {
        // Unwraps the Mode to its ASRCoreMode before construction.
        return new OnDeviceSttRecognizerFactory(langPackFunc, modelPath, mode.getMode(), updateLangPack, passive);
    }

    private OnDeviceSttRecognizer getOnDeviceSttRecognizer(Supplier<LangPackFuncs> langPackFunc, Path modelPath, ASRCoreMode asrCoreMode, boolean updateLangPack, boolean passive) {
        final Context context = GlobalConstant.getGlobalLocaleContext();
        // The resource locale is the text after the last '/': "/models/en-US" gives "en-US"; a
        // path with no '/' uses the whole string, since lastIndexOf returns -1.
        Locale sttResourcesLocale = Locale.forLanguageTag(modelPath.toString().substring(modelPath.toString().lastIndexOf('/') + 1));
        OnDeviceSttResourceManager onDeviceSttResourceManager = new OnDeviceSttResourceManager(context, sttResourcesLocale);
        // Stays 0 when no update is requested, which leads to the INTERNAL error branch if
        // resources are missing.
        int updateResultCode = 0;
        if (updateLangPack) {
            updateResultCode = onDeviceSttResourceManager.update();
        }
        // Availability is checked after the optional update, so a successful update can make a
        // real recognizer possible.
        if (onDeviceSttResourceManager.isAvailable()) {
            return new OnDeviceSttRecognizer(modelPath, langPackFunc, asrCoreMode, passive);
        } else if (updateResultCode == -2) {
            return new ErrorOnDeviceSttRecognizer(modelPath, langPackFunc, SttErrorCode.NO_LANGUAGE_PACKAGE_FOUND, "No LangPack!!");
        } else {
            return new ErrorOnDeviceSttRecognizer(modelPath, langPackFunc);
        }
    }

    @Override
    public ISttRecognizer<SttData> get() {
        return sttObjectPool.get();
    }

    /**
     * Recognizer returned when resources are missing: it logs each call at error level, always
     * reports idle, ignores audio and result listeners, and keeps only the error listener so start
     * can deliver the stored message.
     */
    private static class ErrorOnDeviceSttRecognizer extends OnDeviceSttRecognizer {
        private static final String TAG = "ErrorOnDeviceSttRecognizer";
        private static final String ERROR_MESSAGE = "Internal Error";
        private final SttErrorCode errorCode;
        private final String errorMessage;
        private Consumer<String> mErrorListener;


        ErrorOnDeviceSttRecognizer(Path modelPath, Supplier<LangPackFuncs> langPackFunc) {
            // Defaults to SttErrorCode.INTERNAL with the message "Internal Error".
            this(modelPath, langPackFunc, SttErrorCode.INTERNAL, ERROR_MESSAGE);
        }

        ErrorOnDeviceSttRecognizer(Path modelPath, Supplier<LangPackFuncs> langPackFunc, SttErrorCode sttErrorCode, String msg) {
            // Uses the base constructor that takes only the model path and language-pack supplier,
            // without mode or passive flag.
            super(modelPath, langPackFunc);
            this.errorCode = sttErrorCode;
            this.errorMessage = msg;
            PhLog.e(TAG, "constructor " + this);
        }

        @Override
        public synchronized void active() {
            PhLog.e(TAG, "active");
        }

        @Override
        public void cancel() {
            PhLog.e(TAG, "cancel");
        }

        @Override
        public void end() {
            PhLog.e(TAG, "end");
        }

        @Override
        public SttErrorCode getErrorCode() {
            return errorCode;
        }

        @Override
        public void init(Locale targetLocale) {
            PhLog.e(TAG, "init:" + targetLocale);
        }

        @Override
        public boolean isIdle() {
            return true;
        }

        @Override
        public void onASRError(OnDeviceASRError error) {
            PhLog.e(TAG, "onASRError:" + error);
        }

        @Override
        public void onASRResponse(OnDeviceASRResponse response) {
            PhLog.e(TAG, "onASRResponse:" + response);
        }

        @Override
        public void release() {
            PhLog.e(TAG, "release");
            // Unlike the other overrides, release also runs the base implementation.
            super.release();
        }

        @Override
        public void sendAsrData(short[] lpcmData) {
            PhLog.e(TAG, "sendAsrData");
        }

        @Override
        public void setFinalASRResponseListener(Consumer<SttData> resultListener) {
            PhLog.e(TAG, "setFinalASRResponseListener");
        }

        @Override
        public void setOnErrorListener(Consumer<String> errorListener) {
            PhLog.e(TAG, "setOnErrorListener");
            // The only listener kept; start reads it.
            mErrorListener = errorListener;
        }

        @Override
        public void setStreamingASRResponseListener(Consumer<SttData> resultListener) {
            PhLog.e(TAG, "setStreamingASRResponseListener");
        }

        @Override
        public void start() {
            PhLog.e(TAG, "start");
            // The error is reported through the error listener when start() is called, or thrown if none is set.
            Consumer<String> errorListener = mErrorListener;
            if (errorListener == null) {
                throw new ExceptionInInitializerError(errorMessage);
            } else {
                errorListener.accept(errorMessage);
            }
        }
    }
}
